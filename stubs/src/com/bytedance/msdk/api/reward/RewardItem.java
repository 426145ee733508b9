// Stand-in for the GroMore mediation SDK: reward handed to onRewardVerify.
package com.bytedance.msdk.api.reward;

public class RewardItem {
}

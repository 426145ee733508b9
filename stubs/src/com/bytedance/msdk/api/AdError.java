// Stand-in for the GroMore mediation SDK: error type of the load/show callbacks (the stand-in never fails).
package com.bytedance.msdk.api;

public class AdError {
}

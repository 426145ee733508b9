package com.jalrabex.task.api.models;

/** The user's task state (earn/task/queryNewAwardByUser): total gold, sign-in days and first-launch / signed / bound / withdrawn flags. */
public class Config {
    public long gold;
    public int signNum;
    public boolean isFist;
    public boolean isSignIn;
    public int isBindWechat;
    public int isWithdraw;

    public boolean isFist() {
        return isFist;
    }

    public void setFist(boolean fist) {
        isFist = fist;
    }

    public boolean isSignIn() {
        return isSignIn;
    }

    public void setSignIn(boolean signIn) {
        isSignIn = signIn;
    }

    /**
     * Only 1 counts as bound; 0, 2 or any other value reads false.
     */
    public boolean isBindWechat() {
        return isBindWechat == 1;
    }

    /**
     * Takes the raw int, so callers must pass 1 to mark bound.
     */
    public void setBindWechat(int bindWechat) {
        isBindWechat = bindWechat;
    }
}

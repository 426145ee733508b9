/*
 * Fields of a gold award request; userId is set separately through setUserId.
 */
package com.jalrabex.task.api.models;

public class AddGold {
    public String appCode;
    public float ecpm;
    public String source;
    public String deviceId;
    public String isDouble;
    public long userId;

    public void setUserId(long userId) {
        this.userId = userId;
    }
}

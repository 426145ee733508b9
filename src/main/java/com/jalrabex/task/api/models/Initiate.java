package com.jalrabex.task.api.models;

/** A withdraw request; fee in cents. */
public class Initiate {
    public String appCode;
    public String deviceId;
    public long userId;
    /**
     * A float holds whole cents exactly only up to 16,777,216.
     */
    public float fee;
    public String timeStr;
    public String sign;
}

package com.jalrabex.task.api.models;

/** gold: what this request gave; myGold: the new total. */
public class AddGoldResult {
    /**
     * An int, while the running total myGold is the wider long.
     */
    public int gold;
    public long myGold;
}

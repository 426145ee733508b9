/*
 * Holds myGold and finishNum from a user task list query.
 */
package com.jalrabex.task.api.models;

public class QueryUserTaskListRes {
    public long myGold;
    public int finishNum;
}

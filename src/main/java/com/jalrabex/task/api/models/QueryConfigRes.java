package com.jalrabex.task.api.models;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** A server profile: its value is JSON, read as the task settings or as the gold list. */
public class QueryConfigRes {
    public String profileKey;
    public String profileValue;

    public QueryConfig toQueryConfig() {
        // Gson returns null when profileValue is null, so callers must handle a null config.
        return new Gson().fromJson(profileValue, QueryConfig.class);
    }

    public List<Gold> toGoldList() {
        // The anonymous TypeToken keeps the element type, so entries come back as Gold, not as
        // maps.
        return new Gson().fromJson(profileValue, new TypeToken<List<Gold>>() {
        }.getType());
    }

    public static class QueryConfig {
        public String goldRate;
        public String taskUrl;
        public String withdrawRuleUrl;
        public String lookAdNum;
    }

    /** Gold given for a task: type "oneday_sign" with num = the sign-in day. */
    public static class Gold {
        public String type;
        public String num;
        public String gold;
    }
}

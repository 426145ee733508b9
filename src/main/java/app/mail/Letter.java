/*
 * Holds an envelope string and a body string as an immutable pair. toJson parses the body as a
 * JSON object, returning null when parsing fails, after logging the error.
 */
package app.mail;

import android.text.TextUtils;

import util.ExceptionLogger;

import org.json.JSONObject;

public final class Letter {
    public final String envelope;
    public final String body;

    public Letter(String envelope, String body) {
        this.envelope = envelope;
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public String getEnvelope() {
        return envelope;
    }

    @Override
    public String toString() {
        return String.format("<Letter envelop=%s body=%s>", this.envelope, this.body);
    }

    public JSONObject toJson() {
        // An empty or null body yields null without any parse attempt.
        if (TextUtils.isEmpty(this.body)) {
            return null;
        }
        JSONObject jsonBody = null;
        try {
            jsonBody = new JSONObject(this.body);
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
        return jsonBody;
    }
}

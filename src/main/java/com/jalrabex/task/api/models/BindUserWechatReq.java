/*
 * Holds the device, auth code, app code and user id for binding a WeChat account, plus a static
 * sign helper.
 */
package com.jalrabex.task.api.models;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class BindUserWechatReq {
    public String deviceId;
    public String code;
    public String appCode;
    public long userId;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /** Hex MD5 of the text, the signature of a withdraw request. */
    public static String sign(String text) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger(1, ...) reads the digest as positive, and %032x pads with zeros, so a
            // digest starting with a zero byte still gives 32 hex digits.
            return String.format("%032x", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

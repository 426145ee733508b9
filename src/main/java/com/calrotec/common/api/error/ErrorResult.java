package com.calrotec.common.api.error;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Error payload carrying a code, a message, whether to show it and the index of the request that
 * failed.
 */
public final class ErrorResult {

    private int code;

    private String errMsg;

    private boolean show;

    private int index;

    public ErrorResult() {
        // Mask 15 sets every bit, so all four fields take defaults: code 0, message "", show
        // false, index 0.
        this(0, null, false, 0, 15, null);
    }

    public ErrorResult(int i) {
        // Mask 14 keeps only the code; mask 12 keeps code and message; mask 8 keeps all but the
        // index.
        this(i, null, false, 0, 14, null);
    }

    public ErrorResult(int i, String s) {
        this(i, s, false, 0, 12, null);
    }

    public ErrorResult(int i, String s, boolean z) {
        this(i, s, z, 0, 8, null);
    }

    public ErrorResult(int i, String s, boolean flag, int j) {
        code = i;
        errMsg = s;
        show = flag;
        index = j;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public ErrorResult(int i, String s, boolean flag, int j, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : i, (mask & 2) != 0 ? "" : s, (mask & 4) != 0 ? false : flag, (mask & 8) != 0 ? 0 : j);
    }

    public final int getCode() {
        return code;
    }

    public final String getErrMsg() {
        return errMsg;
    }

    public final int getIndex() {
        return index;
    }

    public final boolean getShow() {
        return show;
    }

    public final void setCode(int i) {
        code = i;
    }

    public final void setErrMsg(String s) {
        errMsg = s;
    }

    public final void setIndex(int i) {
        index = i;
    }

    public final void setShow(boolean flag) {
        show = flag;
    }
}

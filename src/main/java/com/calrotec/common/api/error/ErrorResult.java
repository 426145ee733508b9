/*
 * Mutable holder for an error's code, message, display flag and index. Each shorter constructor
 * passes a bit mask to the masked constructor, which swaps the omitted arguments for defaults and
 * then hands the result to the four-argument constructor that sets the fields.
 */
package com.calrotec.common.api.error;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ErrorResult {

    private int code;

    private String errMsg;

    private boolean show;

    private int index;

    public ErrorResult() {
        // Mask 15 sets bits 1, 2, 4 and 8, so every field takes its default: code 0, errMsg ""
        // rather than the null passed, show false, index 0.
        this(0, null, false, 0, 15, null);
    }

    public ErrorResult(int code) {
        // Mask 14 (2|4|8) keeps the given code and defaults the other three fields.
        this(code, null, false, 0, 14, null);
    }

    public ErrorResult(int code, String errMsg) {
        // Mask 12 (4|8) keeps code and errMsg as given, so a null errMsg here stays null rather
        // than becoming "".
        this(code, errMsg, false, 0, 12, null);
    }

    public ErrorResult(int code, String errMsg, boolean show) {
        // Mask 8 defaults only index, to 0.
        this(code, errMsg, show, 0, 8, null);
    }

    public ErrorResult(int code, String errMsg, boolean show, int index) {
        this.code = code;
        this.errMsg = errMsg;
        this.show = show;
        this.index = index;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public ErrorResult(int code, String errMsg, boolean show, int index, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : code, (mask & 2) != 0 ? "" : errMsg, (mask & 4) != 0 ? false : show, (mask & 8) != 0 ? 0 : index);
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

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setShow(boolean show) {
        this.show = show;
    }
}

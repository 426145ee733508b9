/*
 * Turns a Throwable into an ErrorResult for display: the code comes from an ApiException when
 * there is one, the message comes from the throwable, and a fixed retry prompt replaces a missing
 * message. The two overloads differ only in whether an index is recorded. One shared instance is
 * built at class initialisation.
 */
package com.calrotec.common.api.error;

import network.ApiException;

public final class ErrorUtil {

    public static final ErrorUtil INSTANCE;

    private ErrorUtil() {
        super();
    }

    public final ErrorResult getError(int index, Throwable throwable) {

        // Mask 15 starts every field at its default: code 0, empty message, show false, index 0.
        ErrorResult errorResult = new ErrorResult(0, null, false, 0, 15, null);
        errorResult.setIndex(index);
        if(throwable instanceof ApiException) {

            // Only an ApiException supplies a code; any other throwable leaves code at 0.
            errorResult.setCode(((ApiException)throwable).getCode());
        }
        // throwable must not be null: the instanceof test lets null through, but getMessage then
        // throws NullPointerException.
        errorResult.setErrMsg(throwable.getMessage());
        // A null or empty message, as from new RuntimeException(), is replaced by the fixed retry
        // prompt.
        if(errorResult.getErrMsg() == null || errorResult.getErrMsg().length() == 0) {

            errorResult.setErrMsg("网络请求失败，请重试");
        }
        return errorResult;
    }

    /**
     * Same steps as the indexed overload, with index left at its default of 0.
     */
    public final ErrorResult getError(Throwable throwable) {

        ErrorResult errorResult = new ErrorResult(0, null, false, 0, 15, null);
        if(throwable instanceof ApiException) {

            errorResult.setCode(((ApiException)throwable).getCode());
        }
        errorResult.setErrMsg(throwable.getMessage());
        if(errorResult.getErrMsg() == null || errorResult.getErrMsg().length() == 0) {

            errorResult.setErrMsg("网络请求失败，请重试");
        }
        return errorResult;
    }

    static {
        INSTANCE = new ErrorUtil();
    }
}

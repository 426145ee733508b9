/*
 * Callback that receives the request whose call went wrong.
 */
package network;

import okhttp3.Request;

public interface FailureListener {

    void onFailure(Request request);
}

/*
 * AdLoader.load's result: the loaded AdInstance, or an error message.
 */
package ad;

public interface AdLoadCallback {
    void onSuccess(AdInstance ad);

    void onError(String msg);
}

/*
 * The events that AdInstance.show reports for a shown ad; onReward carries its ecpm.
 */
package ad;

public interface RewardAdListener {
    void onSuccess();

    void onError(String msg);

    void onReward(float ecpm);

    void onClose();
}

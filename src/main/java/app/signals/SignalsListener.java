/*
 * Callback pair reporting either collected signals as a string or a failure message.
 */
package app.signals;

public interface SignalsListener {
    void onSignalsCollectionFailed(String error);
    void onSignalsCollected(String signals);
}

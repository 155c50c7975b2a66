package app.dispatch;

import com.lorbenex.callerid.tools.callernameannouncer.services.PhoneServices;

/**
 * PhoneServices' repeat task (kind 20): one announcement of the caller. UtteranceListener posts it
 * again after DelayInMilliSeconds until RepeatSpeakCount is reached.
 */
public final class ServiceRunnable implements Runnable {
    /**
     * target must be a PhoneServices. run casts it, so any other object throws ClassCastException
     * when the runnable fires.
     */
    public final Object target;
    public final int kind;

    public ServiceRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((PhoneServices) target).speakCaller();
    }
}

package helper;

import android.speech.tts.UtteranceProgressListener;

import com.lorbenex.callerid.tools.callernameannouncer.services.MessageServices;
import com.lorbenex.callerid.tools.callernameannouncer.services.PhoneServices;

/**
 * Utterance progress of the announcer services. Kind 1 (calls): when an announcement ends, the
 * next one is posted after the delay until the repeat count is reached, then the service stops.
 * Kind 0 (messages): the finished message cancels notification 111 and stops the service.
 */
public final class UtteranceListener extends UtteranceProgressListener {
    public final Object service;
    public final int kind;

    public UtteranceListener(Object service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onStart(String utteranceId) {
    }

    @Override
    public void onDone(String utteranceId) {
        if (kind == 1) {
            // service must be a PhoneServices when kind is 1, or the cast throws.
            PhoneServices phoneServices = (PhoneServices) service;
            // speakCount was raised before the announcement that just ended.
            if (phoneServices.speakCount <= phoneServices.repeatCount) {
                // The next announcement runs through the handler after delayMillis, not straight
                // from this callback thread.
                phoneServices.handler.postDelayed(phoneServices.speakRunnable, phoneServices.delayMillis);
            } else {
                phoneServices.stopSelf();
            }
        } else {
            ((MessageServices) service).onUtteranceCompleted(utteranceId);
        }
    }

    @Override
    public void onError(String utteranceId) {
    }
}

// Stand-in for iFlytek MSC's SpeechSynthesizer (not served here): speech is not rebuilt. Creation reports
// "not available" to the InitListener, and every startSpeaking completes at once with that error; nothing
// is ever speaking.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechSynthesizer {

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (listener != null) {
            listener.onInit(SpeechError.ERROR_NOT_AVAILABLE);
        }
        return new SpeechSynthesizer();
    }

    public void setParameter(String key, String value) {
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        if (listener != null) {
            listener.onCompleted(new SpeechError(SpeechError.ERROR_NOT_AVAILABLE));
        }
        return SpeechError.ERROR_NOT_AVAILABLE;
    }

    public boolean isSpeaking() {
        return false;
    }

    public void pauseSpeaking() {
    }

    public void resumeSpeaking() {
    }

    public void stopSpeaking() {
    }

    public void destroy() {
    }
}

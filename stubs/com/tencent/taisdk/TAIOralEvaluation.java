/*
 * Stand-in for Tencent TAI's oral evaluation SDK (microphone recording streamed to Tencent's
 * cloud). What the learner said comes as text from the setting pointread.spoken (see
 * speechcloud.SpokenReading). Stopping scores it word by word against param.refText and hands the
 * recording (silent MP3 frames, 0.42 s a spoken word) to the listener on a worker thread in pieces
 * of the fragment size, one after another, as the streaming cloud would; each piece comes with the
 * result (here the whole reading's, as the stand-in scores only at the stop) and the last is marked
 * bEnd.
 */
package com.tencent.taisdk;

import java.util.Arrays;

import speechcloud.SpokenReading;

public class TAIOralEvaluation {
    /** MPEG-1 layer III, 128 kbit/s, 44.1 kHz, mono: 417 bytes a frame of 26 ms. */
    private static final byte[] FRAME_HEADER = {(byte) 0xFF, (byte) 0xFB, (byte) 0x90, (byte) 0xC4};
    private static final int FRAME_BYTES = 417, FRAMES_PER_WORD = 16;
    private TAIOralEvaluationListener listener;
    private TAIOralEvaluationParam param;
    private boolean recording;
    private int fragSize;

    public void setListener(TAIOralEvaluationListener listener) {
        this.listener = listener;
    }

    public void setFragSize(int size) {
        fragSize = size;
    }

    public boolean isRecording() {
        return recording;
    }

    public void startRecordAndEvaluation(TAIOralEvaluationParam param, TAIOralEvaluationCallback callback) {
        this.param = param;
        recording = true;
        // Succeeds at once, with no microphone, parameter check or cloud contact, where the SDK
        // can report an error.
        callback.onResult(new TAIError(0));
    }

    public void stopRecordAndEvaluation(TAIOralEvaluationCallback callback) {
        recording = false;
        TAIOralEvaluationParam param = this.param;
        TAIOralEvaluationListener listener = this.listener;
        new Thread(() -> {
            SpokenReading reading = new SpokenReading(param.refText);
            byte[] audio = new byte[reading.spokenCount * FRAMES_PER_WORD * FRAME_BYTES];
            for (int i = 0; i < audio.length; i += FRAME_BYTES) {
                System.arraycopy(FRAME_HEADER, 0, audio, i, FRAME_HEADER.length);
            }
            TAIOralEvaluationRet ret = new TAIOralEvaluationRet();
            ret.sessionId = param.sessionId;
            ret.pronAccuracy = reading.accuracy();
            ret.pronCompletion = reading.completion();
            int size = fragSize > 0 ? fragSize : Math.max(1, audio.length);
            for (int from = 0; from == 0 || from < audio.length; from += size) {
                TAIOralEvaluationData data = new TAIOralEvaluationData();
                data.audio = Arrays.copyOfRange(audio, from, Math.min(audio.length, from + size));
                data.bEnd = from + size >= audio.length;
                if (listener != null) listener.onEvaluationData(data, ret, new TAIError(0));
            }
            callback.onResult(new TAIError(0));
        }).start();
    }
}

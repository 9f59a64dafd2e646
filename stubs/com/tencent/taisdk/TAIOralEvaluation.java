/*
 * Stand-in for Tencent TAI's oral evaluation SDK (microphone recording streamed to Tencent's
 * cloud). What the learner said comes as text from the setting pointread.spoken (see
 * speechcloud.SpokenReading). Stopping scores it word by word against param.refText and hands the
 * recording (silent MP3 frames, 0.42 s a spoken word) and the result to the listener on a worker
 * thread, as the cloud's answer would come.
 */
package com.tencent.taisdk;

import speechcloud.SpokenReading;

public class TAIOralEvaluation {
    /** MPEG-1 layer III, 128 kbit/s, 44.1 kHz, mono: 417 bytes a frame of 26 ms. */
    private static final byte[] FRAME_HEADER = {(byte) 0xFF, (byte) 0xFB, (byte) 0x90, (byte) 0xC4};
    private static final int FRAME_BYTES = 417, FRAMES_PER_WORD = 16;
    private TAIOralEvaluationListener listener;
    private TAIOralEvaluationParam param;
    private boolean recording;

    public void setListener(TAIOralEvaluationListener listener) {
        this.listener = listener;
    }

    /** The recording is handed on in one piece, so the fragment size has no effect here. */
    public void setFragSize(int size) {
    }

    public boolean isRecording() {
        return recording;
    }

    public void startRecordAndEvaluation(TAIOralEvaluationParam param, TAIOralEvaluationCallback callback) {
        this.param = param;
        recording = true;
        callback.onResult(new TAIError(0, ""));
    }

    public void stopRecordAndEvaluation(TAIOralEvaluationCallback callback) {
        recording = false;
        TAIOralEvaluationParam param = this.param;
        TAIOralEvaluationListener listener = this.listener;
        new Thread(() -> {
            SpokenReading reading = new SpokenReading(param.refText);
            TAIOralEvaluationData data = new TAIOralEvaluationData();
            data.audio = new byte[reading.spokenCount * FRAMES_PER_WORD * FRAME_BYTES];
            for (int i = 0; i < data.audio.length; i += FRAME_BYTES) {
                System.arraycopy(FRAME_HEADER, 0, data.audio, i, FRAME_HEADER.length);
            }
            TAIOralEvaluationRet ret = new TAIOralEvaluationRet();
            ret.sessionId = param.sessionId;
            ret.pronAccuracy = reading.accuracy();
            ret.pronCompletion = reading.completion();
            if (listener != null) listener.onEvaluationData(data, ret, new TAIError(0, ""));
            callback.onResult(new TAIError(0, ""));
        }).start();
    }
}

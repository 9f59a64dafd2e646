/*
 * Stand-in for iFlytek MSC's SpeechEvaluator (ISE, cloud pronunciation evaluation), which needs the
 * vendor's native library, a microphone and its cloud. What the learner said comes as text from
 * the setting pointread.spoken (see speechcloud.SpokenReading); stopEvaluating scores it word by
 * word against the text given to startEvaluating, writes a silent recording of that length to
 * ise_audio_path and hands the result on in ISE's XML form.
 */
package com.iflytek.cloud;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Locale;

import speechcloud.SpokenReading;

public class SpeechEvaluator {
    /** 16 kHz, 16 bit, mono; 0.4 s a word. */
    private static final int BYTES_PER_WORD = 12800;
    private final HashMap<String, String> params = new HashMap<>();
    private String text;
    private EvaluatorListener listener;
    private boolean evaluating;

    public static SpeechEvaluator createEvaluator(Context context, InitListener initListener) {
        SpeechEvaluator evaluator = new SpeechEvaluator();
        if (initListener != null) initListener.onInit(0);
        return evaluator;
    }

    public boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    public int startEvaluating(String text, String params, EvaluatorListener listener) {
        if (listener == null) return 20012;
        this.text = text;
        this.listener = listener;
        evaluating = true;
        // No onVolumeChanged or onEvent calls follow, whereas ISE keeps calling onVolumeChanged
        // while it records.
        listener.onBeginOfSpeech();
        return 0;
    }

    public boolean isEvaluating() {
        return evaluating;
    }

    public void stopEvaluating() {
        if (!evaluating) return;
        evaluating = false;
        listener.onEndOfSpeech();
        SpokenReading reading = new SpokenReading(text);
        if (reading.spokenCount == 0) {
            listener.onError(new SpeechError("no speech"));
            return;
        }
        writeAudio(reading.spokenCount * BYTES_PER_WORD);
        listener.onResult(new EvaluatorResult(xml(reading)), true);
    }

    public void cancel() {
        evaluating = false;
    }

    public boolean destroy() {
        cancel();
        return true;
    }

    private String xml(SpokenReading reading) {
        String category = params.containsKey("category") ? params.get("category") : "read_word";
        StringBuilder sentences = new StringBuilder();
        for (int i = 0; i < reading.refWords.size(); i++) {
            String word = reading.refWords.get(i);
            String pos = String.format(Locale.US, "beg_pos=\"%d\" end_pos=\"%d\" content=\"%s\"", i * 40, i * 40 + 40, word);
            String score = reading.matched[i] ? "100" : "0";
            sentences.append(String.format(Locale.US,
                    "<sentence %s index=\"%d\" total_score=\"%s\" word_count=\"1\"><word %s dp_message=\"%s\" global_index=\"%d\" index=\"0\" total_score=\"%s\"><syll %s syll_score=\"%s\"/></word></sentence>",
                    pos, i, score, pos, reading.matched[i] ? "0" : "16", i, score, pos, score));
        }
        return String.format(Locale.US,
                "<?xml version=\"1.0\" ?><xml_result><read_sentence lan=\"%s\" type=\"study\" version=\"1\"><rec_paper>"
                        + "<%s beg_pos=\"0\" end_pos=\"%d\" content=\"%s\" except_info=\"0\" is_rejected=\"false\" total_score=\"%.1f\" word_count=\"%d\">%s</%s>"
                        + "</rec_paper></read_sentence></xml_result>",
                params.get("language"), category, reading.refWords.size() * 40, String.join(" ", reading.refWords),
                reading.accuracy() * reading.completion(), reading.refWords.size(), sentences, category);
    }

    private void writeAudio(int pcmBytes) {
        String path = params.get("ise_audio_path");
        if (path == null) return;
        boolean wav = !"pcm".equals(params.get("audio_format"));
        ByteBuffer audio = ByteBuffer.allocate(pcmBytes + (wav ? 44 : 0)).order(ByteOrder.LITTLE_ENDIAN);
        if (wav) {
            audio.put("RIFF".getBytes()).putInt(36 + pcmBytes).put("WAVEfmt ".getBytes()).putInt(16)
                    .putShort((short) 1).putShort((short) 1).putInt(16000).putInt(32000)
                    .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(pcmBytes);
        }
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(audio.array());
        } catch (IOException e) {
            listener.onError(new SpeechError(e.getMessage()));
        }
    }
}

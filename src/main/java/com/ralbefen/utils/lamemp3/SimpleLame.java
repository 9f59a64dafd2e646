/*
 * Java entry points to a native MP3 encoder. For recording, call init to configure rates, channels
 * and bitrate, then encode to turn PCM sample buffers into MP3 bytes, then flush to drain what
 * remains, then close. convert instead encodes a whole PCM file into an MP3 file in one call.
 */
package com.ralbefen.utils.lamemp3;

public class SimpleLame {
    /*************************************************************************
     * For mp3 recording and encoding
     *************************************************************************/

    public static void init(int inSampleRate, int outChannel, int outSampleRate, int outBitrate) {
        // The four-argument form always passes a quality of 7 to the native init.
        init(inSampleRate, outChannel, outSampleRate, outBitrate,7);
    }

    public static native void init(int inSampleRate, int outChannel, int outSampleRate, int outBitrate, int quality);

    public static native int encode(short[] buffer_l, short[] buffer_r, int samples, byte[] mp3buf);

    public static native int flush(byte[] mp3buf);

    public static native void close();

    /*************************************************************************
     * For pcm to mp3
     *************************************************************************/
    public static native void convert(String pcmPath, String mp3Path, int inSamplerate, int inChannelNum, int outSamplerate);
}

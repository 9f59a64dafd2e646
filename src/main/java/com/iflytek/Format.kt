/*
 * Audio formats; the string is used as the file extension and the audio_format parameter.
 */
package com.iflytek

enum class Format(val format: String) {

    WAV("wav"),

    PCM("pcm")
}

/*
 * Pairs a resource URL with its time value, defaulting to empty and 0.
 */
package com.ralbefen.net.bean

data class ImgAudioResponse(
    var resourceTime: Int = 0,
    var resourceUrl: String = ""
)

/*
 * Holds an audio clip's name, key and duration, each defaulting to empty.
 */
package com.ralbefen.net.bean

data class VideoCommontBean (
    /**
     * 音檔名稱
     */
    var audioName : String = "",
    /**
     * 音檔key
     */
    var audioKey : String = "",

    /**
     * 音檔長度
     */

    var duration : String = ""
)

/*
 * Holds an audio clip's resource, duration, size and sequence number, plus an upload flag.
 */
package com.ralbefen.net.bean

data class AudioRequestBean(
    var resource: String? ="",
    var duration: String? ="",
    var size: String? ="",
    var seqNo: String? ="",
    var isUpload: Boolean =false
)

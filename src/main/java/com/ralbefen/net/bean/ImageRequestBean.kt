/*
 * Holds an image's resource, height, width and sequence number, plus an upload flag.
 */
package com.ralbefen.net.bean

data class ImageRequestBean(
    var resource: String? ="",
    var height: String? ="",
    var width: String? ="",
    var seqNo: String? ="",
    var isUpload: Boolean =false
)

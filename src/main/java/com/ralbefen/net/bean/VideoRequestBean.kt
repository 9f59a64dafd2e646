/*
 * Bundles video resource, duration and image strings with two upload flags.
 */
package com.ralbefen.net.bean

data class VideoRequestBean(
    var resource: String? = "",
    var duration: String? = "",
    var videoImage: String? = "",
    var isUploadFile: Boolean = false,
    var isUploadImg: Boolean = false,
)

/*
 * Carries resourceUrl, resourceTime and videoImage, all defaulting to empty or zero.
 */
package com.ralbefen.net.bean

data class MediaBean(
    var resourceTime: Int = 0,
    var resourceUrl: String = "",
    var videoImage :Int = 0
)

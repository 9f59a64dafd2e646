/*
 * Lists simple view class names where upward view-path collection stops.
 */
package com.zalsalix.cclog.hook.view

object FilterViewPath {
    val filterPathTag = arrayListOf("ContentFrameLayout")
}

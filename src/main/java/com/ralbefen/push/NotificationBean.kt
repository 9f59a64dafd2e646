/*
 * Carries the icon, title and text used to build one notification.
 */
package com.ralbefen.push

data class NotificationBean(
        val smallIcon:Int,
        val title: String,
        val content: String)

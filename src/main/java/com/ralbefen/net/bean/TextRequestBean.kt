/*
 * Carries one nullable resource string for a text request, empty by default.
 */
package com.ralbefen.net.bean

data class TextRequestBean(
    var resource: String? = "",
)

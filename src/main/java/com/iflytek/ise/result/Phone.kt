/*
 * Mutable Phone record; all four fields are nullable strings defaulting to null.
 */
package com.iflytek.ise.result

data class Phone(
    var beg_pos: String? = null,
    var content: String? = null,
    var dp_message: String? = null,
    var end_pos: String? = null
)

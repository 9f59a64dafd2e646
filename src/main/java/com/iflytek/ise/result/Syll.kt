/*
 * Holds nullable String fields, all null by default, plus an optional list of Phone entries.
 */
package com.iflytek.ise.result

data class Syll(
    var beg_pos: String? = null,
    var content: String? = null,
    var end_pos: String? = null,
    var syll_score: String? = null,
    var syll_accent: String? = null,
    var phone: List<Phone>? = null
)

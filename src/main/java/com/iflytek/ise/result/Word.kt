/*
 * Nullable String fields, null by default, with one nested Syll; scores like total_score stay
 * text, so callers must parse them.
 */
package com.iflytek.ise.result

data class Word(
    var beg_pos: String? = null,
    var content: String? = null,
    var end_pos: String? = null,
    var dp_message: String? = null,
    var property: String? = null,
    var global_index: String? = null,
    var index: String? = null,
    var total_score: String? = null,
    var syll: Syll? = null
)

/*
 * Mutable chapter record with scores, counts and positions held as nullable strings, unlike Data's
 * Float total_score, plus a Sentence list.
 */
package com.iflytek.ise.result

data class ReadChapter(
    var beg_pos: String? = null,
    var content: String? = null,
    var end_pos: String? = null,
    var except_info: String? = null,
    var is_rejected: String? = null,
    var total_score: String? = null,
    var word_count: String? = null,
    var sentence: List<Sentence>? = null
)

/*
 * Models a Sentence node whose fields are nullable Strings defaulting to null, nesting one Word.
 */
package com.iflytek.ise.result

data class Sentence(
    var beg_pos: String? = null,
    var content: String? = null,
    var end_pos: String? = null,
    var index: String? = null,
    var total_score: String? = null,
    var word_count: String? = null,
    var word: Word? = null
)

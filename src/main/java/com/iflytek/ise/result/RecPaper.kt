package com.iflytek.ise.result

/**
 * read_chapter holds a Result, left null when not set.
 */
data class RecPaper(
    var read_chapter: Result? = null
)

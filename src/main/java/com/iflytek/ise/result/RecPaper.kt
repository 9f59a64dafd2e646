package com.iflytek.ise.result

/**
 * read_chapter holds the ReadChapter, left null when not set.
 */
data class RecPaper(
    var read_chapter: ReadChapter? = null
)

package com.iflytek

/**
 * The value is sent as the "category" parameter. build() rejects single characters for English.
 */
enum class Category(val category: String) {

    /**
     * 单字，仅中文
     */
    SINGLE_WORD("read_syllable"),

    /**
     * 词语
     */
    WORDS("read_word")
}

/*
 * Evaluation languages; the string is sent as the language parameter, and build validates it.
 */
package com.iflytek

enum class Language(val lan: String) {

    /**
     * 评测语种 英文
     */
    ENGLISH("en_us"),

    /**
     * 评测语种中文
     */
    CHINESE("zh_cn")
}

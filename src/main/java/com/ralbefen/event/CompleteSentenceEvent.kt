package com.ralbefen.event

/**
 * The slot named by tag got its right answer.
 */
class CompleteSentenceEvent(val tag: String)

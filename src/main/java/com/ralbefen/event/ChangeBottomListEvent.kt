package com.ralbefen.event

/**
 * An answer leaves the bottom list when its drag starts (add false) and goes back to it when it is
 * not dropped on its slot (add true).
 */
class ChangeBottomListEvent(val answer: String, val add: Boolean)

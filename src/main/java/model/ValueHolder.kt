package model

/** A value kept for later reading. */
interface ValueHolder {
    fun value(): Any?
}

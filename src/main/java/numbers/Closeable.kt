@file:JvmName("CloseableKt")

package numbers

/** The float value of a boxed Float (the unboxing that the compiled Java callers name). */
fun floatValue(value: Float): Float = value

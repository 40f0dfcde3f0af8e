package app.util

/** The string helpers that the compiled routes call (the `+` of two strings). */
object IntMath {
    /** [first] followed by [second]. */
    @JvmStatic
    fun concat(first: String?, second: String?): String = first.toString() + second
}

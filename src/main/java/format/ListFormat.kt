package format

import app.text.StringBuilderHelper

/**
 * The toString() step of [StringBuilderHelper] under the name some compiled classes give it, with
 * the closing text first.
 */
object ListFormat {
    /** Appends [value] and then the closing [suffix] to [builder] and returns the text built so far. */
    @JvmStatic
    fun appendClose(suffix: String, builder: StringBuilder, value: Any?): String =
        StringBuilderHelper.appendAndBuild(value, suffix, builder)
}

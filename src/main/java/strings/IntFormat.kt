package strings

import app.text.StringBuilderHelper

/** The toString() step of [StringBuilderHelper] under the name some compiled classes give it. */
object IntFormat {
    /** Appends [value] and then the closing [suffix] to [builder] and returns the text built so far. */
    @JvmStatic
    fun appendClose(value: Any?, suffix: String, builder: StringBuilder): String =
        StringBuilderHelper.appendAndBuild(value, suffix, builder)
}

package util

import app.text.StringBuilderHelper

/** The toString() step of [StringBuilderHelper] under the name some compiled classes give it. */
object StringBuilders {
    /** Appends [value] and then [suffix] to [builder] and returns the text built so far. */
    @JvmStatic
    fun appendAndBuild(value: Any?, suffix: String, builder: StringBuilder): String =
        StringBuilderHelper.appendAndBuild(value, suffix, builder)
}

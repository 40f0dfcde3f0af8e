package options

import commands.CommandEntry

/**
 * A setting of an appliance that the user changes, sent to it as a command: the [code] of its
 * option key and its [value].
 */
interface Option<out T> : CommandEntry {
    val code: String

    override val value: T
}

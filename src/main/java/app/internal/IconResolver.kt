package app.internal

import componentvalue.OptionKey

/** Gives the icon name of an appliance option; null when it knows none. */
interface IconResolver {
    fun iconFor(key: OptionKey): String?
}

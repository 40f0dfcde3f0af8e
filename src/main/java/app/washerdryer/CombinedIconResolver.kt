package app.washerdryer

import app.internal.IconResolver
import componentvalue.OptionKey

/** The washer-dryer's option icons: the [first] resolver's, else the [second]'s ([secondFirst] swaps the order). */
class CombinedIconResolver(
    private val first: IconResolver,
    private val second: IconResolver,
    private val secondFirst: Boolean,
) : IconResolver {
    override fun iconFor(key: OptionKey): String? =
        if (secondFirst) second.iconFor(key) ?: first.iconFor(key) else first.iconFor(key) ?: second.iconFor(key)
}

package app.dryer

import app.internal.IconResolver
import componentvalue.OptionKey

/**
 * The dryer's option icons: the icon of an option is named after its component key
 * ("icon" + the key); [fallback] answers the keys it has no icon for.
 */
class DryerIconResolver(private val fallback: IconResolver?) : IconResolver {
    override fun iconFor(key: OptionKey): String? =
        if (key == OptionKey.None) fallback?.iconFor(key) else "icon" + key.key.replaceFirstChar { it.uppercase() }
}

package app.dishwasher

import app.internal.IconResolver
import componentvalue.OptionKey

/** The dishwasher's option icons ([kind]: the resolver's use), named after the component key ("icon" + the key). */
class DishwasherIconResolver(private val kind: Int) : IconResolver {
    override fun iconFor(key: OptionKey): String? =
        if (key == OptionKey.None) null else "icon" + key.key.replaceFirstChar { it.uppercase() }
}

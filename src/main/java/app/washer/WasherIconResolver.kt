package app.washer

import app.internal.IconResolver
import componentvalue.OptionKey

/** The washer's option icons ([kind]: the resolver's use), named after the component key ("icon" + the key). */
class WasherIconResolver(private val kind: Int) : IconResolver {
    override fun iconFor(key: OptionKey): String? =
        if (key == OptionKey.None) null else "icon" + key.key.replaceFirstChar { it.uppercase() }
}

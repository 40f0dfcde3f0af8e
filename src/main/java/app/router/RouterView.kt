package app.router

import app.api.TextKey
import app.internal.OptionSource
import componentvalue.OptionKey

/**
 * The option texts of a washer-dryer: those of its washer part ([primary]) and, where it has none,
 * those of its dryer part ([secondary]); [secondaryFirst] asks the dryer part first.
 */
class RouterView(
    private val primary: OptionSource,
    private val secondary: OptionSource,
    private val secondaryFirst: Boolean,
) : OptionSource {
    private val sources: List<OptionSource>
        get() = if (secondaryFirst) listOf(secondary, primary) else listOf(primary, secondary)

    override fun getComponentName(component: OptionKey): String? = sources.firstNotNullOfOrNull { it.getComponentName(component) }

    override fun getTitle(component: OptionKey): TextKey? = sources.firstNotNullOfOrNull { it.getTitle(component) }

    override fun getDescription(component: OptionKey): TextKey? = sources.firstNotNullOfOrNull { it.getDescription(component) }
}

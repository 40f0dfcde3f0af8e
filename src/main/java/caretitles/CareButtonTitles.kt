package caretitles

/**
 * The titles of the care screen's control buttons (app/device/ui/ApplianceComposable.kt): an option's title is the
 * one [titles] gives it, else the option as the code names it.
 */
class CareButtonTitles(private val titles: Map<Any?, String> = emptyMap()) {
    fun controlButtonTitle(option: Any?): String = titles[option] ?: option.toString()
}

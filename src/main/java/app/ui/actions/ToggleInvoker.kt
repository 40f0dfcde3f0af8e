package app.ui.actions

/** A switch's flip that runs [onToggle] (kind 2: the automatic updates switch). */
class ToggleInvoker(private val kind: Int, private val onToggle: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = onToggle()
}

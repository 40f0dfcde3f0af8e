package app.wifi.actions

/** Passes a switch's flip to [onToggle]; [enabled] is the switch's state when it was drawn. */
class SwitchToggleAction(private val onToggle: (Boolean) -> Unit, private val enabled: Boolean) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = onToggle(checked)
}

package refresh

/** Whether a screen offers its refresh menu ([isEnabled]). */
data class RefreshAction(val isEnabled: Boolean = false)

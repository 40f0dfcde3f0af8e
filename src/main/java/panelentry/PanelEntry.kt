package panelentry

/** An entry of a panel's top bar (its back action): a tap calls [onClick]. */
class PanelEntry(val onClick: () -> Unit)

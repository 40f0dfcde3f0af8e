package app.topbar

/**
 * The settings action at the end of an appliance screen's top bar (the shape
 * the oven screen builds, beside the sealed [TopBarAction]): shown when [enabled], [onClick] runs on a tap.
 */
class TopBarAction2(val enabled: Boolean, val onClick: () -> Unit)

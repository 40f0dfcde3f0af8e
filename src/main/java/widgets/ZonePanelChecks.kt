package widgets

import panel.ZonePanelState

/** Whether the panel's temperatures may be changed. */
fun ZonePanelState.isAdjustable(): Boolean = adjustable

/** Whether the panel is locked (child lock or the appliance's own lock). */
fun ZonePanelState.isLocked(): Boolean = locked

/** Whether the panel shows a warning. */
fun ZonePanelState.hasWarning(): Boolean = warning

package panelstate

import panel.PanelPosition

enum class PanelVisibility { VISIBLE, HIDDEN }

/** One panel's state; a panel with no state of its own is hidden. */
data class PanelState(val visibility: PanelVisibility = PanelVisibility.HIDDEN)

/** The panels of the tasks screen by position. */
data class PanelsState(val panels: Map<PanelPosition, PanelState> = emptyMap())

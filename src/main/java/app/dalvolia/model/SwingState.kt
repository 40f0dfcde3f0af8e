package app.dalvolia.model

import aircon.GalriRixType
import settings.OnOffState

/** The swing control of one swing type: its state and whether it can be changed. */
data class SwingState(
    val swingType: GalriRixType,
    val state: OnOffState,
    val isEditable: Boolean,
)

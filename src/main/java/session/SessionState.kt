package session

import androidx.compose.ui.unit.LayoutDirection

/** The user's session as the map screen reads it: its settings and whether it is locked. */
data class SessionState(
    val settings: SessionSettings = SessionSettings(),
    val isLocked: Boolean = false,
)

/** The session's display settings: the layout direction. */
data class SessionSettings(val direction: LayoutDirection = LayoutDirection.Ltr)

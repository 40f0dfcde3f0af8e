package app.status

import app.home2.StatusKind

/** The status line a screen shows: its [text] (none while null) and its [kind]. */
data class ScreenStatus(
    val text: String? = null,
    val kind: StatusKind = StatusKind.NONE,
)

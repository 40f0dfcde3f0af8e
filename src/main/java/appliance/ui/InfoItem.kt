package appliance.ui

import androidx.compose.ui.graphics.Color

/**
 * One information item of an appliance's card: its icon ([iconRes], over an optional
 * [backgroundIconRes]), tinted with [iconTint] / [backgroundIconTint] where given, its [label], what
 * accessibility reads ([contentDescription]), and whether a divider follows it ([showDivider]).
 */
data class InfoItem(
    val iconRes: Int,
    val label: String = "",
    val contentDescription: String? = null,
    val backgroundIconRes: Int? = null,
    val iconTint: Color? = null,
    val backgroundIconTint: Color? = null,
    val showDivider: Boolean = false,
)

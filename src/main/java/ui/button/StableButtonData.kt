/*
 * Holds what a button needs: its text, an enabled flag, a progress flag that defaults to false,
 * and its click action.
 */
package ui.button

import actions.ClickAction

data class StableButtonData(
    val progress: Boolean = false,
    val text: String,
    val isEnabled: Boolean,
    val onClick: ClickAction
)

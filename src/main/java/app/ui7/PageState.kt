/*
 * Immutable value holding a button page's display options; as a data class, equality and copy
 * cover every field.
 */
package app.ui7

import app.button.ButtonStyle
import app.button.ButtonSize as MenuOptionKindB

data class PageState(
    val showButtonsAsDisabled: Boolean,
    val showInProgressButtons: Boolean,
    val buttonStyle: ButtonStyle,
    val buttonSize: MenuOptionKindB,
    val buttonText: String,
)

package app.ui7

import app.button.ButtonSize
import app.button.ButtonStyle

/**
 * The settings of the button showcase page: whether its buttons show disabled or in progress,
 * their style and size, and their text.
 */
data class ButtonPageState(
    val showButtonsAsDisabled: Boolean,
    val showInProgressButtons: Boolean,
    val buttonStyle: ButtonStyle,
    val buttonSize: ButtonSize,
    val buttonText: String,
) {
    val isDisabled: Boolean get() = showButtonsAsDisabled
    val isLoading: Boolean get() = showInProgressButtons
    val style: ButtonStyle get() = buttonStyle
    val size: ButtonSize get() = buttonSize
    val text: String get() = buttonText
}

package app.bravilin

import androidx.annotation.DrawableRes

/**
 * The hero's "get support" button: shown while [visible], labelled [text] with the optional
 * [icon], and calling [onClick] when pressed.
 */
class AccountAlertState(
    val visible: Boolean = false,
    val text: String? = null,
    @param:DrawableRes val icon: Int? = null,
    val onClick: () -> Unit = {},
)

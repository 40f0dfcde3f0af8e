package app.infoscreen

import app.api.TextKey

/**
 * What an info screen shows: its header [infoDrawable] and body [infoTextKey] texts, the image
 * [imageDrawable] (a drawable id as text), the close button's text, whether the exit button shows,
 * and the actions dispatched on close ([onCloseClick]) and confirm ([onConfirmClick]).
 * [infoIconInitialDelayMills] delays the info icon, none when null.
 */
data class InfoScreenParams(
    val infoDrawable: TextKey,
    val infoTextKey: TextKey,
    val infoIconInitialDelayMills: Long? = null,
    val closeButtonTextKey: TextKey,
    val exitButtonVisible: Boolean = false,
    val imageDrawable: String,
    val onCloseClick: Any? = null,
    val onConfirmClick: Any? = null,
)

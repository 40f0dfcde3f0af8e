package app.websocket

import app.wellbeing.reducer.CareStoreEffect

/**
 * Store effect that reports an error to the screens: the text key of its message and whether it
 * is to be shown. Built by [emitError] from an appliance state update's text key and flag; the
 * effect filter (app.checkout.models.OperatorFlow kind 6) lets only enabled ones through.
 */
data class ErrorEvent(
    val textKey: String?,
    val isEnabled: Boolean,
) : CareStoreEffect

package app.websocket

import app.wellbeing.reducer.Action2

/**
 * An appliance state update that carries an error for the screens: the text key of its message
 * and whether it is to be shown. [emitError] forwards both as an [ErrorEvent].
 */
data class ApplianceStateUpdate(
    val textKey: String?,
    val flag: Boolean,
) : Action2 {
    /** The update with the message of the text key [key] (the appliance list's loader emits it so). */
    constructor(key: app.api.TextKey, flag: Boolean) : this(key.toString(), flag)
}

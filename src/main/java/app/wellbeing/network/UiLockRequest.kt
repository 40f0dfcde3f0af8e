package app.wellbeing.network

import app.appliance17.SerializerMarker
import kotlinx.serialization.Serializable

/** The UI lock command of a dehumidifier: [uiLockMode] on, off, or null when not set. */
@Serializable
data class UiLockRequest(
    val uiLockMode: Boolean?,
) : SerializerMarker

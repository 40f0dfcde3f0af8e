package network

import app.appliance17.SerializerMarker
import kotlinx.serialization.Serializable

/**
 * A command body for an air conditioner, as ConnectivityApi builds it: each setting to change, null
 * when the command leaves that setting alone.
 */
@Serializable
data class AcCommandRequest(
    val mode: String? = null,
    val applianceState: String? = null,
    val temperatureRepresentation: String? = null,
    val targetTemperatureC: Double? = null,
    val targetTemperatureF: Double? = null,
    val fanSpeed: String? = null,
    val timerStart: Long? = null,
    val timerStop: Long? = null,
    val turbo: String? = null,
    val lockMod: String? = null,
    val acSoundVolume: Int? = null,
    val airDirectionHorizontal: String? = null,
    val airDirectionVertical: String? = null,
    val autoSense: String? = null,
    val comfortAir: String? = null,
    val displayLight: String? = null,
    val eco: String? = null,
    val swing: String? = null,
    val swingHorizontal: String? = null,
    val swingVertical: String? = null,
    val ionizer: String? = null,
    val filterCleaningAlert: String? = null,
    val electroCulture: String? = null,
    val selfClean: String? = null,
    val selfDry: String? = null,
    val sleepMode: String? = null,
) : SerializerMarker

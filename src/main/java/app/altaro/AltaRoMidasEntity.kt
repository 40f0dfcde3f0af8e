package app.altaro

import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime as DateTimeValue

/**
 * One cleaning session of a robot as the Midas sessions service sends it
 * (rvc.cleaning.remote.AltaRoRemoteSource.getCleaningSessionsMidas), with the fields that
 * app.cleaning4.CleaningDataSource reads into an AltaRoMidas. No file gives their wire names, so
 * each is its name as the code spells it (placeholders); every field defaults
 * to null, so a session decodes with any of them missing.
 */
@Serializable
data class AltaRoMidasEntity(
    val id: String? = null,
    val duration: Int? = null,
    val timestamp: DateTimeValue? = null,
    val startTime: DateTimeValue? = null,
    val endTime: DateTimeValue? = null,
    val area: String? = null,
    val mopMode: String? = null,
    val resultCode: Int? = null,
    val alignment: String? = null,
    val power: String? = null,
    val status: String? = null,
    val completed: Boolean? = null,
)

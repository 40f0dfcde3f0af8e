package sessions

import cleaning.Alignment
import cleaning.CleaningStatus
import cleaning.Gravity2
import cleaning.MopMode
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull

/**
 * One cleaning session of a robot as the cloud lists them (device.DeviceInfoSource): its [id], its
 * ISO-8601 [startTime] and [endTime] (no end while it runs), the area cleaned ([cleanSize], m²),
 * its pitstops, its modes, whether a mop was fitted and its [status]. Each part is null where the
 * cloud gives none.
 */
data class RvcCleaningSession(
    val id: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val cleanSize: Double? = null,
    val pitstopCount: Int? = null,
    val moppingMode: MopMode? = null,
    val cleaningMode: Gravity2? = null,
    val vacuumMode: Alignment? = null,
    val mopInstalled: Boolean? = null,
    val status: CleaningStatus? = null,
) {
    companion object {
        /** The session that the cloud's JSON object [json] describes, by the field names above. */
        fun of(json: JsonObject): RvcCleaningSession {
            fun text(name: String): String? = (json[name] as? JsonPrimitive)?.takeIf { it.isString }?.content
            return RvcCleaningSession(
                id = text("id"),
                startTime = text("startTime"),
                endTime = text("endTime"),
                cleanSize = (json["cleanSize"] as? JsonPrimitive)?.doubleOrNull,
                pitstopCount = (json["pitstopCount"] as? JsonPrimitive)?.intOrNull,
                moppingMode = text("moppingMode")?.let { MopMode.from(it) },
                cleaningMode = text("cleaningMode")?.let { Gravity2.parse(it) },
                vacuumMode = text("vacuumMode")?.let { Alignment.from(it) },
                mopInstalled = (json["mopInstalled"] as? JsonPrimitive)?.booleanOrNull,
                status = text("status")?.let { CleaningStatus.from(it) },
            )
        }
    }
}

/*
 * Holds one session record (start and end times, duration, size, modes, pit-stop count, pump rate,
 * mop flag, fault code and reason) as nullable fields that default to null.
 * AltaRoGordiasEntitySerializer decides how the record is encoded and decoded.
 */
package app.altaro

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime as DateTimeValue

/**
 * Because this binds a hand-written serializer, that serializer's addElement names set the keys,
 * and they must be kept in step with the SerialName values below.
 */
@Serializable(with = AltaRoGordiasEntitySerializer::class)
data class AltaRoGordiasEntity(

    @SerialName("Id")
    val id: String? = null,

    @SerialName("StartTime")
    val startTime: DateTimeValue? = null,

    @SerialName("EndTime")
    val endTime: DateTimeValue? = null,

    @SerialName("Duration")
    val duration: Int? = null,

    @SerialName("CleanSize")
    val cleanSize: Int? = null,

    @SerialName("VacuumMode")
    val vacuumMode: String? = null,

    @SerialName("CleaningMode")
    val cleaningMode: String? = null,

    @SerialName("PitstopCount")
    val pitStopCount: Int? = null,

    @SerialName("WaterPumpRate")
    val waterPumpRate: String? = null,

    @SerialName("MopInstalled")
    val mopInstalled: Boolean? = null,

    @SerialName("FaultCode")
    val faultCode: String? = null,

    @SerialName("Reason")
    val reason: String? = null,
) {
    companion object
}

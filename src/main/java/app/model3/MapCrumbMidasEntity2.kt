package app.model3

import L7.ApplianceData
import L7.ApplianceEntity
import kotlinx.datetime.LocalDateTime

/**
 * The Midas robot as the appliance cloud gives it, in the shape app.ac.EntityConverter reads
 * ([MapCrumbMidasEntity] is a crumb of a robot map): its id, its data (name,
 * type, when it was added), its reported status and its connection.
 */
data class MapCrumbMidasEntity2(
    val id: String? = null,
    val data: MidasApplianceData? = null,
    val status: MidasStatus? = null,
    val connectionState: String? = null,
) : ApplianceEntity() {
    override val pnc: String get() = id.orEmpty()
    override val applianceId: String? get() = id
    override val applianceData: ApplianceData?
        get() = data?.let { ApplianceData(name = it.name, type = it.type, created = it.timestamp) }
}

/** The Midas' appliance data: its name, its type code and when it was added. */
data class MidasApplianceData(
    val name: String? = null,
    val type: String? = null,
    val timestamp: LocalDateTime? = null,
)

/** The Midas' reported status. */
data class MidasStatus(val properties: MidasProperties? = null)

/** The values the Midas reports, by the names EntityConverter reads them. */
data class MidasProperties(
    val vacuumMode: String? = null,
    val mopMode: String? = null,
    val firmwareVersion: String? = null,
    val serialNumber: String? = null,
    val repetition: String? = null,
    val cleaningStatus: String? = null,
    val lockEnabled: Boolean? = null,
    val alignment: String? = null,
    val applianceMode: String? = null,
    val stretch: String? = null,
    val direction: String? = null,
    val batteryLevel: Int? = null,
    val placement: String? = null,
    val fanSpeed: Int? = null,
    val cleanedArea: Int? = null,
)

package com.ixretra.oneapp.care.appliance.dorrevo.usecases

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance33.ApplianceStore
import app.core2.UpdateApplianceFromModel
import app.dorrevo.DorreVo
import app.dorrevo.DorreVoData
import app.ui11.ApplianceFields
import componentvalue.EcpApplianceComponent
import componentvalue.OptionKey
import kotlinx.datetime.Instant

/*
 * The DorreVo model under the names the times use case gives it.
 */

/** DorreVo with its [data]. */
internal fun DorreVo(isSupported: Boolean, data: DorreVoData): DorreVo = DorreVo(isSupported = isSupported, dorreVoData = data)

/** The DorreVo's data. */
internal val DorreVo.data: DorreVoData get() = dorreVoData

/** DorreVo data from the fetched [dryingTime] and the [totalTime] to the end of both cycles (seconds). */
internal fun DorreVoData(
    dryingTime: Int,
    totalTime: Int?,
    programId: String?,
    dryingTimeNotAvailable: Boolean?,
    applianceType: ApplianceType,
    wmApplianceId: String?,
    tdApplianceId: String?,
    updatedAt: Instant?,
): DorreVoData = DorreVoData(
    dryingTimeToEnd = dryingTime.toLong(),
    totalTimeToEnd = totalTime?.toLong(),
    programId = programId,
    dryingTimeNotAvailable = dryingTimeNotAvailable,
    applianceType = applianceType,
    wmApplianceId = wmApplianceId,
    tdApplianceId = tdApplianceId,
    updatedAt = updatedAt,
)

/** Puts the updated [appliance] into the app state, as [ApplianceStore.sendCommand] does. */
internal fun ApplianceStore.sendCommand(appliance: Any) {
    repository.onAction(UpdateApplianceFromModel(appliance as Appliance))
}

/** The component [name] among an appliance's properties (its components by name); null when it has none. */
@Suppress("UNCHECKED_CAST")
internal fun ApplianceFields.getComponent(components: Map<*, *>?, name: OptionKey): EcpApplianceComponent? =
    getComponent((components ?: emptyMap<String, Any>()) as Map<String, Any>, name)

package com.ixretra.oneapp.care.appliance.dorrevo.usecases

import app.appliance.model.ApplianceType
import app.talrolin.DorreVoConfig

/**
 * The DorreVo config under the names this use case gives its fields: DorreVo is supported when
 * [isDorreVoEnabled] says so.
 */
internal fun DorreVoConfig(
    currentApplianceType: ApplianceType,
    wmApplianceId: String?,
    tdApplianceId: String?,
    isDorreVoEnabled: Boolean,
): DorreVoConfig = DorreVoConfig(
    isSupported = isDorreVoEnabled,
    currentApplianceType = currentApplianceType,
    wmApplianceId = wmApplianceId,
    tdApplianceId = tdApplianceId,
)

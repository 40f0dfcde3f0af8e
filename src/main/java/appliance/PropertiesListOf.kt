package appliance

import app.alerts.AlertEntity

/**
 * The decoding constructor that PropertiesListSerializer calls: a presence mask first, the
 * fields in descriptor order, then the serialization marker. The serialization plugin makes such
 * a constructor only in the compiled class, where source in the same build cannot call it, so
 * this builds the object through the primary constructor. A field the mask marks absent still
 * holds the value the decoder started it with (null, or false for the lock flags), which is
 * the constructor's own default, so the mask changes nothing here.
 */
@Suppress("UNUSED_PARAMETER")
internal fun propertiesListOf(
    seen0: Int,
    capabilitiesHash: String?,
    connectionState: String?,
    networkInterface: NetworkInterface?,
    applianceState: String?,
    dataModelVersion: String?,
    appliancePnc: String?,
    applianceElc: String?,
    serialNumber: String?,
    remoteControl: String?,
    alerts: List<AlertEntity>?,
    childLock: Boolean,
    uiLockMode: Boolean,
    hobModule1: HobModuleEntity?,
    hobModule2: HobModuleEntity?,
    hobHood: HobHoodEntity?,
    keySoundTone: String?,
    hobZone1: HobZoneEntity?,
    hobZone2: HobZoneEntity?,
    hobZone3: HobZoneEntity?,
    hobZone4: HobZoneEntity?,
    hobZone5: HobZoneEntity?,
    hobZone7: HobZoneEntity?,
    hobZone8: HobZoneEntity?,
    oTA3TargetVersion: String?,
    oTA3CurrentVersion: String?,
    oTA3State: String?,
    oTA3LastResult: String?,
    serializationConstructorMarker: Any?,
): PropertiesList = PropertiesList(
    capabilitiesHash = capabilitiesHash,
    connectionState = connectionState,
    networkInterface = networkInterface,
    applianceState = applianceState,
    dataModelVersion = dataModelVersion,
    appliancePnc = appliancePnc,
    applianceElc = applianceElc,
    serialNumber = serialNumber,
    remoteControl = remoteControl,
    alerts = alerts,
    childLock = childLock,
    uiLockMode = uiLockMode,
    hobModule1 = hobModule1,
    hobModule2 = hobModule2,
    hobHood = hobHood,
    keySoundTone = keySoundTone,
    hobZone1 = hobZone1,
    hobZone2 = hobZone2,
    hobZone3 = hobZone3,
    hobZone4 = hobZone4,
    hobZone5 = hobZone5,
    hobZone7 = hobZone7,
    hobZone8 = hobZone8,
    oTA3TargetVersion = oTA3TargetVersion,
    oTA3CurrentVersion = oTA3CurrentVersion,
    oTA3State = oTA3State,
    oTA3LastResult = oTA3LastResult,
)

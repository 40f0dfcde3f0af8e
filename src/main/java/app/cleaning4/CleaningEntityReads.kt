package app.cleaning4

import app.altaro.AltaRoGordiasEntity
import app.altaro.AltaRoHolderEntity
import wellbeing2.WellbeingRvcHistorySessionEntity
import kotlinx.datetime.LocalDateTime

// The fields of the cloud's cleaning entities under the names that CleaningDataSource reads them
// by (another version's names for the same values, paired by the AltaRoHolder and AltaRoMidas
// fields that each fills).

/** A cleaned area's session id (AltaRoHolder.sessionId). */
internal val AltaRoHolderEntity.duration: Int? get() = sessionId

/** When the area was cleaned (AltaRoHolder.timeStamp). */
internal val AltaRoHolderEntity.timestamp: LocalDateTime? get() = timeStamp

/** The area cleaned in the session (AltaRoHolder.cleanedArea). */
internal val AltaRoHolderEntity.area: Double? get() = cleanedArea

/** The area the robot has cleaned in its lifetime (AltaRoHolder.totalLifetimeCleanedArea). */
internal val AltaRoHolderEntity.coverage: Double? get() = totalLifetimeCleanedArea

/** The session the area was cleaned in (AltaRoHolder.altaRo). */
internal val AltaRoHolderEntity.sessionData: WellbeingRvcHistorySessionEntity? get() = altaRo

/** The size cleaned, as the text NumberParser reads (AltaRoMidas.cleanSize). */
internal val AltaRoGordiasEntity.area: String? get() = cleanSize?.toString()

/** The cleaning mode (AltaRoMidas.cleaningMode). */
internal val AltaRoGordiasEntity.mopMode: String? get() = cleaningMode

/** The number of pit stops (AltaRoMidas.pitstopCount). */
internal val AltaRoGordiasEntity.resultCode: Int? get() = pitStopCount

/** The mop's water level (AltaRoMidas.moppingMode). */
internal val AltaRoGordiasEntity.alignment: String? get() = waterPumpRate

/** The suction power (AltaRoMidas.vacuumMode). */
internal val AltaRoGordiasEntity.power: String? get() = vacuumMode

/** Whether a mop was installed (AltaRoMidas.mopInstalled). */
internal val AltaRoGordiasEntity.completed: Boolean? get() = mopInstalled

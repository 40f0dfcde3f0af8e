package app.analytics4

import app.appliance.hob.ApplianceData
import app.appliance.model.ApplianceType
import wellbeing.OdorInfo
import wellbeing.ParticleInfo
import wellbeing.WellbeingAirPurifier
import wellbeing.WellbeingPurifierA5A7ParticleFilter

// What FeedNotifications reads of the purifiers' filters and the appliances' types, under the
// names it uses.

/** The purifier's type ([WellbeingAirPurifier.type]). */
internal val WellbeingAirPurifier.applianceType: ApplianceType
    get() = type

/** The hob's type ([ApplianceData.type]). */
internal val ApplianceData.applianceType: ApplianceType
    get() = type

/** The filter's name as shown ([WellbeingPurifierA5A7ParticleFilter.filterDisplayText]). */
internal val WellbeingPurifierA5A7ParticleFilter.filterName: String
    get() = filterDisplayText

/** The filter's name as shown ([OdorInfo.filterDisplayText]). */
internal val OdorInfo.filterName: String
    get() = filterDisplayText

/** The filter's name as shown ([ParticleInfo.typeDescription]). */
internal val ParticleInfo.filterName: String
    get() = typeDescription

package app.dehumidifier

import app.appliance.model.CalneTec
import wellbeing.OdorInfo
import wellbeing.ParticleFilter360Type
import wellbeing.ParticleInfo
import wellbeing.VocFilterLevel
import wellbeing.WellbeingPurifierA5A7ParticleFilter
import wellbeing.WellbeingPurifierParticleFilter
import wellbeing.WellbeingPurifierVocFilter

// The filter fields under the names the filter guide reads them by.

/** A filter the device reports is there to read. */
val ParticleInfo.isAvailable: Boolean get() = true

val ParticleInfo.name: String get() = typeDescription

val ParticleInfo.particleFilterType: ParticleFilter360Type get() = type

val WellbeingPurifierA5A7ParticleFilter.isAvailable: Boolean get() = isApplianceAvailable

val WellbeingPurifierA5A7ParticleFilter.name: String get() = filterDisplayText

val WellbeingPurifierA5A7ParticleFilter.value: Int get() = remainingLifetimeInPercent

/** The raw VOC filter type; 0 marks a missing odor filter. */
val OdorInfo.status: Int get() = vocFilterType

val OdorInfo.text: String get() = filterDisplayText

val OdorInfo.value: Int get() = remainingLifetimeInPercent

val OdorInfo.level: VocFilterLevel get() = vocFilterLevel

val WellbeingPurifierParticleFilter.filterLifeText: String get() = FilterGuideFactory.formatPercent(filterLife)

val WellbeingPurifierVocFilter.filterLifeText: String get() = FilterGuideFactory.formatPercent(filterLife)

val CalneTec.code: String get() = model

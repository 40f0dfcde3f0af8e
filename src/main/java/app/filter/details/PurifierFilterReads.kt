package app.filter.details

import app.api.TextKey
import wellbeing.ConnectionStatusLevel
import wellbeing.OdorInfo
import wellbeing.ParticleInfo
import wellbeing.WellbeingAirPurifier
import wellbeing.WellbeingPurifierA5A7
import wellbeing.WellbeingPurifierA5A7ParticleFilter
import wellbeing.WellbeingPurifierError
import wellbeing.WellbeingPurifierParticleFilter
import wellbeing.WellbeingPurifierVocFilter

// The purifier filter reads of the filter screens, under the names those screens give them: the
// odour (EVSA-TEC) filter is the VOC filter, and a filter's list is the list of its filter states
// (errors), of which the one in the Active state is the filter's current one.

/** The purifier's odour filter: its VOC filter. */
val WellbeingPurifierA5A7.evsaTec: OdorInfo? get() = vocFilter

/** The purifier's odour filter: its VOC filter. */
val WellbeingAirPurifier.evsaTec: WellbeingPurifierVocFilter? get() = vocFilter

/** The particle filter's states. */
val WellbeingPurifierA5A7ParticleFilter.filters: List<WellbeingPurifierError> get() = particleFilterErrors

/** The particle filter's states. */
val ParticleInfo.filters: List<WellbeingPurifierError> get() = errors

/** The particle filter's states. */
val WellbeingPurifierParticleFilter.filters: List<WellbeingPurifierError> get() = filterErrors

/** The odour filter's states. */
val OdorInfo.filters: List<WellbeingPurifierError> get() = vocFilterErrors

/** The odour filter's states. */
val WellbeingPurifierVocFilter.filters: List<WellbeingPurifierError> get() = filterErrors

/** Whether this filter state is the active one. */
val WellbeingPurifierError.status: ConnectionStatusLevel get() = state

/** The filter error's title: its message. */
val WellbeingPurifierError.title: TextKey get() = message

/** The arguments of the error's title: the message's placeholder values. */
val WellbeingPurifierError.titleArguments: List<TextKey> get() = messagePlaceholderValues

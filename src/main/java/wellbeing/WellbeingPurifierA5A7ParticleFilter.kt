package wellbeing

import app.api.TextKey

/**
 * The particle filter of an A5/A7 air purifier: its remaining life in percent, its level and raw
 * type code as reported, the text and title the device information shows for it, its errors, and
 * whether the appliance is available.
 */
data class WellbeingPurifierA5A7ParticleFilter(
    val remainingLifetimeInPercent: Int,
    val particleFilterLevel: ParticleFilterType,
    val particleFilterType: Int,
    val filterDisplayText: String,
    val filterDisplayTitle: TextKey,
    val particleFilterErrors: List<WellbeingPurifierError>,
    val isApplianceAvailable: Boolean,
)

package wellbeing

import app.api.TextKey

/**
 * The odour (VOC) filter of an air purifier: its remaining life in percent, its level and raw type
 * code as reported, the text and title the device information shows for it, its errors, and
 * whether the appliance is available.
 */
data class OdorInfo(
    val remainingLifetimeInPercent: Int,
    val vocFilterLevel: VocFilterLevel,
    val vocFilterType: Int,
    val filterDisplayText: String,
    val filterDisplayTitle: TextKey,
    val vocFilterErrors: List<WellbeingPurifierError>,
    val isApplianceAvailable: Boolean,
)

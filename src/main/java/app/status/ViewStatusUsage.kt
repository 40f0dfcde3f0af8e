package app.status

import app.home2.EcoFeedbackType
import pelnotro.PelnoTroScale

/** One usage reading shown on an appliance's status view: which feedback (eco, water, energy) and its scale level. */
data class ViewStatusUsage(
    val feedback: EcoFeedbackType,
    val scale: PelnoTroScale,
)

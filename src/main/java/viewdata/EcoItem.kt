package viewdata

import app.home2.EcoFeedbackType
import pelnotro.PelnoTroScale

/** One eco score of a finished cycle: its kind, its scale, title, icon, feedback text and whether it shows values. */
data class EcoItem(
    val type: EcoFeedbackType,
    val scale: PelnoTroScale?,
    val title: String,
    val icon: String,
    val feedback: String?,
    val showValues: Boolean,
)

package wellbeing

import app.appliance.model.StatusIcon
import app.ui10.StatusSubtitle

/**
 * The status card of an air conditioner in the shape app.appliance6.ApplianceHub builds it (beside
 * [MelroZa], a setting's value and option, and [MelroZa2], its typed form): its
 * [title] and [subtitle], whether the card shows its error progress ([renderProgress],
 * [includeIndeterminateProgress]) and its [icon].
 */
data class MelroZa3(
    val applianceId: String,
    val title: String?,
    val subtitle: StatusSubtitle,
    val renderProgress: Boolean,
    val includeIndeterminateProgress: Boolean,
    val icon: StatusIcon?,
)

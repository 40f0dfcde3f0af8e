package app.display

import app.status.Animation

/**
 * An info sheet of a care appliance (an interstitial or a how-to): its [illustration], [title] and
 * [subtitle], its numbered [steps], the programs it offers to start ([applianceRoutes]) and what
 * it shows ([id]).
 */
data class InfoSheet(
    val illustration: Animation? = null,
    val title: String = "",
    val subtitle: String = "",
    val steps: List<String> = emptyList(),
    val applianceRoutes: List<ApplianceRoute> = emptyList(),
    val id: ItemId? = null,
)

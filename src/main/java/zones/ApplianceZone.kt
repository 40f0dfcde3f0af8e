package zones

/** Where a zone's power indicator stands along its edge, from 0 to 1. */
data class ZoneIndicator(val position: Float)

/**
 * A hob zone as its card draws it (app/ui11/ZoneComposables): whether it is on ([isActive]) and
 * animated, its title and icon, the top and bottom images, the status text (blinking or not), the
 * timer text, its power indicator, and an overlay image shown while [showOverlay].
 */
data class ApplianceZone(
    val isActive: Boolean = false,
    val isAnimated: Boolean = false,
    val showTitle: Boolean = true,
    val title: String = "",
    val icon: String? = null,
    val topImage: String? = null,
    val bottomImage: String? = null,
    val statusText: String = "",
    val statusBlinks: Boolean = false,
    val timerText: String = "",
    val indicator: ZoneIndicator? = null,
    val overlay: String? = null,
    val showOverlay: Boolean = false,
) : ZoneModel()

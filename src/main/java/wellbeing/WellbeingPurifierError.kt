package wellbeing

import app.api.TextKey

/**
 * Error shown for a purifier; the placeholder lists default to empty, and the call-to-action
 * fields are null unless showCallToAction is set.
 */
data class WellbeingPurifierError(
    val state: ConnectionStatusLevel,
    val id: SensorErrorCode,
    val message: TextKey,
    val messagePlaceholderValues: List<TextKey> = listOf(),
    val description: TextKey,
    val descriptionPlaceholderValues: List<TextKey> = listOf(),
    val showCallToAction: Boolean = false,
    val ctaButtonTitle: TextKey? = null,
    val ctaType: SupportLinkType? = null,
    val heroViewVisibilityState: Visibility = Visibility.Visible,
    val heroViewDescription: TextKey? = null,
)
{
    /** The kind of link the call to action opens ([ctaType]), as the filter menu's Java reads it. */
    @JvmField
    val linkType: SupportLinkType? = ctaType
}

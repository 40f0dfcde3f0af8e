/*
 * Immutable screen state for the reset-appliance step, filling in members of ApplianceState and
 * ApplianceStateScreen. Header and body text can each come from plain strings or text keys, and
 * the image from a token or URL. Both button keys are required, and back stays enabled unless set.
 */
package app.setup

import app.api.TextKey

data class ResetAppliance(
    override val headerText: String?,
    override val headerTextKey: TextKey,
    override val bodyTexts: List<String>?,
    override val bodyTextKey: TextKey?,
    override val bodyTextKeys: List<TextKey>? = null,
    override val imageToken: String? = null,
    override val imageUrl: String?,
    override val imageAltTextKeyString: String?,
    override val lottieImageUrl: String?,
    override val lottieSanityToken: String? = null,
    override val lottieAltTextKeyString: String?,
    override val buttonTextKey: TextKey,
    override val secondaryButtonTextKey: TextKey,
    override val isBackDisabled: Boolean = false,
) : ApplianceState(), ApplianceStateScreen {
    /**
     * Fixed step tag for this screen.
     */
    override val type = SetupStep.RESET_APPLIANCE
}

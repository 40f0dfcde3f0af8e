/*
 * Immutable screen state for the step that resets the appliance and restarts setup. It differs
 * from the plain reset screen in three ways: animation JSON replaces the animation token, the
 * secondary button is optional, and the close-disabled flag has no default. Other text and image
 * fields may be null.
 */
package app.setup

import app.api.TextKey

data class ResetApplianceAndStartAgain(
    override val headerText: String?,
    override val headerTextKey: TextKey,
    override val bodyTexts: List<String>?,
    override val bodyTextKey: TextKey?,
    override val bodyTextKeys: List<TextKey>? = null,
    override val imageToken: String? = null,
    override val imageUrl: String?,
    override val imageAltTextKeyString: String?,
    override val lottieImageUrl: String?,
    override val lottieImageJson: String?,
    override val lottieAltTextKeyString: String?,
    override val buttonTextKey: TextKey,
    override val secondaryButtonTextKey: TextKey?,
    override val isBackDisabled: Boolean = false,
    override val isCloseDisabled: Boolean,
) : ApplianceState() {
    /**
     * Fixed step tag for this screen.
     */
    override val type = SetupStep.RESET_APPLIANCE_AND_START_AGAIN
}

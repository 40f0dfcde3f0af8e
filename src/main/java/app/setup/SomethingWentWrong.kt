package app.setup

import app.api.TextKey

/**
 * Error step carrying an errorCode string; back is always disabled and the secondary button is
 * optional.
 */
data class SomethingWentWrong(
    override val headerTextKey: TextKey,
    override val bodyTextKeys: ArrayList<TextKey>?,
    override val buttonTextKey: TextKey,
    override val secondaryButtonTextKey: TextKey?,
    override val errorCode: String
) : ApplianceState() {
    override val type = SetupStep.SOMETHING_WENT_WRONG
    override val isBackDisabled = true
}

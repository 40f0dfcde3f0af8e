/*
 * Error screen state that carries an error code and keeps back navigation disabled. The secondary
 * constructor turns a mixed list into a new list of text keys, and a null list stays null.
 */
package app.setup

import app.api.TextKey

data class SomethingWentWrong(
    override val headerTextKey: TextKey,
    override val bodyTextKeys: ArrayList<TextKey>?,
    override val buttonTextKey: TextKey,
    override val secondaryButtonTextKey: TextKey?,
    override val errorCode: String
) : ApplianceState() {
    override val type = SetupStep.SOMETHING_WENT_WRONG
    /**
     * The value is fixed, so no caller can enable back on this screen.
     */
    override val isBackDisabled = true

    /** Body lines given as a list of text keys (other items are left out). */
    constructor(
        headerTextKey: TextKey,
        bodyTexts: List<*>?,
        buttonTextKey: TextKey,
        secondaryButtonTextKey: TextKey?,
        errorCode: String
    ) : this(
        headerTextKey, bodyTexts?.filterIsInstanceTo(ArrayList<TextKey>()), buttonTextKey, secondaryButtonTextKey, errorCode
    )
}

/*
 * Dismissible ApplianceState for the UNSUPPORTED_CHARACTERS step, holding a header, optional body
 * lines, a primary and an optional secondary button key, and an error code.
 */
package app.setup

import app.api.TextKey

/**
 * The secondary constructor copies only the TextKey elements into a new ArrayList, so [k1, "x",
 * k2] becomes [k1, k2]; a null list stays null, and an empty list gives an empty ArrayList.
 */
data class UnsupportedCharactersState(
    override val headerTextKey: TextKey,
    override val bodyTextKeys: ArrayList<TextKey>?,
    override val buttonTextKey: TextKey,
    override val secondaryButtonTextKey: TextKey?,
    override val errorCode: String
) : ApplianceState() {
    override val type = SetupStep.UNSUPPORTED_CHARACTERS
    override val isDismissible = true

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

/*
 * Holds the title text of a help hero button.
 */
package app.help

import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings

data class OvenExpandedHeroButtonPresenterImpl(val title: String) {
    /**
     * Maps each HelpAction to its string key and resolves that key through ResourceStrings to get
     * the title.
     */
    constructor(labelResolver: LabelResolver, buttonType: HelpAction) : this(ResourceStrings.getString(when (buttonType) {
        HelpAction.STOP_ALARM -> Keys.keyOf("StopAlarm_Button")
        HelpAction.LEARN_MORE -> Keys.keyOf("LearnMore_Button")
        HelpAction.CONTACT_US -> Keys.keyOf("Button_ContactUs")
        HelpAction.LEARN_HOW -> Keys.keyOf("NorteRex_Button")
    }))
}

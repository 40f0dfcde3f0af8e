// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package resources

import app.api.TextKey
import app.text.TextKeys

/** Text keys for appliance kinds (keys are the names as the code spells them). */
object ApplianceTexts {
    fun hoodLabel(): TextKey = TextKeys.of("hoodLabel")
}

package prompt

import app.onboarding.ScreenId

/** A prompt shown over a flow ([kind] 11 asks to leave the household), or a screen of its own. */
class Prompt(val kind: Int = 0) : factory.TypedContent {
    var title: String? = null
    var message: String? = null
    var detail: String? = null
    override var screenType: ScreenId = ScreenId.NONE
}

package selfcleantext

import app.api.Keys
import app.connectivity2.LabelResolver
import selfclean.SelfCleanState

/** The texts of the self clean setting: its status (on, or off when none is running). */
class SelfCleanTextProvider(private val labelResolver: LabelResolver = LabelResolver()) {
    fun statusText(state: SelfCleanState?): String =
        labelResolver.getString(Keys.keyOf(if (state == SelfCleanState.ON) "rolevalue_IsOn" else "rolevalue_IsOff"), "")
}

/*
 * Draws the overview content through a lambda object that is called with the composer and changed
 * flags directly. It shows the text of the state's current value above three numbered buttons, and
 * each button reads the state only when tapped and passes that value to its own callback.
 */
package overview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.analytics.AnalyticsTracker
import app.ui11.composeInline
import router.Router
import screenstate.ScreenState

/**
 * The overview's content (app/device/ui/ApplianceComposable.kt, kind 0), a composable lambda object: the value
 * [state] holds, and three buttons that hand it to [onFirst], [onSecond] and [onThird].
 */
class OverviewContent(
    private val screenState: ScreenState,
    private val tracker: AnalyticsTracker,
    private val router: Router,
    private val state: MutableState<*>,
    private val onFirst: (Any?) -> Unit,
    private val onSecond: (Any?) -> Unit,
    private val onThird: (Any?) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composeInline(composer, changed) {
            Column {
                // A null value shows as empty text.
                Text(state.value?.toString().orEmpty())
                Row {
                    // Reading state.value inside onClick hands over the value at tap time, not the
                    // one seen at composition.
                    TextButton(onClick = { onFirst(state.value) }) { Text("1") }
                    TextButton(onClick = { onSecond(state.value) }) { Text("2") }
                    TextButton(onClick = { onThird(state.value) }) { Text("3") }
                }
            }
        }
    }
}

package app.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.capabilities2.WellbeingAc
import app.state.TimerSetting
import app.ui11.AppText
import theme.AppTheme

/**
 * The appliance part of the air conditioner's timer list (app.screens2.TimerListCard), in the shape
 * that card builds it ([ComposeScreenLambda] is the account screens' class): for
 * [applianceId], whose [timer] has no length set yet, the length picked in [selected], shown while
 * [timerVisible]. [setSheetState] is the sheet's setter for the appliance's next state; the tree
 * has no timer command for the air conditioner, so nothing here sends one.
 */
class ComposeScreenLambda2(
    private val applianceId: String,
    private val timer: TimerSetting,
    private val setSheetState: (WellbeingAc) -> Unit,
    private val timerVisible: Boolean,
    private val selected: MutableState<String?>,
) : (Composer, Int) -> Unit {

    private val body: @Composable () -> Unit = {
        val picked = selected.value
        if (timerVisible && picked != null) {
            Column(Modifier.fillMaxWidth().padding(AppTheme.spacing.medium)) {
                AppText(text = picked, color = AppTheme.colors.onSurface)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}

package app.handlers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.api.TextKey
import app.connectivity2.LabelResolver
import app.ui11.AppText
import theme.AppTheme
import wellbeing.RunState2

/**
 * The settings part of the air conditioner's timer sheet (app.screens2.TimerListCard): under the
 * [subHeader] (naming [applianceName]) the timer lengths of [options], one of them picked in
 * [selected]; the list shows only while [timerVisible]. [power] is the unit's power state, which
 * the sub header already follows.
 */
class SettingsScreenLambda(
    private val timerVisible: Boolean,
    private val power: RunState2,
    private val labels: LabelResolver,
    private val applianceName: String,
    private val selected: MutableState<String?>,
    private val subHeader: TextKey,
    private val options: List<String>,
) : (Composer, Int) -> Unit {

    private val body: @Composable () -> Unit = {
        Column(Modifier.fillMaxWidth().padding(AppTheme.spacing.medium)) {
            AppText(text = labels.getString(subHeader, applianceName), color = AppTheme.colors.onSurface)
            if (timerVisible) {
                options.forEach { option ->
                    Row(
                        Modifier.fillMaxWidth().selectable(selected = option == selected.value) { selected.value = option },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(selected = option == selected.value, onClick = { selected.value = option })
                        AppText(text = option, color = AppTheme.colors.onSurface)
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}

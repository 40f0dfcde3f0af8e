package app.billing.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import app.boost4.HoodFanSpeedViewModel
import app.boost4.HoodFanSpeedViewState
import app.boost4.saveFanSpeed
import hood.entity.HoodProgram
import app.brightness.BrightnessState
import app.brightness.FanLevel
import app.connectivity2.LabelResolver
import app.ui11.AppText
import app.ui11.ApplianceScreens
import theme.AppTheme

/**
 * The hood fan speed screen's bodies as compiled composable lambdas (a Function2 of the composer and
 * its flags). Kind 26: the whole body of [state] (the auto sense note while it is off, then one card
 * of rows per fan level group); the four-argument form: the rows of one group ([items]), the one
 * chosen in the view model's state marked, a tap choosing it and sending it to the hood.
 */
class SettingsComposables private constructor(
    private val items: List<*>,
    private val state: HoodFanSpeedViewState?,
    private val labelResolver: LabelResolver,
    private val viewModel: HoodFanSpeedViewModel,
    private val kind: Int,
) : (Composer, Int) -> Unit {

    constructor(items: ArrayList<*>, brightnessState: BrightnessState, labelResolver: LabelResolver, viewModel: HoodFanSpeedViewModel) :
        this(items, null, labelResolver, viewModel, 0)

    constructor(state: HoodFanSpeedViewState, labelResolver: LabelResolver, viewModel: HoodFanSpeedViewModel, kind: Int) :
        this(state.fanLevelGroups, state, labelResolver, viewModel, kind)

    private val body: @Composable () -> Unit = { Body() }

    override fun invoke(composer: Composer, changed: Int) {
        composableLambdaInstance(-1187445264 + kind, true, body).invoke(composer, changed)
    }

    @Composable
    private fun Body() {
        if (kind == 26 && state != null) {
            Column(modifier = Modifier.fillMaxWidth()) {
                if (state.shouldShowAutoSenseDeactivated) {
                    ApplianceScreens.showAutoSenseDeactivatedNote(labelResolver)
                }
                items.forEach { group ->
                    val rows = (group as? List<*>)?.let { ArrayList(it) } ?: arrayListOf(group)
                    ApplianceScreens.ApplianceListScreen(rows, viewModel, BrightnessState(), labelResolver)
                }
            }
        } else {
            val selected = viewModel.getState().selectedFanLevel
            Column(modifier = Modifier.fillMaxWidth().selectableGroup()) {
                items.filterIsInstance<FanLevel>().forEach { level ->
                    Row(
                        modifier = Modifier.fillMaxWidth().selectable(
                            selected = level == selected,
                            role = Role.RadioButton,
                            onClick = {
                                // Choosing a level sends it to the hood (the view model's saveFanSpeed, with the
                                // hood's program of that level).
                                viewModel.updateState { it.copy(selectedFanLevel = level) }
                                viewModel.getState().hoodPrograms.filterIsInstance<HoodProgram>()
                                    .firstOrNull { it.fanLevel == level }?.let { viewModel.saveFanSpeed(it) }
                            },
                        ),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(selected = level == selected, onClick = null)
                        AppText(text = labelResolver.getString(level.text()), style = AppTheme.typography.body)
                    }
                }
            }
        }
    }
}

package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.appliance.operating.OperatingState
import app.care.actions.CareViewModel
import app.internal.MelroZaModel
import app.reader.FavoriteEditViewModel
import app.ui11.capabilities
import care.SolroNixViewState
import control.SettingsAppliance
import kotlin.jvm.functions.Function1
import labels.Labels

/**
 * The settings section of a care appliance in the shape that app.appliance.ui4.ApplianceCardLambda
 * calls (app.screens2's SettingsSection is a file facade that Kotlin cannot call
 * as an object), with an explicit composer.
 */
object SettingsSection2 {

    /**
     * The care appliance that [viewModel] holds: its name ([statusModel]), its run state (when
     * [operatingState] is given), its alerts, the values of its own setting (when it offers one and
     * [onSettingChange] is given: picking a value hands the option holding it to [onSettingChange])
     * and its command buttons (a tap hands the button's command to [onAction]). [favorites] and
     * [flag] are taken as given.
     */
    @JvmStatic
    fun render(
        viewModel: CareViewModel,
        navController: NavHostController,
        statusModel: MelroZaModel,
        operatingState: OperatingState?,
        onSettingChange: Function1<Any?, Any?>?,
        onAction: Function1<Any?, Any?>,
        favorites: FavoriteEditViewModel,
        flag: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = compose(composer, changed) {
        Section(viewModel, statusModel, operatingState, onSettingChange, onAction)
    }

    @Composable
    private fun Section(
        viewModel: CareViewModel,
        statusModel: MelroZaModel,
        operatingState: OperatingState?,
        onSettingChange: Function1<Any?, Any?>?,
        onAction: Function1<Any?, Any?>,
    ) {
        val state by viewModel.state.collectAsState()
        val appliance = (state as? SolroNixViewState)?.appliance
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(statusModel.getApplianceName())
            // The run state's label key is its entry's name.
            if (operatingState != null) Text(Labels.forKey(operatingState.status.name), Modifier.padding(top = 4.dp))
            statusModel.statuses.forEach { alert ->
                Text(Labels.forKey(alert.alarmType.name), Modifier.padding(top = 4.dp))
            }
            val setting = (appliance as? SettingsAppliance)?.optionSetting()
            if (setting != null && onSettingChange != null) {
                Text(Labels.forKey(setting.key), Modifier.padding(top = 12.dp))
                setting.keys.forEach { key ->
                    Row(
                        Modifier.fillMaxWidth().clickable(enabled = setting.isEnabled()) { onSettingChange.invoke(setting.withValue(key)) },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(selected = key == setting.value, onClick = null, enabled = setting.isEnabled())
                        Text(Labels.forKey(key), Modifier.padding(start = 16.dp))
                    }
                }
            }
            val buttons = appliance?.capabilities()?.commandButtons().orEmpty()
            if (buttons.isNotEmpty()) {
                Row(Modifier.fillMaxWidth().padding(top = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    buttons.forEach { button ->
                        Button(onClick = { onAction.invoke(button.type) }, enabled = button.isEnabled, modifier = Modifier.weight(1f)) {
                            Text(Labels.forKey(button.labelKey))
                        }
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, changed: Int, body: @Composable () -> Unit) {
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
    }
}

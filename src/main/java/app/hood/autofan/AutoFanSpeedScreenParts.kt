package app.hood.autofan

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.lifecycle.viewModelScope
import app.api.Keys
import app.connectivity2.LabelResolver
import app.ui11.AppText
import appliance.AutoFanSpeed
import components.AppButton
import kotlinx.coroutines.launch
import theme.AppTheme

/**
 * The body of the hood's auto fan speed screen: one choice per auto fan speed (its label key is
 * the speed's name), the chosen one of [state] marked, and the chosen speed's description below.
 * Choosing a speed hands it to [vm] as an [AutoFanSpeedSelection].
 */
@Composable
fun AutoFanSpeedContent(labelResolver: LabelResolver, state: HoodAutoFanSpeedViewState, vm: HoodAutoFanSpeedViewModel) {
    Column(modifier = Modifier.fillMaxWidth().selectableGroup()) {
        AutoFanSpeed.entries.forEach { speed ->
            val isSelected = state.selectedAutoFanSpeed == speed
            Row(
                modifier = Modifier.fillMaxWidth().selectable(
                    selected = isSelected,
                    enabled = !state.isApplianceUnavailable,
                    role = Role.RadioButton,
                    onClick = { vm.dispatch(AutoFanSpeedSelection(0, speed, vm)) },
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = isSelected, onClick = null, enabled = !state.isApplianceUnavailable)
                AppText(text = labelResolver.getString(speed.name), style = AppTheme.typography.body)
            }
        }
        if (state.selectedAutoFanSpeedDescription.isNotEmpty()) {
            AppText(
                modifier = Modifier.padding(top = AppTheme.dimens.medium),
                text = state.selectedAutoFanSpeedDescription,
                style = AppTheme.typography.body,
            )
        }
    }
}

/** The bottom bar of the hood's auto fan speed screen: the save button, which sends the chosen speed to the hood. */
@Composable
fun AutoFanSpeedBottomBar(labelResolver: LabelResolver, state: HoodAutoFanSpeedViewState, vm: HoodAutoFanSpeedViewModel) {
    AppButton(
        modifier = Modifier.fillMaxWidth().padding(AppTheme.dimens.medium),
        text = labelResolver.getString(Keys.keyOf("Save_Button")),
        enabled = !state.isApplianceUnavailable,
        loading = state.progress,
        onClick = { vm.viewModelScope.launch { vm.saveAutoFanSpeed() } },
    )
}

package app.ui11

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.reader.FavoriteEditViewModel
import app.reader.ListItemSpec
import app.status.StatusInfo
import scopes.ScopeHolder
import wellbeing.AirQualityType
import wellbeing.ApplianceModeValue
import wellbeing.ButtonVariant
import wellbeing.WellbeingAirPurifier

/**
 * The device screens in the compiled form in which the start's Java lambdas call them (explicit
 * Composer and changed flags). No file describes their layout: each is the plainest form its
 * callers allow, a column of what it is given, whose rows call the given callbacks.
 */
object DeviceScreens {
    /** The favorite's name: a text field that reports each edit to [onChange]; [onBack] leaves. */
    @JvmStatic
    fun FavoriteNameScreen(
        presenter: ActionViewModel,
        navController: NavController,
        deviceName: String,
        onBack: Function0<*>,
        onChange: Function1<Any?, *>,
        viewModel: FavoriteEditViewModel,
        composer: Composer,
        changed: Int,
    ) {
        composeInline(composer, changed) {
            var name by remember { mutableStateOf(deviceName) }
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                OutlinedTextField(
                    value = name,
                    onValueChange = { name = it; onChange.invoke(it) },
                    modifier = Modifier.fillMaxWidth(),
                )
                TextButton(onClick = { onBack.invoke() }) { Text("") }
            }
        }
    }

    /** A list of swing modes headed by [title]: a tap on a row reports the title and the mode to [onChange]. */
    @JvmStatic
    fun SwingModeSelector(
        navController: NavController,
        title: String,
        selected: ApplianceModeValue,
        options: List<*>,
        onChange: Function2<Any?, Any?, *>,
        enabled: Boolean,
        onSelect: Function1<Any?, *>?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        composeInline(composer, changed) { OptionList(title, selected, options, onChange, enabled, onSelect) }
    }

    /** A list of air quality kinds headed by [title], as [SwingModeSelector]. */
    @JvmStatic
    fun AirQualitySelector(
        navController: NavController,
        title: String,
        selected: AirQualityType,
        options: List<*>,
        onChange: Function2<Any?, Any?, *>,
        enabled: Boolean,
        onSelect: Function1<Any?, *>?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        composeInline(composer, changed) { OptionList(title, selected, options, onChange, enabled, onSelect) }
    }

    @androidx.compose.runtime.Composable
    private fun OptionList(
        title: String,
        selected: Any?,
        options: List<*>,
        onChange: Function2<Any?, Any?, *>,
        enabled: Boolean,
        onSelect: Function1<Any?, *>?,
    ) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(title)
            for (option in options) {
                val row = if (enabled) Modifier.fillMaxWidth().clickable {
                    onChange.invoke(title, option)
                    onSelect?.invoke(option)
                } else Modifier.fillMaxWidth()
                Text(if (option == selected) "• $option" else option.toString(), modifier = row.padding(vertical = 8.dp))
            }
        }
    }

    /**
     * The favorite's settings: a switch for [enabled] (its changes go to [onToggle]), a row that
     * opens the name ([onChange]) and one that picks ([onSelect]); shown while [visible].
     */
    @JvmStatic
    fun FavoriteSettingsScreen(
        presenter: ActionViewModel,
        navController: NavController,
        variant: ButtonVariant,
        enabled: Boolean,
        visible: Boolean,
        onEvent: Function1<Any?, *>,
        onChange: Function0<*>,
        onSelect: Function1<Any?, *>,
        onToggle: Function1<Any?, *>,
        viewModel: FavoriteEditViewModel,
        flag: Boolean,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) {
        composeInline(composer, changed) {
            if (visible) {
                Column(Modifier.fillMaxWidth().padding(16.dp)) {
                    Switch(checked = enabled, onCheckedChange = { onToggle.invoke(it) })
                    Text("", modifier = Modifier.fillMaxWidth().clickable { onChange.invoke() }.padding(vertical = 8.dp))
                    Text("", modifier = Modifier.fillMaxWidth().clickable { onSelect.invoke(flag) }.padding(vertical = 8.dp))
                }
            }
        }
    }

    /** The purifier's status: its name, shown while [visible] holds true. */
    @JvmStatic
    fun PurifierStatusContent(
        purifier: WellbeingAirPurifier,
        viewModel: ActionViewModel,
        favoriteEditViewModel: FavoriteEditViewModel,
        spec: ListItemSpec,
        scope: ScopeHolder,
        visible: MutableState<*>,
        barVisible: MutableState<*>,
        flag: Boolean,
        composer: Composer,
        changed: Int,
    ) {
        composeInline(composer, changed) {
            if (visible.value != false) {
                Column(Modifier.fillMaxWidth().padding(16.dp)) { Text(purifier.name) }
            }
        }
    }

    /** The purifier's section: its name; a tap calls [onClick]. */
    @JvmStatic
    fun AirPurifierSection(
        viewModel: ActionViewModel,
        purifier: WellbeingAirPurifier,
        labels: LabelResolver,
        enabled: Boolean,
        status: StatusInfo,
        onEvent: Function1<Any?, *>,
        onClick: Function0<*>,
        composer: Composer,
        changed: Int,
    ) {
        composeInline(composer, changed) {
            val row = if (enabled) Modifier.fillMaxWidth().clickable { onClick.invoke() } else Modifier.fillMaxWidth()
            Text(purifier.name, modifier = row.padding(16.dp))
        }
    }

    /**
     * The air purifier's expanded view (route "airPurifierExpandedViewRoute/{id}"): a back row
     * ([onBack]) over the purifiers' remote screen (app.coroutine.timed.PurifierRemoteScreen: power,
     * mode, fan speed, air quality, filter); a tap on a reading opens its detail ([onOpen]).
     */
    @JvmStatic
    fun DeviceDetailScreen(
        host: ActionViewModel,
        navController: NavHostController,
        applianceId: String,
        onBack: Function0<*>,
        onOpen: Function1<Any?, *>,
        viewModel: FavoriteEditViewModel,
        composer: Composer,
        changed: Int,
    ) {
        composeInline(composer, changed) {
            Column(Modifier.fillMaxWidth()) {
                TextButton(onClick = { onBack.invoke() }) { Text("") }
                app.coroutine.timed.PurifierRemoteScreen(applianceId, { onOpen.invoke(it) })
            }
        }
    }
}

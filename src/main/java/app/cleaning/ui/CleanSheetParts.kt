package app.cleaning.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.appliance32.SetCleaningOption
import app.appliance32.SetCleaningType
import app.appliance32.SetMopRoute
import app.appliance32.SetMoppingMode
import app.appliance32.SetSelfCleanAction
import app.appliance32.SetVaccumMode
import app.connectivity2.LabelResolver
import app.dalvolia.VacuumStatusHelper
import app.map.ConnectionState
import app.presets.SetPresetAction
import app.presets.SetPresetItemAction
import app.result.RvcApplianceController
import cleaning.Alignment
import cleaning.ApplianceWrapper
import cleaning.CleaningRepetition
import cleaning.CleaningType
import cleaning.DesiredSelfClean
import cleaning.Gravity2
import cleaning.MopRoute
import cleaning.Platform
import kotlinx.coroutines.CoroutineScope

// The handlers and slots of the robot's clean sheet (CleanSheetContent) that live beside it.

/**
 * A room's setting was changed in the clean sheet: [setting] is the room's settings after it, in
 * the map [mapId] of the robot [applianceId] (the change of a setting that no preset command of the
 * room carries: its mop route, passes or mode).
 */
data class ZoneSettingChanged(val applianceId: String, val mapId: Int?, val setting: ConnectionState)

/**
 * A value picked for the room [setting] in the map chosen in [selectedMapId]; [kind] is the field
 * it sets: 0 suction (the room's preset power), 1 mop level (the room's preset mop setting: off, or
 * on at the low level), 2 mop route, 3 passes, 4 mode.
 */
class ZoneSettingSelected(
    private val selectedMapId: androidx.compose.runtime.MutableState<Int?>,
    private val actions: ActionViewModel,
    private val robot: ApplianceWrapper,
    private val setting: ConnectionState,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val power = value as Gravity2
                actions.dispatch(SetPresetItemAction(robot.applianceId, setting.id, setting.copy(suctionLevel = power), power))
            }
            1 -> {
                val level = value as Alignment
                val platform = if (level == Alignment.Off || level == Alignment.NotSet) Platform.Off else Platform.Low
                actions.dispatch(SetPresetAction(robot.applianceId, setting.id, setting.copy(mopLevel = level), platform))
            }
            2 -> actions.dispatch(ZoneSettingChanged(robot.applianceId, selectedMapId.value, setting.copy(mopRoute = value as MopRoute)))
            3 -> actions.dispatch(ZoneSettingChanged(robot.applianceId, selectedMapId.value, setting.copy(repetition = (value as CleaningRepetition).frequency)))
            else -> actions.dispatch(ZoneSettingChanged(robot.applianceId, selectedMapId.value, setting.copy(cleaningType = value as CleaningType)))
        }
    }
}

/**
 * A value picked for the robot's whole run; [kind] is the setting it sets: 0 mode, 1 suction,
 * 2 mop level, 3 mop route, 4 where to clean (how the run covers the floor).
 */
class GlobalSettingSelected(
    private val actions: ActionViewModel,
    private val robot: ApplianceWrapper,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val id = robot.applianceId
        when (kind) {
            0 -> actions.dispatch(SetCleaningType(id, value as CleaningType))
            1 -> actions.dispatch(SetVaccumMode(id, value as Gravity2))
            2 -> actions.dispatch(SetMoppingMode(id, value as Alignment))
            3 -> actions.dispatch(SetMopRoute(id, value as MopRoute))
            else -> actions.dispatch(SetCleaningOption(id, value as CleaningRepetition))
        }
    }
}

/**
 * The self-clean sheet's body: a tab per action the robot's station can take ([selectedTab],
 * shared with the sheet's buttons), the chosen action's current mode and what the station is
 * doing now.
 */
@Suppress("UNUSED_PARAMETER")
class SelfCleanFooter(
    private val limitHeight: Boolean,
    private val labels: LabelResolver,
    private val controller: RvcApplianceController,
    private val selectedTab: MutableIntState,
    private val scope: CoroutineScope,
    private val setSheetState: (Boolean) -> Unit,
    private val navigator: NavController,
    private val dialogTag: String,
    private val actions: ActionViewModel,
    private val robot: ApplianceWrapper,
) : (Composer, Int) -> Unit {

    private val body: @Composable () -> Unit = {
        val options = DesiredSelfClean.options(robot.mopAttached == true)
        val tab = selectedTab.intValue.coerceIn(0, options.size - 1)
        Column(Modifier.fillMaxWidth()) {
            TabRow(selectedTabIndex = tab) {
                options.forEachIndexed { index, option ->
                    Tab(
                        selected = index == tab,
                        onClick = { selectedTab.intValue = index },
                        text = { Text(option.name) },
                    )
                }
            }
            Text(controller.getSelfCleanModeLabel(options[tab]), Modifier.padding(16.dp))
            controller.getSelfCleanDescription()?.let { Text(labels.getString(it), Modifier.padding(horizontal = 16.dp)) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}

/**
 * The header of the map picker: the name of the map the robot cleans now, while the map is
 * shown ([showMap]).
 */
@Suppress("UNUSED_PARAMETER")
class MapToggleContent(
    private val showMap: Boolean,
    private val labels: LabelResolver,
    private val actions: ActionViewModel,
    private val robot: ApplianceWrapper,
) : (BoxScope, Composer, Int) -> Unit {

    private val body: @Composable () -> Unit = {
        val current = VacuumStatusHelper.selectedZone(robot)
        if (showMap && current != null) {
            Row(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(current.name.orEmpty())
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

/** The self-clean sheet's button: asks the station for the action of the chosen tab, then closes the sheet. */
internal class SelfCleanStart(
    private val actions: ActionViewModel,
    private val robot: ApplianceWrapper,
    private val selectedTab: MutableIntState,
    private val setSheetState: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val options = DesiredSelfClean.options(robot.mopAttached == true)
        val action = options[selectedTab.intValue.coerceIn(0, options.size - 1)]
        actions.dispatch(SetSelfCleanAction(robot.applianceId, action))
        setSheetState(false)
    }
}

/** The button of the self-clean sheet ([SelfCleanStart]), labelled [label]. */
@Composable
internal fun SelfCleanButton(label: String, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(16.dp)) { Text(label) }
}

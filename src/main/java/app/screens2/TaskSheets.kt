package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.api.Keys
import wellbeing.WellbeingCapabilities
import app.care.debugmenu.AppState
import app.map.ActiveItem
import app.navigation4.ScreenType
import app.task.TaskItem
import app.task3.AcTaskProperties
import app.task3.RvcGeneralTaskProperties
import app.tasks.flow.UpdateTask
import app.ui11.AppText
import aircon.GalriRixType
import org.koin.androidx.compose.koinViewModel
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor
import theme.AppTheme
import app.screens2.FanSpeedDetailScreen as fanSpeedDetailScreen
import app.screens2.PassesSheet as passesSheet

// The task sheets of the task screen (app/screen2/TaskSheetContent.kt) under the names it calls them by.

/** A task setting sheet's frame: its [title], its [content], and a close button that runs [onClose]. */
@Composable
fun TaskSheetFrame(title: String, onClose: () -> Unit, content: @Composable () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        AppText(text = title, style = AppTheme.typography.titleMedium)
        content()
        TextButton(onClick = onClose) { AppText(text = resolveText("Close_Button")) }
    }
}

/** One setting of a task sheet: its [label] and its [value]. */
@Composable
private fun SettingRow(label: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        AppText(text = label, style = AppTheme.typography.body)
        AppText(text = value, style = AppTheme.typography.body, color = AppTheme.colors.secondaryText)
    }
}

/** The settings [task] holds for its appliance: each setting of its properties, by name. */
@Composable
fun TaskSettingsList(task: TaskItem?) {
    val properties = task?.applianceProperties
    if (properties == null) {
        AppText(text = resolveText("Task_NoSettings"))
        return
    }
    propertyValues(properties).forEach { (name, value) -> SettingRow(resolveText(name), value) }
}

/** The settings of the room [roomId] of map [mapId] in the robot task [task]. */
@Composable
fun TaskRoomSettings(mapId: Int?, roomId: Int?, task: TaskItem?) {
    val properties = task?.applianceProperties as? RvcGeneralTaskProperties
    val map = properties?.maps?.filterIsInstance<ActiveItem>()?.find { it.id == mapId }
    val room = map?.states?.find { it.id == roomId }
    if (room == null) {
        TaskSettingsList(task)
        return
    }
    AppText(text = room.name, style = AppTheme.typography.body)
    SettingRow(resolveText("CleaningType"), room.cleaningType.name)
    SettingRow(resolveText("MopLevel"), room.mopLevel.name)
    SettingRow(resolveText("SuctionLevel"), room.suctionLevel.name)
    SettingRow(resolveText("Repetition"), room.repetition.name)
    SettingRow(resolveText("MopRoute"), room.mopRoute.name)
}

/** The properties of [properties] (a task's settings) as name and value, in their constructor's order; unset ones left out. */
private fun propertyValues(properties: Any): List<Pair<String, String>> {
    val members = properties::class.memberProperties.associateBy { it.name }
    val order = properties::class.primaryConstructor?.parameters?.mapNotNull { it.name } ?: members.keys.toList()
    return order.mapNotNull { name ->
        val value = members[name]?.getter?.call(properties) ?: return@mapNotNull null
        name to value.toString()
    }
}

/** The fan speed sheet of a task. */
object FanSpeedScreens {
    @Composable
    fun FanSpeedDetailScreen(tasks: TaskItem?, onNavBack: () -> Any?) = fanSpeedDetailScreen(tasks) { onNavBack() }
}

/** The status sheet of a task: its settings, and back. */
object StatusScreens {
    @Composable
    fun StatusScreen(task: TaskItem?, onNavBack: () -> Any?) {
        TaskSheetFrame(task?.title.orEmpty(), { onNavBack() }) { TaskSettingsList(task) }
    }
}

/** The passes sheet of a robot task's room. */
object MainScreens {
    @Composable
    fun PassesSheet(mapId: Int?, floorId: Int?, taskItem: TaskItem?, setCurrentSheetType: (Any?) -> Unit) =
        passesSheet(mapId, floorId, taskItem, setCurrentSheetType)
}

/** The map sheet of a robot task: its rooms and their settings; closing hides the sheet or leaves the screen. */
@Composable
fun RemoteMapSheet(navController: NavController, task: TaskItem?, visible: Boolean, setSheetState: (Boolean) -> Unit) {
    val properties = task?.applianceProperties as? RvcGeneralTaskProperties
    TaskSheetFrame(resolveText("Map_Header"), { closeSheet(navController, visible, setSheetState) }) {
        properties?.maps?.filterIsInstance<ActiveItem>()?.forEach { map ->
            AppText(text = map.name.orEmpty(), style = AppTheme.typography.body)
            map.states?.forEach { room -> TaskRoomSettings(map.id, room.id, task) }
        } ?: TaskSettingsList(task)
    }
}

/** Hides the sheet when it is one ([visible]); otherwise leaves the screen. */
fun closeSheet(navController: NavController, visible: Boolean, setSheetState: (Boolean) -> Unit) {
    if (visible) setSheetState(false) else navController.popBackStack()
}

/**
 * The air swing picker of an air conditioner task: the swing types, [swing] chosen; a choice
 * stores the task being edited with it, then [onAction] runs (it closes the sheet).
 */
object TaskRouter {
    @Composable
    fun ModeSelection(
        applianceId: String,
        swing: GalriRixType,
        capabilities: WellbeingCapabilities,
        project: Any?,
        screenType: ScreenType,
        taskId: String,
        onAction: () -> Any?,
    ) {
        val viewModel: ActionViewModel = koinViewModel()
        val state by viewModel.state.collectAsState()
        val task = (state as? AppState)?.taskState?.taskItem?.takeIf { it.uniqueId == taskId }
        TaskSheetFrame(resolveText("GalriRix_Header"), { onAction() }) {
            GalriRixType.entries.forEach { type ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable {
                        val properties = task?.applianceProperties as? AcTaskProperties
                        if (task != null && properties != null) {
                            viewModel.onAction(UpdateTask(task.copy(properties = properties.copy(galriRix = type))))
                        }
                        onAction()
                    },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = type == swing, onClick = null)
                    AppText(text = resolveText(type.name))
                }
            }
        }
    }
}

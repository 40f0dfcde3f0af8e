package app.screen2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavController
import app.screens2.ModeScreens
import app.screens2.TaskRoomSettings
import app.screens2.TaskSettingsList
import app.screens2.TaskSheetFrame
import app.screens2.closeSheet
import app.screens2.resolveText
import app.task.BaseState
import app.task.TaskItem
import app.tasks.flow.LifetimeContinuation
import app.ui10.RemoteScreens
import app.screens2.RemoteModeSheet as remoteModeSheet
import app.screens2.VacuumSettingsSheet as vacuumSettingsSheet
import app.screens2.VacuumSheet as vacuumSheet

// What the task sheet content (TaskSheetContent.kt) reads and calls.

/** The task being edited. */
val LifetimeContinuation.item: TaskItem? get() = taskItem

/** The task's unique id, in the getter form the sheet calls. */
fun TaskItem.getUniqueId(): String = uniqueId

/** The modes sheet of a task: its settings; closing hides the sheet ([visible]) or leaves the screen. */
@Composable
fun ModeScreens.ModeScreen(navController: NavController, task: TaskItem?, visible: Boolean, setSheetState: (Boolean) -> Unit) {
    TaskSheetFrame(resolveText("Modes_Header"), { closeSheet(navController, visible, setSheetState) }) { TaskSettingsList(task) }
}

/** The remote status sheet of a task (remote/RemoteScreens.kt). */
@Composable
fun RemoteScreens.statusScreen(task: TaskItem?, onNavBack: () -> Any?) = remote.statusScreen(task, { onNavBack() }, currentComposer, 0)

/** The remote mode sheet of a task (remote/RemoteScreens.kt). */
@Composable
fun RemoteScreens.modeScreen(task: TaskItem?, onNavBack: () -> Any?) = remote.modeScreen(task, { onNavBack() }, currentComposer, 0)

/** The remote fan speed sheet of a task (remote/RemoteScreens.kt). */
@Composable
fun RemoteScreens.fanSpeedScreen(task: TaskItem?, onNavBack: () -> Any?) = remote.fanSpeedScreen(task, { onNavBack() }, currentComposer, 0)

/** The room sheet that app/screens2/AirQualityComposables.kt names for a robot task's room: the room's settings. */
object AirQualityComposablesCalls {
    @Composable
    fun RemoteModeSheet(mapId: Int?, roomId: Int?, task: TaskItem?, setCurrentSheetType: (Any?) -> Unit) {
        TaskSheetFrame(resolveText("Room_Header"), { setCurrentSheetType(null) }) { TaskRoomSettings(mapId, roomId, task) }
    }
}

/** The vacuum sheet of a robot task (app/screens2/HouseholdScreens.kt's VacuumSettingsSheet). */
object HouseholdScreensCalls {
    @Composable
    fun VacuumSheet(navController: NavController, task: TaskItem?, visible: Boolean, setSheetState: (Boolean) -> Unit) =
        vacuumSettingsSheet(navController, task, visible, setSheetState)
}

/** The room cleaning type sheet of a robot task (app/screens2/InviteScreens.kt). */
object InviteScreensCalls {
    @Composable
    fun VacuumSheet(mapId: Int?, roomId: Int?, task: TaskItem?, setCurrentSheetType: (BaseState?) -> Unit) =
        vacuumSheet(mapId, roomId, task, setCurrentSheetType)
}

/** The room sheet that app/screens2/ShoppingScreens.kt names for a robot task's room: the room's settings. */
object ShoppingScreensCalls {
    @Composable
    fun WellbeingCheckSheet(mapId: Int?, roomId: Int?, task: TaskItem?, setCurrentSheetType: (Any?) -> Unit) {
        TaskSheetFrame(resolveText("Room_Header"), { setCurrentSheetType(null) }) { TaskRoomSettings(mapId, roomId, task) }
    }
}

/** The room sheet that app.screens2.ScreenLayout names for a robot task's room: the room's settings. */
object ScreenLayoutCalls {
    @Composable
    fun Map3DSheet(mapId: Int?, roomId: Int?, task: TaskItem?, setCurrentSheetType: (Any?) -> Unit) {
        TaskSheetFrame(resolveText("Room_Header"), { setCurrentSheetType(null) }) { TaskRoomSettings(mapId, roomId, task) }
    }
}

/** The check sheet of a task (under the name app.screens2.SurfaceLayout, a file facade): its settings; closing hides the sheet ([visible]) or leaves the screen. */
object SurfaceLayoutCalls {
    @Composable
    fun WellbeingCheckSheet(navController: NavController, task: TaskItem?, visible: Boolean, setSheetState: (Boolean) -> Unit) {
        TaskSheetFrame(task?.title.orEmpty(), { closeSheet(navController, visible, setSheetState) }) { TaskSettingsList(task) }
    }
}

package app.duration

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.screens2.TaskRoomSettings
import app.screens2.TaskSheetFrame
import app.screens2.resolveText
import app.task.TaskItem

/**
 * The duration sheet of a robot task's room ([mapId], [roomId]): the room's settings. Closing
 * goes back to the task's sheet list ([setCurrentSheetType] null) and hides the sheet when it is
 * one ([visible]); otherwise it leaves the screen.
 */
@Composable
fun DurationSheet(
    mapId: Int?,
    roomId: Int?,
    navController: NavController,
    task: TaskItem?,
    visible: Boolean,
    setSheetState: (Boolean) -> Unit,
    setCurrentSheetType: (Any?) -> Unit,
) {
    TaskSheetFrame(resolveText("Duration_Header"), {
        setCurrentSheetType(null)
        if (visible) setSheetState(false) else navController.popBackStack()
    }) { TaskRoomSettings(mapId, roomId, task) }
}

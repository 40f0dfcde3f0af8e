package app.wrapper

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.api.Keys
import app.connectivity2.ResourceStrings
import app.snackbar.SnackbarController
import app.tasks.TaskItem

/**
 * The task detail in compiled form, as app/navigation9/SheetRoute.kt calls it (the [composer] and
 * [changed] flags last): it shows [TaskDetailContent].
 */
fun TaskDetailScreen(
    snackbarController: SnackbarController, navController: NavHostController, task: TaskItem,
    onMessage: (Any?) -> Any?, onError: (Any?) -> Any?, onTrack: (Any?) -> Any?, onNavigate: (Any?) -> Any?,
    onTaskAction: (Any?) -> Any?, settings: List<*>, composer: Composer, changed: Int,
) {
    val body: @Composable () -> Unit = {
        TaskDetailContent(task, settings, onMessage, onError, onTrack, onNavigate, onTaskAction)
    }
    composer.startReplaceGroup(-1419533264)
    composableLambdaInstance(-1419533264, true, body).invoke(composer, 0)
    composer.endReplaceGroup()
}

/**
 * A task: its title and the settings shown with it (opening it is tracked, [onTrack]); a tap on
 * the title runs the task's action ([onTaskAction]) and tells it ([onMessage]), a tap on a setting
 * opens the route that it names ([onNavigate]), and the last row reports the task id as an error
 * message ([onError]).
 */
@Composable
fun TaskDetailContent(
    task: TaskItem,
    settings: List<*>,
    onMessage: (Any?) -> Any?,
    onError: (Any?) -> Any?,
    onTrack: (Any?) -> Any?,
    onNavigate: (Any?) -> Any?,
    onTaskAction: (Any?) -> Any?,
) {
    LaunchedEffect(task.id) { onTrack("task_detail_view") }
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(
            task.title,
            modifier = Modifier.fillMaxWidth().clickable {
                onTaskAction(task)
                onMessage(task.title)
            }.padding(vertical = 8.dp),
        )
        settings.forEach { setting ->
            Text(setting.toString(), modifier = Modifier.fillMaxWidth().clickable { onNavigate(setting) }.padding(vertical = 8.dp))
        }
        Text(
            ResourceStrings.resolve(Keys.of("Task_Report_Problem")),
            modifier = Modifier.fillMaxWidth().clickable { onError(task.id) }.padding(vertical = 8.dp),
        )
    }
}

@file:JvmName("TaskComposables")
package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.task.TaskItem

/**
 * A task's row (app/dispatch3/DispatchFunction.java, variant 3): its title and appliance; a tap hands the task to
 * [onEdit], its switch (on while the task is enabled) hands the task and the new value to [onToggle], its delete
 * button hands the task to [onDelete].
 */
@Composable
fun taskItemContent(
    task: TaskItem,
    navController: NavController,
    onToggle: (Any?, Any?) -> Unit,
    onEdit: (Any?) -> Unit,
    onDelete: (Any?) -> Unit,
) {
    Row(Modifier.fillMaxWidth().clickable { onEdit(task) }.padding(8.dp)) {
        Column(Modifier.weight(1f)) {
            Text(task.title)
            task.applianceName?.let { Text(it) }
        }
        Switch(checked = task.isEnabled, onCheckedChange = { onToggle(task, it) })
        TextButton(onClick = { onDelete(task) }) { Text("×") }
    }
}

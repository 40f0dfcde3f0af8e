package viewmodel

import androidx.compose.runtime.mutableStateOf

/** The tasks screen's view model: holds the tasks that the user confirmed last. */
open class DeviceViewModel {
    val confirmedTasks = mutableStateOf<List<*>>(emptyList<Any?>())

    fun confirmTasks(tasks: List<*>) {
        confirmedTasks.value = tasks
    }
}

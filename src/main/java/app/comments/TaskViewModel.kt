package app.comments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.actions2.ActionViewModel

/** The task edit view model of the app's store ([actionViewModel]). */
class TaskViewModel(val actionViewModel: ActionViewModel) : TaskEditViewModel2()

/** Makes [TaskViewModel]s over [actionViewModel]. */
class TaskViewModelFactory(private val actionViewModel: ActionViewModel) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = TaskViewModel(actionViewModel) as T
}

package app.fridge.holidaytask

import androidx.lifecycle.viewModelScope
import app.di.lambdas.DateTimePickerData
import app.task.TaskItem
import kotlinx.coroutines.launch

/**
 * The holiday task editor's callbacks, by [kind]: 25 runs once the picked range has passed the
 * checks and saves the task with the picked [time]; 26 saves the
 * edited [item].
 */
internal class HolidayTaskCallback(
    private val kind: Int,
    private val viewModel: HolidayTaskViewModel,
    private val time: DateTimePickerData?,
    private val item: TaskItem? = null,
) : () -> Unit {
    /** Kind 26: [item] is the task with the edited title, start and end (SubmitAction). */
    constructor(kind: Int, viewModel: HolidayTaskViewModel, item: TaskItem) : this(kind, viewModel, null, item)

    override fun invoke() {
        when (kind) {
            25 -> {
                viewModel.onEvent(time!!)
                viewModel.viewModelScope.launch { viewModel.saveSelectedTime() }
            }
            26 -> viewModel.viewModelScope.launch { viewModel.saveTaskItem(item!!) }
            else -> Unit
        }
    }
}

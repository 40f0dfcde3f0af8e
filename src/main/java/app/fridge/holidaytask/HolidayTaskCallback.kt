package app.fridge.holidaytask

import androidx.lifecycle.viewModelScope
import app.di.lambdas.DateTimePickerData
import kotlinx.coroutines.launch

/**
 * The holiday task editor's callbacks, by [kind]: 25 runs once the picked range has passed the
 * checks and saves the task with the picked [time].
 */
internal class HolidayTaskCallback(
    private val kind: Int,
    private val viewModel: HolidayTaskViewModel,
    private val time: DateTimePickerData,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            25 -> {
                viewModel.onEvent(time)
                viewModel.viewModelScope.launch { viewModel.saveSelectedTime() }
            }
            else -> Unit
        }
    }
}

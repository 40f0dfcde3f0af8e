package app.fridge.holidaytask

import app.comments.TaskAction
import app.di.lambdas.DateTimePickerData
import app.uievent.NavigateTo
import app.uievent.ShowMessage
import app.uievent.UiEventViewModel

/**
 * The holiday task editor's contract in the shape [HolidayTaskViewModel] implements (beside the
 * Java [TaskViewModel]): its screen state and dialog are read and set through
 * functions, and the screen hands it actions and picked dates.
 */
internal abstract class TaskViewModel2 : UiEventViewModel() {
    abstract fun dialogState(): ShowMessage

    abstract fun dialogState(dialogState: ShowMessage)

    abstract fun viewState(): JalreFenHolidayViewState

    abstract fun onEvent(type: TaskAction)

    abstract fun onEvent(newDate: DateTimePickerData)

    abstract fun showError(newName: String)

    /** The navigation the screen is to make next. */
    fun navigationState(): NavigateTo = navigationState.value
}

/*
 * Extends UiEventViewModel with abstract members for reading HolidayTaskViewState, dispatching a
 * TaskAction, taking DateTimePickerData and showing an error message.
 */
package app.fridge.holidaytask;

import app.di.lambdas.DateTimePickerData;

import app.uievent.UiEventViewModel;

import app.comments.TaskAction;

public abstract class TaskViewModel extends UiEventViewModel {
    public abstract HolidayTaskViewState getUiState();

    public abstract void dispatch(TaskAction action);

    public abstract void onEvent(DateTimePickerData data);

    public abstract void showError(String message);
}

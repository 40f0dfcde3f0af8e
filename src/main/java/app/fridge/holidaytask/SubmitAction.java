/*
 * Coroutine body that marks a HolidayTaskViewModel's state with a copy whose first flag is true.
 * It then builds an updated task item from the current title and the selected start and end, and
 * passes their parsed times to validateTimeRange with a HolidayTaskCallback. If the view model has
 * no current task item, only the state update happens.
 */
package app.fridge.holidaytask;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


import app.screens2.HomeScreenKt;

import app.task.TaskItem;

import kotlinx.datetime.LocalDateTime;


import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SubmitAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HolidayTaskViewModel viewModel;

    public SubmitAction(HolidayTaskViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(result);
        HolidayTaskViewModel vm = viewModel;
        HolidayTaskViewState updated = HolidayTaskViewState.copy(
                vm.getUiState(),
                true,
                false,
                false,
                false,
                null,
                null,
                false,
                null,
                766
        );
        vm.setUiState(updated);
        TaskItem current = vm.currentTaskItem;
        TaskItem item = null;
        // A null currentTaskItem leaves item null, so the method returns right after the state
        // update.
        if (current != null) {
            // The copy carries the title, and the start and end as strings, all taken from the ui
            // state.
            item = HolidayTaskItems.copy(current, false, vm.getUiState().taskTitle, null, null, null,
                    vm.getUiState().selectedDateTimeData.getStart().toString(), false,
                    vm.getUiState().selectedDateTimeData.getEnd().toString(), null, 0x2BDF);
        }
        Unit unit = Unit.INSTANCE;
        if (item == null) {
            return unit;
        }
        LocalDateTime.Companion companion = LocalDateTime.Companion;
        // Both strings are parsed back with the ISO format; parse throws if either is not in that
        // form, before validateTimeRange is reached.
        vm.validateTimeRange(companion.parse(item.startTime, LocalDateTime.Formats.INSTANCE.getISO()), companion.parse(item.endTime, LocalDateTime.Formats.INSTANCE.getISO()),
                new HolidayTaskCallback(26, vm, item));
        return unit;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        SubmitAction action = (SubmitAction) create((CoroutineScope) coroutineScope,
                (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object param, Continuation continuation) {
        return new SubmitAction(viewModel, continuation);
    }
}

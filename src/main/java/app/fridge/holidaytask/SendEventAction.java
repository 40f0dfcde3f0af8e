/*
 * Coroutine body that sends a HolidayTaskViewModel's store a ConfigStateEvent. The event is built
 * from a captured task id, date-time and enabled flag, plus the task title current when the body
 * runs. invoke creates a fresh instance through create and runs it once with Unit.
 */
package app.fridge.holidaytask;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.coldstorage.ConfigState;

import app.screens2.HomeScreenKt;

import app.tasks.flow.ConfigStateEvent;

import kotlinx.datetime.LocalDateTime;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SendEventAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String taskId;
    public final HolidayTaskViewModel viewModel;
    public final LocalDateTime kind;
    public final boolean enabled;

    public SendEventAction(String taskId, HolidayTaskViewModel viewModel, LocalDateTime kind,
                           boolean enabled, Continuation completion) {
        super(2, completion);
        this.taskId = taskId;
        this.viewModel = viewModel;
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(result);
        HolidayTaskViewModel vm = viewModel;
        // The title is read when the body runs, not when the action is built, so a rename between
        // creation and run is reflected.
        String taskTitle = vm.getUiState().taskTitle;
        // ConfigState takes its fields in the order id, title, date-time, enabled.
        ConfigState configState = new ConfigState(taskId, taskTitle, kind, enabled);
        ConfigStateEvent event = new ConfigStateEvent(configState);
        vm.storeViewModel.dispatch(event);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        SendEventAction action = (SendEventAction) create((CoroutineScope) coroutineScope,
                (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object param, Continuation continuation) {
        // All four captured values are copied into the new instance; the scope argument is
        // ignored.
        return new SendEventAction(taskId, viewModel, kind, enabled, continuation);
    }
}

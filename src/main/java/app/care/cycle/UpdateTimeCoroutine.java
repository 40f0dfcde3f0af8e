/*
 * A coroutine body that wires three view models together. It makes the aggregator the scheduler's
 * listener, launches the presets initialisation, installs the scheduler's setHour and setTime as
 * the aggregator's onCommit and onTimeSelected callbacks, and restarts the aggregator's refresh
 * loop on the main dispatcher. invoke runs a fresh copy from create at once, and the body has no
 * suspension point.
 */
package app.care.cycle;

import app.callbacks.CallbackDispatcher;
import app.coroutine5.CoroutineJob;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.scheduler.info.CareSchedulerViewModel;
import app.scheduler.info.SchedulerInfoAggregatorViewModel;
import app.scheduler.info.SchedulerRefreshLoop;
import app.screens2.HomeScreenKt;
import care.scheduler.preset.CareSchedulerPresetsInitCoroutine;
import care.scheduler.preset.PresetsViewModel;
import checkout.StatefulViewModel;
import kotlin.coroutines.Continuation;
import core.lazy.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UpdateTimeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CareSchedulerViewModel settings;
    public final PresetsViewModel timer;
    public final SchedulerInfoAggregatorViewModel hour;

    public UpdateTimeCoroutine(CareSchedulerViewModel settings, SchedulerInfoAggregatorViewModel hour, PresetsViewModel presetsViewModel, Continuation continuation) {
        super(2, continuation);
        this.settings = settings;
        this.hour = hour;
        this.timer = presetsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create ignores the scope argument and copies all three view models into the new
        // instance.
        UpdateTimeCoroutine updateTimeCoroutine = (UpdateTimeCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updateTimeCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateTimeCoroutine(this.settings, this.hour, this.timer, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        CareSchedulerViewModel careSchedulerViewModel = this.settings;
        SchedulerInfoAggregatorViewModel schedulerInfoAggregatorViewModel = this.hour;
        // This is assigned before any launch below, so coroutines started here already see the
        // aggregator as the scheduler's listener.
        careSchedulerViewModel.listener = schedulerInfoAggregatorViewModel;
        PresetsViewModel presetsViewModel = this.timer;
        // getClass only makes the call fail fast with a NullPointerException if the presets view
        // model is null.
        presetsViewModel.getClass();
        StatefulViewModel.launchInViewModelContext(presetsViewModel, new CareSchedulerPresetsInitCoroutine(presetsViewModel, null));
        // These are bound references to the scheduler's setHour(Hour) and setTime(Hour, Minute).
        // The leading 1 and 2 equal the parameter counts in the two descriptors.
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(1, careSchedulerViewModel, CareSchedulerViewModel.class, "setHour", "setHour(Lcom/ixretra/oneapp/core/util/time/Hour;)V", 0, 25);
        VoiceCommandDispatcher voiceCommandDispatcher = new VoiceCommandDispatcher(2, careSchedulerViewModel, CareSchedulerViewModel.class, "setTime", "setTime(Lcom/ixretra/oneapp/core/util/time/Hour;Lcom/ixretra/oneapp/core/util/time/Minute;)V", 0, 0);
        schedulerInfoAggregatorViewModel.getClass();
        schedulerInfoAggregatorViewModel.onCommit = callbackDispatcher;
        schedulerInfoAggregatorViewModel.onTimeSelected = voiceCommandDispatcher;
        // Any earlier refresh job is cancelled before the new one is stored, so the holder refers
        // only to the newest loop; a null holder means no loop has been started yet.
        CoroutineJob coroutineJob = schedulerInfoAggregatorViewModel.scopeHolder;
        if (coroutineJob != null) {
            coroutineJob.cancel(null);
        }
        // The loop receives the same two callback objects that were just installed as onCommit and
        // onTimeSelected, so the loop and the aggregator share one instance of each.
        schedulerInfoAggregatorViewModel.scopeHolder = StatefulViewModel.launchOnMain(schedulerInfoAggregatorViewModel, new SchedulerRefreshLoop(schedulerInfoAggregatorViewModel, callbackDispatcher, voiceCommandDispatcher, null));
        return Unit.INSTANCE;
    }
}

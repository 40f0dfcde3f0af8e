/*
 * Coroutine body that forwards one CareStoreEffect to CareViewModel as an emitted event. Effects
 * that are BaseSingleton instances go out unchanged, and any other effect is wrapped in a
 * CareStoreEffectWrapper first. invoke builds a fresh instance for each effect through create,
 * which stores the effect in `event`, then runs the body straight through without suspending.
 */
package app.care.actions;

import care.CareStoreEffectWrapper;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import sn.BaseSingleton;

import app.wellbeing.reducer.CareStoreEffect;

import kotlin.Unit;

import app.screens2.HomeScreenKt;

public final class ApplianceEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, so each run works on its own effect.
     */
    public Object event;
    public final CareViewModel viewModel;

    public ApplianceEventCollector(CareViewModel careViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = careViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call keeps concurrent effects from sharing the `event` field.
        return ((ApplianceEventCollector) create((CareStoreEffect) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ApplianceEventCollector applianceEventCollector = new ApplianceEventCollector(this.viewModel, continuation);
        applianceEventCollector.event = obj;
        return applianceEventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        CareStoreEffect careStoreEffect = (CareStoreEffect) this.event;
        // Singleton effects are passed as they are; everything else needs the wrapper so emitEvent
        // receives a single event type.
        boolean isViewEvent = careStoreEffect instanceof BaseSingleton;
        CareViewModel careViewModel = this.viewModel;
        if (isViewEvent) {
            careViewModel.emitEvent((BaseSingleton) careStoreEffect);
        } else {
            careViewModel.emitEvent(new CareStoreEffectWrapper(careStoreEffect));
        }
        return Unit.INSTANCE;
    }
}

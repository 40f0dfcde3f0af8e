package app.appliance;

import app.coroutine5.CloudFactory;
import app.coroutine5.CoroutineScope2;
import app.coroutines2.CoroutineSingletons;
import app.screens2.HomeScreenKt;
import functions.SuspendAction;
import coroutines.Continuation;
import lang.Unit;
import suspension.SuspendLambdaBase;

/**
 * A two-argument suspend block that starts a clearing job in the given scope and returns without
 * waiting for it.
 */
public final class ClearSettingsLambda extends SuspendLambdaBase implements SuspendAction {
    public Object scope2;
    public final ScopedRepositoryA $holder;

    public ClearSettingsLambda(ScopedRepositoryA holder, Continuation completion) {
        super(2, completion);
        this.$holder = holder;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A new instance is created for every call, so runs share no mutable state.
        return ((ClearSettingsLambda) create((CoroutineScope2) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        ClearSettingsLambda startHeaterLambda = new ClearSettingsLambda(this.$holder, completion);
        startHeaterLambda.scope2 = obj;
        return startHeaterLambda;
    }

    @Override
    public final Object invokeSuspend(Object invoke) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the resume value carries a failure, so no job starts after an error.
        HomeScreenKt.throwIfFailed(invoke);
        // The final 3 makes the two null arguments fall back to their defaults.
        return CloudFactory.launch$default((CoroutineScope2) this.scope2, null, null, new AppInfo(this.$holder, null), 3);
    }
}

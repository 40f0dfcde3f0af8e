/*
 * Suspend block that captures a holder and a boolean. When run in a coroutine scope, it launches a
 * WellbeingDehumidifierAlertEntity block built from both into that scope via
 * CloudFactory.launch$default and returns that call's result.
 */
package app.appliance;

import app.coroutine5.CloudFactory;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.screens2.HomeScreenKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SetEnabledLaunchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope2;
    public final boolean $enabled;
    public final ScopedRepositoryA $holder;

    public SetEnabledLaunchLambda(ScopedRepositoryA holder, boolean z, Continuation completion) {
        super(2, completion);
        this.$holder = holder;
        this.$enabled = z;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a copy for scope p1 with the same holder and flag and starts it with Unit; wrong
        // argument types fail the casts with ClassCastException.
        return ((SetEnabledLaunchLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        SetEnabledLaunchLambda startHeaterLambda = new SetEnabledLaunchLambda(this.$holder, this.$enabled, completion);
        // The scope is stored for the launch in invokeSuspend.
        startHeaterLambda.scope2 = obj;
        return startHeaterLambda;
    }

    @Override
    public final Object invokeSuspend(Object invoke) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value is checked first.
        HomeScreenKt.throwIfFailed(invoke);
        return CloudFactory.launch$default((CoroutineScope) this.scope2, null, null, new WellbeingDehumidifierAlertEntity(this.$holder, this.$enabled, null), 3);
    }
}

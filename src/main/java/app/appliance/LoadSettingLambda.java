/*
 * Suspend block that captures a holder and a string key. When run in a coroutine scope, it
 * launches a FeatureKey2 block for that holder and key into the same scope through
 * CloudFactory.launch$default.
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

public final class LoadSettingLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $key;
    public final ScopedRepositoryA $holder;
    public Object scope2;

    public LoadSettingLambda(ScopedRepositoryA holder, String str, Continuation completion) {
        super(2, completion);
        this.$holder = holder;
        this.$key = str;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Invoking builds a fresh copy for the given scope and runs it with Unit, so repeated
        // invocations share no scope. Both arguments are cast, and a wrong type throws
        // ClassCastException.
        return ((LoadSettingLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        LoadSettingLambda loadResourceLambda = new LoadSettingLambda(this.$holder, this.$key, completion);
        // The stored scope is the one that invokeSuspend launches into.
        loadResourceLambda.scope2 = obj;
        return loadResourceLambda;
    }

    @Override
    public final Object invokeSuspend(Object invoke) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(invoke);
        return CloudFactory.launch$default((CoroutineScope) this.scope2, null, null, new FeatureKey2(this.$holder, this.$key, null), 3);
    }
}

/*
 * Suspend block that holds a holder and two strings, a key and a value. When run in a coroutine
 * scope, it launches a SaveSettingsBlock with them into that scope via
 * CloudFactory.launch$default; SaveSettingsLambda launches the same block.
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

public final class SaveSettingPairLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope2;
    public final ScopedRepositoryA $holder;
    public final String $key;
    public final String $value;

    public SaveSettingPairLambda(ScopedRepositoryA holder, String str, String str2, Continuation completion) {
        super(2, completion);
        this.$holder = holder;
        this.$key = str;
        this.$value = str2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A fresh copy tied to p1 is created on every call and started with Unit; arguments that
        // are not a scope and a continuation fail the casts.
        return ((SaveSettingPairLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        SaveSettingPairLambda startHeaterLambda = new SaveSettingPairLambda(this.$holder, this.$key, this.$value, completion);
        // The scope stored here is the target of the launch.
        startHeaterLambda.scope2 = obj;
        return startHeaterLambda;
    }

    @Override
    public final Object invokeSuspend(Object invoke) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value passes through throwIfFailed before launching.
        HomeScreenKt.throwIfFailed(invoke);
        return CloudFactory.launch$default((CoroutineScope) this.scope2, null, null, new SaveSettingsBlock(this.$holder, this.$key, this.$value, null), 3);
    }
}

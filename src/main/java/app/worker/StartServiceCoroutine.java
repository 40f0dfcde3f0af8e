/*
 * Coroutine body that, when run, hands the stored Context and string to
 * FavoriteScreensKt.announceForAccessibility once and finishes with Unit. It has no suspension
 * point, so the whole effect happens inside the invoke call.
 */
package app.worker;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import app.screens2.FavoriteScreensKt;
import app.screens2.HomeScreenKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StartServiceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String tag;

    public StartServiceCoroutine(Context context, String str, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.tag = str;
    }

    /**
     * Each call builds a new instance through create and runs it immediately with Unit as the
     * resume value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartServiceCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The scope argument is not kept; only the continuation differs in the copy.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartServiceCoroutine(this.context, this.tag, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        FavoriteScreensKt.announceForAccessibility(this.context, this.tag);
        return Unit.INSTANCE;
    }
}

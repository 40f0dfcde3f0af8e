package app.coroutine5;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Thin adapter, not a class of the program: it hands on to kotlinx.coroutines unchanged. The
 * program's Java code calls coroutine builders in their compiled Kotlin form (launch with its
 * default-argument mask), which javac can't name (BuildersKt.launch$default is synthetic).
 */
public final class CloudFactory {
    private CloudFactory() {
    }

    /**
     * kotlinx.coroutines.launch(scope, context, start, block): bit 1 of {@code defaults} leaves the
     * context out (EmptyCoroutineContext), bit 2 the start (CoroutineStart.DEFAULT).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job launch$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                                     Function2 block, int defaults) {
        CoroutineContext ctx = (defaults & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart st = (defaults & 2) != 0 || start == null ? CoroutineStart.DEFAULT : start;
        return BuildersKt.launch(scope, ctx, st, block);
    }

    /** The same as {@link #launch$default}. */
    @SuppressWarnings("rawtypes")
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                             Function2 block, int defaults) {
        return launch$default(scope, context, start, block, defaults);
    }

    /** kotlinx.coroutines.CoroutineScope(context). */
    public static CoroutineScope scope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** The same as {@link #scope}. */
    public static CoroutineScope scopeOf(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /**
     * kotlinx.coroutines.runBlocking(context, block). Its InterruptedException reaches the Java
     * callers unchecked, as it reaches Kotlin's.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object runBlocking(CoroutineContext context, Function2 block) {
        try {
            return BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            throw CloudFactory.<RuntimeException>rethrow(e);
        }
    }

    /** kotlinx.coroutines.runBlocking(block), with no context of its own. */
    @SuppressWarnings("rawtypes")
    public static Object runBlocking(Function2 block) {
        return runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }
}

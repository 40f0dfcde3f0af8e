/*
 * A suspend lambda that walks the back-stack entries held in a MutableState. It marks each one
 * complete in the screen's navigator state unless the navigator still lists it among the active
 * entries or the ignored set contains it. invoke builds a fresh copy through create, bound to the
 * given continuation, and runs that copy's body once with Unit. The body has no suspension point,
 * so the work finishes within that call. The state, screen and ignored set are shared with every
 * copy, not copied.
 */
package app.sync4;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutine5.CoroutineScope2;
import app.flow.ConfigHolder;
import androidx.navigation.NavBackStackEntry;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.screens2.HomeScreenKt;
import app.snapshot.StateSet;
import java.util.List;
import java.util.Set;

public final class SyncPendingCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final StateSet ignored;
    public final SyncScreen screen;
    public final MutableState entriesState;

    public SyncPendingCoroutine(MutableState entriesState, SyncScreen screen, StateSet ignored, Continuation continuation)
    {
        // Arity 2 matches the scope-and-continuation pair passed to invoke through Function2.
        super(2, continuation);
        this.entriesState = entriesState;
        this.screen = screen;
        this.ignored = ignored;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        // Each run gets a new instance carrying the same three references and the new
        // continuation.
        SyncPendingCoroutine syncPendingCoroutine =
            new SyncPendingCoroutine(entriesState, screen, ignored, continuation);
        return syncPendingCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        SyncPendingCoroutine syncPendingCoroutine =
            (SyncPendingCoroutine) create((CoroutineScope2) obj, (Continuation) obj1);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its return value is dropped and Unit is returned directly.
        syncPendingCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Called with the resume value before any entry is examined.
        HomeScreenKt.throwIfFailed(obj);
        // Completes every entry that is neither still active in the navigator nor in the ignored set
        for (NavBackStackEntry entry : (Set<NavBackStackEntry>) entriesState
                .getValue())
        {
            SyncScreen syncScreen = screen;
            // The active list is re-read for each entry. For example, with entries {A, B, C}, A
            // active and B ignored, only C is completed; an entry that is both active and ignored
            // is skipped once.
            if(!((List)((ConfigHolder) syncScreen.getNavigatorState().activeEntries.flow).getValue()).contains(entry)
                && !ignored.contains(entry))
            {
                (syncScreen.getNavigatorState()).complete(entry);
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Copies the selected index of a card selection into a Compose MutableIntState. It runs as a
 * coroutine body that completes without suspending. invoke creates a fresh instance through create
 * and runs it at once.
 */
package app.actions7;

import app.screens2.HomeScreenKt;
import app.viewmapper.CardSelection;
import app.viewmapper.Enableable;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SelectionSyncUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Declared as Enableable but read as CardSelection, so a source of any other Enableable type
     * throws ClassCastException when the body runs.
     */
    public final Enableable source;
    public final MutableIntState sink;

    public SelectionSyncUpdate(Enableable source, MutableIntState sink, Continuation continuation) {
        super(2, continuation);
        this.source = source;
        this.sink = sink;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        SelectionSyncUpdate closeSelectionFromViewModel = (SelectionSyncUpdate) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        closeSelectionFromViewModel.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new SelectionSyncUpdate(this.source, this.sink, continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        // Writes once per run, even when the index is unchanged. The sink gets a single snapshot
        // and is not updated again unless the body runs again.
        this.sink.setIntValue(((CardSelection) this.source).selectedIndex);
        return Unit.INSTANCE;
    }
}

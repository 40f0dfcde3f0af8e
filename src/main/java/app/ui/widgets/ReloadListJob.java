/*
 * Coroutine body that replaces the contents of a SnapshotStateList with a given list and then
 * publishes the result to a MutableState. It runs in one step: clear, addAll from source, then
 * setValue with items.toList(). create makes a new instance holding the same three references and
 * the supplied continuation for each launch.
 */
package app.ui.widgets;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.screens2.HomeScreenKt;

import java.util.Collection;

import java.util.List;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReloadListJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SnapshotStateList items;
    public final List source;
    public final MutableState state;

    public ReloadListJob(SnapshotStateList itemList, List list, MutableState mutableState, Continuation continuation2) {
        super(2, continuation2);
        this.items = itemList;
        this.source = list;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((ReloadListJob)this.create((CoroutineScope)coroutineScope, (Continuation)continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation2) {
        return new ReloadListJob(this.items, this.source, this.state, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(object);
        SnapshotStateList items = this.items;
        // Clearing first makes the list match source instead of having source appended: for source
        // [a, b] and items [x], items ends as [a, b], and an empty source leaves both items and
        // the state empty.
        items.clear();
        items.addAll((Collection)this.source);
        this.state.setValue(items.toList());
        return Unit.INSTANCE;
    }
}

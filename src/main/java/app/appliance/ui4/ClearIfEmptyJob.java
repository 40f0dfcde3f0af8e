/*
 * Runs once as a coroutine body: when the checkEmpty flag is set and the list held in the shared
 * MutableState has no items, it calls onStart on the FavoriteEditViewModel, and otherwise it does
 * nothing. invoke builds a fresh copy through create and runs it with Unit, so each launch works
 * on its own instance.
 */
package app.appliance.ui4;

import app.reader.FavoriteEditViewModel;

import app.reader.ListItemSpec;

import app.screens2.HomeScreenKt;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class ClearIfEmptyJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean checkEmpty;
    public final FavoriteEditViewModel sheet;
    public final MutableState stateFlow;

    public ClearIfEmptyJob(boolean bl, FavoriteEditViewModel favoriteEditViewModel, MutableState mutableState, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.checkEmpty = bl;
        this.sheet = favoriteEditViewModel;
        this.stateFlow = mutableState;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((ClearIfEmptyJob)this.create((kotlinx.coroutines.CoroutineScope)coroutineScope, (kotlin.coroutines.Continuation)continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation2) {
        return new ClearIfEmptyJob(this.checkEmpty, this.sheet, this.stateFlow, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(object);
        // The && short-circuits, so with checkEmpty false the state is never read; when it is
        // read, its value must be a ListItemSpec or the cast throws.
        if (this.checkEmpty && ((ListItemSpec)this.stateFlow.getValue()).items.isEmpty()) {
            this.sheet.onStart();
        }
        return Unit.INSTANCE;
    }
}

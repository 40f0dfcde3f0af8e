/*
 * Coroutine body that, when run, looks at the NavController's current back stack entry and then
 * reports routeName to onSubmit. invoke builds a fresh copy through create, bound to the supplied
 * Continuation, and runs invokeSuspend on that copy directly with Unit. invokeSuspend first hands
 * its input to HomeScreenKt.throwIfFailed, then reads the saved state of the current entry when
 * one exists, and calls onSubmit whatever it found. Nothing in the body suspends, so a run
 * finishes or throws within the one invokeSuspend call.
 */
package app.callbacks;

import androidx.navigation.NavController;
import androidx.navigation.NavBackStackEntry;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.SavedStateHandle;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import app.screens2.HomeScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BackStackParamLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Captured values, copied unchanged into every instance that create makes.
     */
    public final NavController store;
    public final Function1 onSubmit;
    public final String routeName;

    public BackStackParamLoader(NavController store, Function1 onSubmit, String routeName, Continuation completion) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, completion);
        this.store = store;
        this.onSubmit = onSubmit;
        this.routeName = routeName;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is cast to CoroutineScope and p2 to Continuation, so a wrong type throws
        // ClassCastException before any navigation work.
        BackStackParamLoader earlyEntry = (BackStackParamLoader) create((CoroutineScope) p1, (Continuation) p2);
        Unit u = Unit.INSTANCE;
        // The body runs on the new copy, not on this instance, and its result is dropped in favour
        // of Unit.
        earlyEntry.invokeSuspend(u);
        return u;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The first argument is not kept; only the captured fields and the new completion carry
        // over.
        Function1 onSubmit = this.onSubmit;
        String routeName = this.routeName;
        return new BackStackParamLoader(store, onSubmit, routeName, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Runs before any navigation read, so anything throwIfFailed throws stops the body before
        // onSubmit is reached.
        HomeScreenKt.throwIfFailed(obj);
        NavBackStackEntry entry = store.getCurrentBackStackEntry();
        // No current entry, as with an empty back stack, skips the lookup but not the submission
        // below.
        if (entry != null) {
            SavedStateHandle bundle = entry.getSavedStateHandle();
            if (bundle != null) {
                // The parameter is read but its value is not used.
                String backStackParam = (String) bundle.get("welveMexBackStackParam");
            }
        }
        // Reached on every path that gets past throwIfFailed, with routeName exactly as captured.
        onSubmit.invoke(routeName);
        return Unit.INSTANCE;
    }
}

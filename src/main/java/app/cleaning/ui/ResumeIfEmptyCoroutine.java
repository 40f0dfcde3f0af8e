/*
 * Calls FavoriteEditViewModel.onStart when the list spec has no items yet or when a refresh is
 * asked for. create copies the captured spec, refresh flag and both view models into a new
 * instance bound to the given continuation, and invoke runs that instance's body straight away.
 * When refresh is set, SetLoadFavorites(false) is dispatched to the ActionViewModel before onStart
 * runs.
 */
package app.cleaning.ui;

import app.actions2.ActionViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.reader.FavoriteEditViewModel;
import app.reader.ListItemSpec;
import app.screens2.HomeScreenKt;
import app.wellbeing.SetLoadFavorites;

public final class ResumeIfEmptyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FavoriteEditViewModel favoriteViewModel;
    public final ActionViewModel viewModel;
    public final boolean refresh;
    public final ListItemSpec spec;

    public ResumeIfEmptyCoroutine(ListItemSpec listItemSpec, boolean z, ActionViewModel actionViewModel, FavoriteEditViewModel favoriteEditViewModel, Continuation continuation) {
        super(2, continuation);
        this.spec = listItemSpec;
        this.refresh = z;
        this.viewModel = actionViewModel;
        this.favoriteViewModel = favoriteEditViewModel;
    }

    /**
     * The body never suspends, so invoke ignores what it returns and always yields Unit.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ResumeIfEmptyCoroutine resumeIfEmptyCoroutine = (ResumeIfEmptyCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        resumeIfEmptyCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResumeIfEmptyCoroutine(this.spec, this.refresh, this.viewModel, this.favoriteViewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        // Empty items with refresh false calls onStart only. Refresh true dispatches and then
        // calls onStart whatever the items hold. Non-empty items with refresh false does nothing.
        if (this.spec.items.isEmpty() || this.refresh) {
            if (this.refresh) {
                // Dispatched before onStart, so the load flag is already false when onStart runs.
                this.viewModel.dispatch(new SetLoadFavorites(false));
            }
            this.favoriteViewModel.onStart();
        }
        return Unit.INSTANCE;
    }
}

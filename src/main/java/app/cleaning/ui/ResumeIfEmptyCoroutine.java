package app.cleaning.ui;

import app.actions2.ActionViewModel;
import app.coroutine5.CoroutineScope2;
import app.coroutines.Continuation;
import app.coroutines.base.SuspendLambdaBase;
import app.coroutines2.CoroutineSingletons;
import app.core.Unit;
import app.functions.SuspendAction;
import app.reader.FavoriteEditViewModel;
import app.reader.ListItemSpec;
import app.screens.ResultUtils;
import app.wellbeing.SetLoadFavorites;

/**
 * Coroutine that reloads favorites when the list is empty or a refresh is requested.
 */
public final class ResumeIfEmptyCoroutine extends SuspendLambdaBase implements SuspendAction {
    public final FavoriteEditViewModel favoriteViewModel;
    public final ActionViewModel viewModel;
    public final boolean refresh;
    public final ListItemSpec spec;

    public ResumeIfEmptyCoroutine(ListItemSpec listItemSpec, boolean z, ActionViewModel actionViewModel, FavoriteEditViewModel favoriteEditViewModel, Continuation continuation) {
        // Arity 2 matches invoke taking a scope and a continuation.
        super(2, continuation);
        this.spec = listItemSpec;
        this.refresh = z;
        this.viewModel = actionViewModel;
        this.favoriteViewModel = favoriteEditViewModel;
    }

    @Override // app.functions.SuspendAction
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance through create, so this instance's fields are
        // only copied, never mutated.
        ResumeIfEmptyCoroutine resumeIfEmptyCoroutine = (ResumeIfEmptyCoroutine) create((CoroutineScope2) obj, (Continuation) obj2);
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
        ResultUtils.throwIfFailed(obj);
        // Skips reloading when items already exist and no refresh was asked for.
        if (this.spec.items.isEmpty() || this.refresh) {
            if (this.refresh) {
                // Only a refresh clears the load flag; an empty list without refresh goes straight
                // to onStart.
                this.viewModel.dispatch(new SetLoadFavorites(false));
            }
            this.favoriteViewModel.onStart();
        }
        return Unit.INSTANCE;
    }
}

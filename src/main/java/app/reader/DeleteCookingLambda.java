/*
 * Coroutine body that navigates to the favorite overview screen for the editor's current appliance
 * through the editor's event channel. The appliance is read when the body runs, not when the
 * lambda is created, and a null appliance means no navigation at all.
 */
package app.reader;

import app.appliance.model.Appliance;
import app.navigation16.ToFavoriteOverviewScreen;
import app.screen.NavigationEvent;
import app.screens2.HomeScreenKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DeleteCookingLambda
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final FavoriteEditViewModel editor;

    public DeleteCookingLambda(FavoriteEditViewModel $editor, Continuation $completion) {
        super(2, $completion);
        this.editor = $editor;
    }

    @Override
    public final Object invoke(Object p0, Object object) {
        // invoke copies this lambda through create, runs the copy with Unit and returns Unit. The
        // scope argument is only cast and never stored.
        DeleteCookingLambda lambda = (DeleteCookingLambda)this.create((CoroutineScope)p0, (Continuation)object);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object p0, Continuation continuation) {
        return new DeleteCookingLambda(this.editor, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(result);
        FavoriteEditViewModel owner = this.editor;
        Appliance appliance = owner.appliance;
        if (appliance != null) {
            owner.handleNavigation(new NavigationEvent(new ToFavoriteOverviewScreen(appliance.getId())), owner.eventChannel);
        }
        return Unit.INSTANCE;
    }
}

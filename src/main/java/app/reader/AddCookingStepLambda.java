/*
 * Coroutine body that starts adding a favorite for the captured editor's current appliance. When
 * an appliance is set, it records an ADD tracking event, launches the add-favorite lambda on the
 * editor, and sends navigation to the favorite event screen for that appliance's id. With no
 * appliance it does nothing and returns Unit.
 */
package app.reader;

import app.appliance.model.Appliance;
import app.home.event.ApplianceEventTracker;
import app.launch.ScopeLauncher;
import app.navigation16.ToFavoriteEventScreen;
import app.screen.NavigationEvent;
import app.screens2.HomeScreenKt;
import app.tracking.SaveMode;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AddCookingStepLambda
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final FavoriteEditViewModel editor;

    public AddCookingStepLambda(FavoriteEditViewModel $editor, Continuation $completion) {
        super(2, $completion);
        this.editor = $editor;
    }

    @Override
    public final Object invoke(Object p0, Object object) {
        // Builds a fresh copy bound to the given continuation and runs it with Unit, so this
        // instance is never itself executed. The return value is Unit whatever invokeSuspend
        // yields.
        AddCookingStepLambda lambda = (AddCookingStepLambda)this.create((CoroutineScope)p0, (Continuation)object);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object p0, Continuation continuation) {
        return new AddCookingStepLambda(this.editor, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(result);
        FavoriteEditViewModel owner = this.editor;
        Appliance appliance = owner.appliance;
        if (appliance != null) {
            ApplianceEventTracker.trackApplianceEvent$default(appliance, SaveMode.ADD, false, null, 0, false, 60);
            ScopeLauncher.launch(owner, new AddFavoriteLambda(owner, null));
            owner.handleNavigation(new NavigationEvent(new ToFavoriteEventScreen(appliance.getId())), owner.eventChannel);
        }
        return Unit.INSTANCE;
    }
}

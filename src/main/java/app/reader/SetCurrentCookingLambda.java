/*
 * Coroutine body that makes the captured appliance the editor's current one and launches the
 * appliance-changed lambda on the editor. Then, for hoods, ovens and dual ovens only, it updates
 * the editor state through EditorStateLambda. A null item still replaces the editor's appliance
 * and still launches the change lambda, but skips the state update.
 */
package app.reader;

import app.appliance.model.Appliance;
import app.appliance.model.ApplianceType;
import app.launch.ScopeLauncher;
import app.screens2.HomeScreenKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetCurrentCookingLambda
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final FavoriteEditViewModel editor;
    public final Appliance item;

    public SetCurrentCookingLambda(FavoriteEditViewModel $editor, Appliance $item, Continuation $completion) {
        super(2, $completion);
        this.editor = $editor;
        this.item = $item;
    }

    @Override
    public final Object invoke(Object p0, Object object) {
        SetCurrentCookingLambda lambda = (SetCurrentCookingLambda)this.create((CoroutineScope)p0, (Continuation)object);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object p0, Continuation continuation) {
        return new SetCurrentCookingLambda(this.editor, this.item, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(result);
        Appliance item = this.item;
        FavoriteEditViewModel editor = this.editor;
        editor.appliance = item;
        ScopeLauncher.launch(editor, new ApplianceChangedLambda(editor, null));
        // The check rereads editor.appliance after the launch instead of using the captured item,
        // and a null appliance fails it before getType is called.
        Appliance appliance = editor.appliance;
        if (appliance != null && (appliance.getType() == ApplianceType.Hood || appliance.getType() == ApplianceType.Oven || appliance.getType() == ApplianceType.DualOven)) {
            editor.updateState(new EditorStateLambda(editor, 5));
        }
        return Unit.INSTANCE;
    }
}

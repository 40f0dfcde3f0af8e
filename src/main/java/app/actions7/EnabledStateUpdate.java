/*
 * Decides whether a program group should be shown enabled and writes the result into a Compose
 * MutableState. It runs as a coroutine body that finishes without suspending. Each invoke builds a
 * fresh copy through create and runs its invokeSuspend at once.
 */
package app.actions7;

import app.screens2.HomeScreenKt;
import app.viewmapper.ProgramGroup;
import app.viewmapper.ViewMapperOptionAdapter;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class EnabledStateUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgramGroup viewModel;
    public final MutableState output;

    public EnabledStateUpdate(ProgramGroup viewModel, MutableState output, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.output = output;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The body finishes in one pass without suspending, so invoke simply returns Unit after
        // running it.
        EnabledStateUpdate closeProgramConfigScreen = (EnabledStateUpdate) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        closeProgramConfigScreen.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new EnabledStateUpdate(this.viewModel, this.output, continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        ProgramGroup programGroup = this.viewModel;
        boolean z = true;
        // A group that does not depend on an adapter is always enabled. One that does takes its
        // adapter's current enabled value, and with no adapter the result is false. For example,
        // dependsOnAdapter true with getAdapter null gives false.
        if (programGroup.dependsOnAdapter()) {
            ViewMapperOptionAdapter c = programGroup.getAdapter();
            z = c != null ? ((Boolean) c.enabled.getValue()).booleanValue() : false;
        }
        // Writes on every run, so the state holds the value read at that moment and does not
        // follow later changes to the adapter.
        this.output.setValue(Boolean.valueOf(z));
        return Unit.INSTANCE;
    }
}

package app.assist;

import app.collections.EmptyList;
import app.text.StringComposables;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.screens2.HomeScreenKt;
import app.support.Failure;
import app.support.ValueSupplier;

import java.io.Serializable;
import java.util.List;

/**
 * Merges four upstream values into one view state; each invoke makes a new instance, so concurrent
 * calls share no fields.
 */
public final class AssistedHeaderCombiner extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public boolean isCompact;
    public ValueSupplier source;
    public boolean showBadge;
    public boolean isEditable;
    public final WelveViaCategoriesViewModel viewModel;

    public AssistedHeaderCombiner(WelveViaCategoriesViewModel viewModel, Continuation continuation) {
        super(5, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object compact, Object supplier, Object badge, Object editable, Object continuation) {
        AssistedHeaderCombiner combiner = new AssistedHeaderCombiner(this.viewModel, ((Continuation) continuation));
        combiner.isCompact = ((Boolean) compact).booleanValue();
        combiner.source = (ValueSupplier) supplier;
        combiner.showBadge = ((Boolean) badge).booleanValue();
        combiner.isEditable = ((Boolean) editable).booleanValue();
        return combiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is thrown here, before any state is built.
        HomeScreenKt.throwIfFailed(result);
        boolean compact = this.isCompact;
        ValueSupplier valueSupplier = this.source;
        boolean badge = this.showBadge;
        boolean editable = this.isEditable;
        // A Failure supplier marks the state as failed and still supplies whatever list it
        // returns.
        boolean failed = valueSupplier instanceof Failure;
        List categories = valueSupplier == null ? null : ((List) valueSupplier.get());
        // A null supplier or a null list becomes an empty list, so the view state never holds null
        // categories.
        if (categories == null) {
            categories = EmptyList.INSTANCE;
        }
        String header = StringComposables.translate(this.viewModel.appSettings, "Assisted_Header");
        // Expanded only when not compact and not failed; for example, compact=false with a failure
        // gives false.
        boolean expanded = !compact && !failed;
        return new WelveViaCategoriesViewState(header, compact, failed, categories, badge, expanded, editable);
    }
}

package app.billing;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block that loads the address form of {@link CheckoutAddressViewModel} (app.appliance.command.
 * StartStepsWorkerE, variant 3, launches it in the view model's background scope): the view
 * model's loadFields, which loads the fields in its own context. The second constructor argument
 * is the compiled form's continuation slot (null from its callers).
 */
public final class FormLoadCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final CheckoutAddressViewModel viewModel;

    public FormLoadCoroutine(CheckoutAddressViewModel viewModel, Continuation<?> continuation) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        viewModel.loadFields();
        return Unit.INSTANCE;
    }
}

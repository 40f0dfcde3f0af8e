package shipping2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block that loads the shipping methods of {@link ShippingMethodsViewModel} in its background
 * scope (app.appliance.command.StartStepsWorkerE, its last variant): one run of
 * loadShippingMethods, handed the launch's continuation. The second constructor argument is the
 * compiled form's continuation slot (null from its callers).
 */
public final class ShippingMethodsLoader implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final ShippingMethodsViewModel viewModel;

    public ShippingMethodsLoader(ShippingMethodsViewModel viewModel, Continuation<?> continuation) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return viewModel.loadShippingMethods(continuation);
    }
}

/*
 * Packs six single-argument suspend bodies into one class, each acting on a captured target chosen
 * by variant. Variant 0 sends STOPRESET to a DispatchLambda, 1 asks a provisioning flow for
 * available languages, 2 starts an Animatable, 3 and 5 start form or shipping-method loading in
 * the background, and 4 navigates to the extended appliance screen. invoke builds a fresh instance
 * with the same target and variant and runs its body at once, so nothing suspends and every path
 * returns Unit. The target's runtime type must match the variant or a cast throws.
 */
package app.appliance.command;

import advisor.ui.CareAdvisorViewModel;
import androidx.compose.animation.core.Animatable;
import app.appliance.model.Appliance;
import app.appliance32.GetAvailableLanguages;
import app.billing.CheckoutAddressViewModel;
import app.billing.FormLoadCoroutine;
import app.navigation5.ToApplianceExtendedScreen;
import app.screens2.HomeScreenKt;
import app.setup.provisioning.ProvisioningUiFactoryShapes.ProvisioningUiFactory;
import app.viewmodel2.FlowViewModel;
import checkout.StatefulViewModel;
import cleaning.ApplianceWrapper;
import commands.CommandType;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import shipping2.ShippingMethodsLoader;
import shipping2.ShippingMethodsViewModel;
import shortcut2.DispatchLambda;
import sideeffect.NavigationSideEffect;

public final class StartStepsWorkerE extends SuspendLambda implements Function1<Object, Object> {
    // Selects which captured target is used and which action runs on it.
    public final int variant;
    /**
     * Holds a DispatchLambda for variant 0, a ProvisioningUiFactory for 1, an Animatable for 2, a
     * CheckoutAddressViewModel for 3, a CareAdvisorViewModel for 4, and a ShippingMethodsViewModel
     * for any other variant.
     */
    public final Object target;

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        // The cast here checks the target's type before the copy is made, so a mismatch throws
        // ClassCastException in invoke rather than later in the body.
        switch (this.variant) {
            case 0:
                StartStepsWorkerE startStepsWorkerE = new StartStepsWorkerE((DispatchLambda) this.target, continuation, 0);
                Unit unit = Unit.INSTANCE;
                startStepsWorkerE.invokeSuspend(unit);
                return unit;
            case 1:
                StartStepsWorkerE startStepsWorkerE2 = new StartStepsWorkerE((ProvisioningUiFactory) this.target, continuation, 1);
                Unit unit2 = Unit.INSTANCE;
                startStepsWorkerE2.invokeSuspend(unit2);
                return unit2;
            case 2:
                StartStepsWorkerE startStepsWorkerE3 = new StartStepsWorkerE((Animatable) this.target, continuation, 2);
                Unit unit3 = Unit.INSTANCE;
                startStepsWorkerE3.invokeSuspend(unit3);
                return unit3;
            case 3:
                StartStepsWorkerE startStepsWorkerE4 = new StartStepsWorkerE((CheckoutAddressViewModel) this.target, continuation, 3);
                Unit unit4 = Unit.INSTANCE;
                startStepsWorkerE4.invokeSuspend(unit4);
                return unit4;
            case 4:
                StartStepsWorkerE startStepsWorkerE5 = new StartStepsWorkerE((CareAdvisorViewModel) this.target, continuation, 4);
                Unit unit5 = Unit.INSTANCE;
                startStepsWorkerE5.invokeSuspend(unit5);
                return unit5;
            // Any variant outside 0 to 4 is rebuilt as 5, so the target is then treated as a
            // ShippingMethodsViewModel.
            default:
                StartStepsWorkerE startStepsWorkerE6 = new StartStepsWorkerE((ShippingMethodsViewModel) this.target, continuation, 5);
                Unit unit6 = Unit.INSTANCE;
                startStepsWorkerE6.invokeSuspend(unit6);
                return unit6;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.target;
        switch (this.variant) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeScreenKt.throwIfFailed(obj);
                ((DispatchLambda) obj2).invoke(CommandType.STOPRESET);
                break;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeScreenKt.throwIfFailed(obj);
                ProvisioningUiFactory provisioningUiFactory = (ProvisioningUiFactory) obj2;
                ((FlowViewModel) ((Lazy) provisioningUiFactory.errorResolverHolder).getValue()).onAction(new GetAvailableLanguages(((ApplianceWrapper) provisioningUiFactory.stateHolder).applianceId));
                break;
            }
            case 2: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeScreenKt.throwIfFailed(obj);
                AnimatableCalls.start((Animatable) obj2);
                break;
            }
            case 3: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeScreenKt.throwIfFailed(obj);
                CheckoutAddressViewModel checkoutAddressViewModel = (CheckoutAddressViewModel) obj2;
                // The loader is created with a null continuation and handed to the view model to
                // run. This body returns Unit without waiting for the load.
                StatefulViewModel.launchOnBackground(checkoutAddressViewModel, new FormLoadCoroutine(checkoutAddressViewModel, null));
                break;
            }
            case 4: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeScreenKt.throwIfFailed(obj);
                CareAdvisorViewModel careAdvisorViewModel = (CareAdvisorViewModel) obj2;
                // The appliance is read when this body runs, so the screen opens for whichever
                // appliance is current at that moment. The navigation goes out on the view model's
                // event channel.
                Appliance currentAppliance = careAdvisorViewModel.getCurrentAppliance();
                careAdvisorViewModel.handleNavigation(new NavigationSideEffect.ShowScreen(new ToApplianceExtendedScreen(currentAppliance)), careAdvisorViewModel.getEventChannel());
                break;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeScreenKt.throwIfFailed(obj);
                ShippingMethodsViewModel shippingMethodsViewModel = (ShippingMethodsViewModel) obj2;
                // Same pattern as variant 3: the load starts in the view model's background, and
                // this body does not wait for it.
                StatefulViewModel.launchOnBackground(shippingMethodsViewModel, new ShippingMethodsLoader(shippingMethodsViewModel, null));
                break;
            }
        }
        // Every variant breaks to here, so the body always returns Unit.
        return unit;
    }

    /**
     * Arity is fixed at 1 to match the Function1 shape that invoke implements.
     */
    public StartStepsWorkerE(Object target, Continuation continuation, int variant) {
        super(1, continuation);
        this.variant = variant;
        this.target = target;
    }
}

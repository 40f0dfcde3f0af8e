/*
 * Declares Koin providers that wire checkout, payment, terms-screen and content view models into
 * the dependency graph, each building one object from arguments Koin resolves. The terms-screen
 * providers build an effect handler from a ScreenId, the FlowViewModel held by the shared
 * ActionViewModel, and an integer. Definitions marked @Single give one instance to every consumer,
 * while @Factory definitions create a new instance at each injection point. Below the interface,
 * lambdas fold MergePart values into an accumulator or a flag, and a Compose saver reads a map
 * camera's position.
 */
package app.checkout.di

import app.actions2.ActionViewModel
import app.actions7.StateViewModel
import app.address2.ProfileFormHelper
import app.welvevia.notification.NotificationBuilders
import app.billing.CheckoutAddressViewModel
import app.camera.snapshot.DetailViewModel
import app.camera.snapshot.PageViewModel
import app.config8.Dispatcher
import app.connectivity2.AppContext
import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureToggleManager
import app.connectivity2.LabelResolver
import app.connectivity2.ScheduledWorkHolder
import app.connectivity2.TrackingDispatcher
import app.connectivity2.TrackingMarker
import app.di3.LiveActivityTokenManager
import app.effects.EffectHandler
import app.store2.ProbeUseCases as ScreenEffectHandler
import app.expert.tips.NavigationController
import app.intent.PaymentSessionSupport
import app.intent.RegionLocaleResolver
import app.liveactivity.LiveActivityStateMapper
import app.merge.MergeAccumulator
import app.merge.MergePart
import app.misc.UnusedHolder
import app.onboarding.ScreenId
import app.payment.ui.CheckoutPaymentViewModel
import app.payment.ui.CheckoutViewModel
import app.payment.ui.PaymentErrorState
import app.payment.ui.PaymentMethodsState
import app.payment.ui.SharedPaymentsState
import app.reader.FavoriteEditViewModel
import app.analytics.AnalyticsTracker
import app.logging.Logger2
import app.spaces.ui.LoginViewModel
import app.stepper.StepperLogger
import com.google.maps.android.compose.CameraPositionState
import app.ui6.MissingCountryTermsState
import app.ui6.NoTermsState
import app.ui6.OnboardingDoneViewModel
import app.ui6.OnboardingViewModel
import app.ui6.TermsIdleState
import app.viewmodel2.FlowViewModel
import checkout2.CheckoutCartLoader
import checkout3.ShoppingCartViewModel
import com.ixretra.oneapp.common.inAppPurchase.delivery.domain.usecase.GetSelleZaFieldsUseCase
import com.ixretra.oneapp.common.inAppPurchase.delivery.domain.usecase.SetCheckoutAddressUseCase
import com.ixretra.oneapp.common.inAppPurchase.payments.domain.usecase.GetPaymentMethodsUseCase
import com.ixretra.oneapp.common.inAppPurchase.payments.domain.usecase.MakePaymentUseCase
import com.ixretra.oneapp.common.inAppPurchase.payments.domain.usecase.SubmitPaymentDetailsUseCase
import com.ixretra.oneapp.common.inAppPurchase.shippingMethods.domain.usecase.GetShippingMethodsUseCase
import com.ixretra.oneapp.common.inAppPurchase.shippingMethods.domain.usecase.SetShippingMethodsUseCase
import com.ixretra.oneapp.common.inAppPurchase.shoppingCart.domain.usecase.GetShoppingCartUseCase
import com.ixretra.oneapp.common.inAppPurchase.shoppingCart.domain.usecase.RemoveItemFromShoppingCartUseCase
import com.google.android.gms.maps.model.CameraPosition
import androidx.compose.runtime.saveable.SaverScope
import handles.MenuOptionKindD as CartStore
import handles.DelegateHolder
import app.checkout.CheckoutEmitter as ConfigStore
import org.koin.core.annotation.Factory
import org.koin.android.annotation.KoinViewModel
import org.koin.core.annotation.Single
import sanity.model.SanityRepository
import shipping2.ShippingMethodsViewModel

/**
 * The provider functions have bodies, so they are default implementations and an implementing
 * module needs no overrides.
 */
internal interface CheckoutDefinitions {

    /**
     * The first two terms handlers pass 0 as the last argument and the next three pass 1. Keep
     * these values tied to their ScreenId when adding or moving screens.
     */
    @KoinViewModel
    fun onboardingViewModelProvider(actionViewModel: ActionViewModel) =
        OnboardingViewModel(EffectHandler(ScreenId.CHANGE_COUNTRY_TERMS, actionViewModel.flowViewModel, 0))

    @KoinViewModel
    fun missingCountryTermsViewModelProvider(actionViewModel: ActionViewModel) =
        MissingCountryTermsState(EffectHandler(ScreenId.MISSING_COUNTRY_TERMS, actionViewModel.flowViewModel, 0))

    @KoinViewModel
    fun missingRequiredTermsViewModelProvider(actionViewModel: ActionViewModel) =
        OnboardingDoneViewModel(EffectHandler(ScreenId.MISSING_REQUIRED_TERMS, actionViewModel.flowViewModel, 1))

    /**
     * This provider and termsIdleStateProvider build handlers with identical arguments
     * (ScreenId.NONE, same flowViewModel, 1), but each call creates a separate instance.
     */
    @KoinViewModel
    fun noTermsViewModelProvider(actionViewModel: ActionViewModel) =
        NoTermsState(EffectHandler(ScreenId.NONE, actionViewModel.flowViewModel, 1))

    @KoinViewModel
    fun termsIdleStateProvider(actionViewModel: ActionViewModel) =
        TermsIdleState(EffectHandler(ScreenId.NONE, actionViewModel.flowViewModel, 1))

    /**
     * ScreenEffectHandler is the import alias for app.store2.ProbeUseCases, not EffectHandler. It
     * takes the same shape of arguments, with 2 as the last value.
     */
    @KoinViewModel
    fun accountCountryChangeNotSupportedViewModelProvider(actionViewModel: ActionViewModel) =
        LoginViewModel(
            ScreenEffectHandler(ScreenId.ACCOUNT_COUNTRY_CHANGE_NOT_SUPPORTED, actionViewModel.flowViewModel, 2)
        )

    /**
     * Registers the NotificationBuilders value itself rather than constructing one.
     * liveActivityStateMapperProvider receives it as mainViewModelBuilder.
     */
    @Single
    fun appViewModelBuilderProvider() = NotificationBuilders

    /**
     * Single instance, so delegateHolderProvider and any other consumer share the same mapper.
     */
    @Single
    fun liveActivityStateMapperProvider(
        mainViewModelBuilder: NotificationBuilders,
        toggleManager: FeatureToggleManager,
        userResolver: StepperLogger,
        deliveryNotificationBuilder: UnusedHolder,
        run: LiveActivityTokenManager,
    ) = LiveActivityStateMapper(
        mainViewModelBuilder,
        toggleManager,
        userResolver,
        deliveryNotificationBuilder,
        run
    )

    /**
     * CartStore is the import alias for handles.MenuOptionKindD. One instance is created and
     * shared.
     */
    @Single
    fun cartStoreProvider() = CartStore()

    /**
     * Both arguments are singletons, so this holder sees the same cart store and mapper state as
     * every other consumer.
     */
    @Single
    fun delegateHolderProvider(cartStore: CartStore, liveActivityStateMapper: LiveActivityStateMapper) =
        DelegateHolder(cartStore, liveActivityStateMapper)

    /**
     * ConfigStore is the import alias for app.checkout.CheckoutEmitter. A new view model is built
     * on each request.
     */
    @Factory
    fun checkoutViewModelProvider(
        dispatcher: Dispatcher,
        labelResolver: LabelResolver,
        configStore: ConfigStore
    ) =
        CheckoutViewModel(dispatcher, labelResolver, configStore)

    /**
     * profileFormHelperProvider is a factory, so each address view model built here gets its own
     * ProfileFormHelper.
     */
    @Factory
    fun checkoutAddressViewModelProvider(
        dispatcher: Dispatcher,
        getSelleZaFieldsUseCase: GetSelleZaFieldsUseCase,
        setCheckoutAddressUseCase: SetCheckoutAddressUseCase,
        labelResolver: LabelResolver,
        analyticsTracker: AnalyticsTracker,
        checkoutCartLoader: CheckoutCartLoader,
        profileFormHelper: ProfileFormHelper,
    ) = CheckoutAddressViewModel(
        dispatcher,
        getSelleZaFieldsUseCase,
        setCheckoutAddressUseCase,
        labelResolver,
        analyticsTracker,
        checkoutCartLoader,
        profileFormHelper
    )

    /**
     * The FlowViewModel resolved here is the same kind of dependency that ActionViewModel and the
     * payment view model receive.
     */
    @Factory
    fun profileFormHelperProvider(
        labelResolver: LabelResolver,
        flowViewModel: FlowViewModel,
        analyticsTracker: AnalyticsTracker,
    ) = ProfileFormHelper(labelResolver, flowViewModel, analyticsTracker)

    /**
     * The analytics tracker and tracking dispatcher are passed separately, and the cart view model
     * gets both.
     */
    @Factory
    fun shoppingCartViewModelProvider(
        dispatcher: Dispatcher,
        getShoppingCartUseCase: GetShoppingCartUseCase,
        removeItemFromShoppingCartUseCase: RemoveItemFromShoppingCartUseCase,
        analyticsTracker: AnalyticsTracker,
        trackingDispatcher: TrackingDispatcher
    ) = ShoppingCartViewModel(
        dispatcher,
        getShoppingCartUseCase,
        removeItemFromShoppingCartUseCase,
        analyticsTracker,
        trackingDispatcher
    )

    @Factory
    fun shippingMethodsViewModelProvider(
        dispatcher: Dispatcher,
        labelResolver: LabelResolver,
        getShippingMethodsUseCase: GetShippingMethodsUseCase,
        setShippingMethodsUseCase: SetShippingMethodsUseCase
    ) = ShippingMethodsViewModel(
        dispatcher,
        labelResolver,
        getShippingMethodsUseCase,
        setShippingMethodsUseCase
    )


    /**
     * Unlike the factory below, this is a singleton. Every consumer shares one PaymentErrorState,
     * whose SharedPaymentsState starts with all three fields null.
     */
    @Single
    fun checkoutPaymentViewModelStateProvider(dispatcher: Dispatcher) =
        PaymentErrorState(SharedPaymentsState(null, null, null), dispatcher, 0)

    /**
     * Each request gets a fresh payment-methods state loaded through GetPaymentMethodsUseCase.
     */
    @Factory
    fun paymentViewModelStateProvider(
        dispatcher: Dispatcher,
        getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
        labelResolver: LabelResolver
    ) = PaymentMethodsState(
        dispatcher,
        getPaymentMethodsUseCase,
        labelResolver
    )

    /**
     * The parameter named stateViewModel is typed FlowViewModel, so Koin resolves the
     * FlowViewModel definition here, not StateViewModel.
     */
    @Factory
    fun paymentViewModelProvider(
        dispatcher: Dispatcher,
        regionLocaleResolver: RegionLocaleResolver,
        submitPaymentDetailsUseCase: SubmitPaymentDetailsUseCase,
        makePaymentUseCase: MakePaymentUseCase,
        labelResolver: LabelResolver,
        stateViewModel: FlowViewModel,
        logger: Logger2
    ) = CheckoutPaymentViewModel(
        dispatcher,
        regionLocaleResolver,
        submitPaymentDetailsUseCase,
        makePaymentUseCase,
        labelResolver,
        stateViewModel,
        logger
    )

    /**
     * Feeds paymentViewModelProvider. It is a factory, so each payment view model gets its own
     * resolver.
     */
    @Factory
    fun regionLocaleResolverProvider(
        appContext: AppContext,
        stateProvider: FlowViewModel,
    ) = RegionLocaleResolver(appContext, stateProvider)

    /**
     * Created once with no dependencies and shared.
     */
    @Single
    fun paymentSessionSupportProvider() = PaymentSessionSupport()

    /**
     * Singleton. The terms-screen providers read its flowViewModel, so all their handlers share
     * the FlowViewModel resolved here.
     */
    @Single
    fun actionViewModelProvider(
        flowViewModel: FlowViewModel,
        scheduledWorkHolder: ScheduledWorkHolder,
        datadogLogger: DatadogLogger,
        trackingMarker: TrackingMarker,
    ): ActionViewModel =
        ActionViewModel(flowViewModel, scheduledWorkHolder, datadogLogger, trackingMarker)

    /**
     * No dependencies, and a new StateViewModel is created per request.
     */
    @Factory
    fun stateViewModelProvider(): StateViewModel =
        StateViewModel()

    /**
     * Content view models read from SanityRepository. This one also receives the FlowViewModel.
     */
    @KoinViewModel
    fun detailViewModelProvider(
        sanityRepository: SanityRepository,
        flowViewModel: FlowViewModel,
    ): DetailViewModel =
        DetailViewModel(sanityRepository, flowViewModel)

    /**
     * Takes a LabelResolver instead of the FlowViewModel.
     */
    @KoinViewModel
    fun pageViewModelProvider(
        sanityRepository: SanityRepository,
        labelResolver: LabelResolver,
    ): PageViewModel =
        PageViewModel(sanityRepository, labelResolver)

    // Exposes the instance already held by the scope as a view model.
    @KoinViewModel
    fun favoriteEditViewModelProvider(favoriteEditViewModel: FavoriteEditViewModel): FavoriteEditViewModel {
        return favoriteEditViewModel
    }

    /**
     * Returns the injected NavigationController unchanged as the view model, just as
     * favoriteEditViewModelProvider does with its argument.
     */
    @KoinViewModel
    fun handleErrorUseCaseProvider(settings: NavigationController): NavigationController {
        return settings
    }
}

// Keeps the accumulated flag and ignores the visited part.
internal val keepAccumulatedFlag = { accumulated: Boolean, _: MergePart -> accumulated }

/**
 * The (accumulator, part) -> result shape fits a fold. The result is whatever
 * MergeAccumulator.merge returns for the part.
 */
internal val mergeIntoAccumulator = { accumulator: MergeAccumulator, part: MergePart -> accumulator.merge(part) }

/**
 * Same body as mergeIntoAccumulator, so both lambdas behave identically.
 */
internal val combineIntoAccumulator = { accumulator: MergeAccumulator, part: MergePart -> accumulator.merge(part) }

/**
 * Provides the save side of a Compose saver: it stores the state's current CameraPosition as the
 * saved value.
 */
internal val saveCameraPosition: SaverScope.(CameraPositionState) -> CameraPosition = { state ->
    state.position
}

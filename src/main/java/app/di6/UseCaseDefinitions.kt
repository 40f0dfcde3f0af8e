/*
 * Declares Koin definition lambdas, one per type, that build the API config, warranty, shop,
 * checkout and payment use cases, cooking text helpers, the oven source and label objects. Each
 * lambda runs inside a Koin scope and fills every constructor argument with get(). get() looks up
 * a binding by the declared type of that parameter. Nothing is built until something asks for the
 * instance, and every dependency must be bound in the container by then, or get() throws. Several
 * definitions chain: resolving MakePaymentUseCase builds CheckoutCartLoader, which builds
 * GetShoppingCartUseCase, which needs a ShoppingCartRepository.
 */
package app.di6

import api.ApiConfig
import pelrovo.PelrovoSettingsFlow
import billing.ProductPriceProvider
import checkout2.CheckoutCartLoader
import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.EditPelrovoLabelUseCase
import com.ixretra.oneapp.care.appliance.domain.usecases.SendPessimisticCommandUseCase
import com.ixretra.oneapp.common.inAppPurchase.delivery.domain.usecase.GetCheckoutCountryUseCase
import com.ixretra.oneapp.common.inAppPurchase.delivery.domain.usecase.GetSelleZaFieldsUseCase
import com.ixretra.oneapp.common.inAppPurchase.delivery.domain.usecase.SetCheckoutAddressUseCase
import com.ixretra.oneapp.common.inAppPurchase.payments.domain.usecase.GetPaymentMethodsUseCase
import com.ixretra.oneapp.common.inAppPurchase.payments.domain.usecase.MakePaymentUseCase
import com.ixretra.oneapp.common.inAppPurchase.payments.domain.usecase.SubmitPaymentDetailsUseCase
import com.ixretra.oneapp.common.inAppPurchase.productDetails.domain.usecase.GetProductDetailsUseCase
import com.ixretra.oneapp.common.inAppPurchase.productsList.domain.usecase.GetProductsListUseCase
import com.ixretra.oneapp.common.inAppPurchase.shippingMethods.domain.usecase.GetShippingMethodsUseCase
import com.ixretra.oneapp.common.inAppPurchase.shippingMethods.domain.usecase.SetShippingMethodsUseCase
import com.ixretra.oneapp.common.inAppPurchase.shoppingCart.domain.usecase.AddItemToShoppingCartUseCase
import com.ixretra.oneapp.common.inAppPurchase.shoppingCart.domain.usecase.GetShoppingCartUseCase
import com.ixretra.oneapp.common.inAppPurchase.shoppingCart.domain.usecase.RemoveItemFromShoppingCartUseCase
import com.ixretra.oneapp.common.warranty.domain.usecase.GetExtendedWarrantyConfigUseCase
import com.ixretra.oneapp.common.warranty.domain.usecase.GetWarrantyDetailsUseCase
import com.ixretra.oneapp.common.warranty.domain.usecase.GetWarrantyInfoUseCase
import com.ixretra.oneapp.common.warranty.domain.usecase.GetWarrantyInfosListUseCase
import com.ixretra.oneapp.common.warranty.domain.usecase.GetWarrantyTermsAndConditionsUseCase
import app.cooking.status.CookingStatusTextProvider
import app.cooking.status.DelayTimeText
import app.alvimex.LabelBuilder
import appliance.oven.CavityPosition
import appliance.oven.OvenStatus
import ovensource.OvenSource
import org.koin.core.definition.Definition
import shoppingcart.ShoppingCartConfig
import shoppingcart.ShoppingCartRepository

/**
 * The lambda returns an ApiConfig, not a use case, so a module that registers it provides the
 * ApiConfig binding; its one positional argument is resolved from the type of the first
 * constructor parameter.
 */
@Suppress("FunctionName")
internal val UseCaseDefinitions: Definition<ApiConfig> =
    {
        ApiConfig(get())
    }

/**
 * Named arguments tie each get() to a constructor parameter by name, and each get() infers the
 * type it requests from that parameter. Reordering the constructor leaves this code working, but
 * renaming a parameter makes it fail to compile here.
 */
internal val WarrantyDefinitions: Definition<GetWarrantyInfoUseCase> =
    {

        GetWarrantyInfoUseCase(
            warrantyRepository = get(),
            trackingDispatcher = get(),
            flowViewModel = get(),
            featureToggleManager = get(),
        )
    }

/**
 * Among the warranty use cases, this one alone takes no flowViewModel, so building it never
 * requests that binding.
 */
internal val ListWarrantyDefinitions: Definition<GetWarrantyInfosListUseCase> =
    {

        GetWarrantyInfosListUseCase(
            warrantyRepository = get(),
            trackingDispatcher = get(),
            featureToggleManager = get(),
        )
    }

/**
 * Takes the same four dependencies, under the same names, as the GetWarrantyInfoUseCase
 * definition.
 */
internal val WarrantyDetailsDefinitions: Definition<GetWarrantyDetailsUseCase> =
    {

        GetWarrantyDetailsUseCase(
            warrantyRepository = get(),
            trackingDispatcher = get(),
            flowViewModel = get(),
            featureToggleManager = get(),
        )
    }

/**
 * Takes appContext but no trackingDispatcher; every other warranty definition here passes a
 * trackingDispatcher.
 */
internal val WarrantyTermsAndConditionsDefinitions: Definition<GetWarrantyTermsAndConditionsUseCase> =
    {

        GetWarrantyTermsAndConditionsUseCase(
            warrantyRepository = get(),
            flowViewModel = get(),
            appContext = get(),
            featureToggleManager = get(),
        )
    }

/**
 * Needs the widest set of warranty bindings. The repository, tracking dispatcher, flow view model,
 * app context and feature toggle manager must all resolve, or get() throws the first time this is
 * requested.
 */
internal val ExtendedWarrantyConfigDefinitions: Definition<GetExtendedWarrantyConfigUseCase> =
    {

        GetExtendedWarrantyConfigUseCase(
            warrantyRepository = get(),
            trackingDispatcher = get(),
            flowViewModel = get(),
            appContext = get(),
            featureToggleManager = get(),
        )
    }


/**
 * LabelBuilder gets one positional argument, resolved from the type of its first constructor
 * parameter.
 */
internal val LabelDefinitions: Definition<LabelBuilder> =
    {
        LabelBuilder(get())
    }


/**
 * Has the same constructor shape as GetProductsListUseCase (repository, scheduledWorkHolder,
 * configProvider). Each repository get() resolves against its own parameter's type, so the two may
 * receive different repositories.
 */
internal val ProductDetailsDefinitions: Definition<GetProductDetailsUseCase> =
    {
        GetProductDetailsUseCase(
            repository = get(),
            scheduledWorkHolder = get(),
            configProvider = get(),
        )
    }

// Oven status and cavity position come in as definition parameters.
internal val CookingStatusTextProviderDefinitions: Definition<CookingStatusTextProvider> =
    { (ovenStatus: OvenStatus, cavityPosition: CavityPosition) ->
        CookingStatusTextProvider(
            labelResolver = get(),
            timeFormatter = get(),
            ovenStatus = ovenStatus,
            cavityPosition = cavityPosition,
        )
    }
/**
 * Takes scheduledWorkHolder and flowViewModel, which several of the shop use cases below also
 * request.
 */
internal val ProductPriceProviderDefinitions: Definition<ProductPriceProvider> =
    {
        ProductPriceProvider(
            scheduledWorkHolder = get(),
            flowViewModel = get(),
        )
    }

/**
 * Same three named dependencies as GetProductDetailsUseCase.
 */
internal val ProductsListDefinitions: Definition<GetProductsListUseCase> =
    {
        GetProductsListUseCase(
            repository = get(),
            scheduledWorkHolder = get(),
            configProvider = get(),
        )
    }

/**
 * Requests a ShoppingCartRepository alongside the delivery address repository, so a binding such
 * as the one ShoppingCartRepositoryDefinitions builds must exist when this is created.
 */
internal val SetCheckoutAddressUseCaseDefinitions: Definition<SetCheckoutAddressUseCase> =
    {
        SetCheckoutAddressUseCase(
            deliveryAddressRepository = get(),
            configProvider = get(),
            scheduledWorkHolder = get(),
            shoppingCartRepository = get(),
        )
    }

/**
 * The only checkout definition here without configProvider or scheduledWorkHolder; it relies
 * instead on storeHolder, countryRepository and labelResolver.
 */
internal val GetCheckoutCountryUseCaseDefinitions: Definition<GetCheckoutCountryUseCase> =
    {
        GetCheckoutCountryUseCase(
            storeHolder = get(),
            countryRepository = get(),
            labelResolver = get(),
        )
    }

/**
 * Same as SetCheckoutAddressUseCase but without shoppingCartRepository.
 */
internal val GetSelleZaFieldsUseCaseDefinitions: Definition<GetSelleZaFieldsUseCase> =
    {
        GetSelleZaFieldsUseCase(
            deliveryAddressRepository = get(),
            configProvider = get(),
            scheduledWorkHolder = get(),
        )
    }

/**
 * CheckoutCartLoader depends on this use case, so its five bindings are needed whenever the loader
 * or MakePaymentUseCase is resolved.
 */
internal val GetShoppingCartUseCaseDefinitions: Definition<GetShoppingCartUseCase> =
    {
        GetShoppingCartUseCase(
            shoppingCartGateway = get(),
            configProvider = get(),
            scheduledWorkHolder = get(),
            shoppingCartRepository = get(),
            flowViewModel = get(),
        )
    }

/**
 * The only cart use case that also takes ShoppingCartConfig. That config and
 * ShoppingCartRepository are each constructed from a cacheManager binding.
 */
internal val AddItemToShoppingCartUseCaseDefinitions: Definition<AddItemToShoppingCartUseCase> =
    {
        AddItemToShoppingCartUseCase(
            shoppingCartGateway = get(),
            configProvider = get(),
            scheduledWorkHolder = get(),
            flowViewModel = get(),
            shoppingCartRepository = get(),
            shoppingCartConfig = get(),
        )
    }

/**
 * Takes the same dependencies as GetShoppingCartUseCase, minus flowViewModel.
 */
internal val RemoveItemFromShoppingCartUseCaseDefinitions: Definition<RemoveItemFromShoppingCartUseCase> =
    {
        RemoveItemFromShoppingCartUseCase(
            shoppingCartGateway = get(),
            configProvider = get(),
            scheduledWorkHolder = get(),
            shoppingCartRepository = get(),
        )
    }

/**
 * The repository is built from cacheManager alone; ShoppingCartConfig below takes the same single
 * dependency.
 */
internal val ShoppingCartRepositoryDefinitions: Definition<ShoppingCartRepository> =
    {
        ShoppingCartRepository(
            cacheManager = get(),
        )
    }

/**
 * Uses the same labelResolver and timeFormatter bindings as CookingStatusTextProvider. It takes no
 * caller parameters, so a plain get() can request it.
 */
internal val DelayTimeTextDefinitions: Definition<DelayTimeText> =
    {
        DelayTimeText(
            labelResolver = get(),
            timeFormatter = get()
        )
    }

/**
 * OvenSource needs only an ovenController binding.
 */
internal val OvenSourceDefinitions: Definition<OvenSource> =
    {
        OvenSource(
            ovenController = get(),
        )
    }

/**
 * Needs only cacheManager, like ShoppingCartRepository.
 */
internal val ShoppingCartConfigDefinitions: Definition<ShoppingCartConfig> =
    {
        ShoppingCartConfig(
            cacheManager = get(),
        )
    }

/**
 * Building this resolves a GetShoppingCartUseCase through the container. Because
 * MakePaymentUseCase requests this loader in turn, none of these bindings can depend back on
 * MakePaymentUseCase without resolution recursing.
 */
internal val CheckoutCartLoaderDefinitions: Definition<CheckoutCartLoader> =
    {
        CheckoutCartLoader(
            getShoppingCartUseCase = get(),
            sessionState = get(),
            clientHolder = get(),
        )
    }

/**
 * Takes the same four named dependencies as SetShippingMethodsUseCase below.
 */
internal val GetShippingMethodsUseCaseDefinitions: Definition<GetShippingMethodsUseCase> =
    {
        GetShippingMethodsUseCase(
            shippingRepository = get(),
            configProvider = get(),
            scheduledWorkHolder = get(),
            shoppingCartRepository = get(),
        )
    }

/**
 * Mirrors GetShippingMethodsUseCase argument for argument.
 */
internal val SetShippingMethodsUseCaseDefinitions: Definition<SetShippingMethodsUseCase> =
    {
        SetShippingMethodsUseCase(
            shippingRepository = get(),
            configProvider = get(),
            scheduledWorkHolder = get(),
            shoppingCartRepository = get(),
        )
    }

/**
 * Adds deviceInfoProvider to the common shop set of repository, configProvider,
 * scheduledWorkHolder and cart repository.
 */
internal val GetPaymentMethodsUseCaseDefinitions: Definition<GetPaymentMethodsUseCase> =
    {
        GetPaymentMethodsUseCase(
            paymentRepository = get(),
            configProvider = get(),
            scheduledWorkHolder = get(),
            shoppingCartRepository = get(),
            deviceInfoProvider = get(),
        )
    }

/**
 * The only payment definition that takes checkoutCartLoader, so creating it pulls in the
 * cart-loading chain as well.
 */
internal val MakePaymentUseCaseDefinitions: Definition<MakePaymentUseCase> =
    {
        MakePaymentUseCase(
            paymentRepository = get(),
            configProvider = get(),
            deviceInfoProvider = get(),
            scheduledWorkHolder = get(),
            shoppingCartRepository = get(),
            checkoutCartLoader = get(),
        )
    }

/**
 * Requests the same bindings as GetPaymentMethodsUseCase in a different order. The order has no
 * effect, because the arguments bind by name.
 */
internal val SubmitPaymentDataUseCaseDefinitions: Definition<SubmitPaymentDetailsUseCase> =
    {
        SubmitPaymentDetailsUseCase(
            paymentRepository = get(),
            shoppingCartRepository = get(),
            configProvider = get(),
            scheduledWorkHolder = get(),
            deviceInfoProvider = get(),
        )
    }

/**
 * Both arguments come from the container; observePelrovoSettingsUseCase needs a binding
 * elsewhere.
 */
internal val PelrovoSettingsFlowDefinitions: Definition<PelrovoSettingsFlow> =
    {
        PelrovoSettingsFlow(
            flowViewModel = get(),
            observePelrovoSettingsUseCase = get(),
        )
    }

/**
 * Resolves applianceStore and labelCache by type. Neither is built in this file, so both need
 * bindings elsewhere in the container.
 */
@Suppress("FunctionName")
internal val EditPelrovoLabelUseCaseDefinitions: Definition<EditPelrovoLabelUseCase> =
    {
        EditPelrovoLabelUseCase(
            applianceStore = get(),
            labelCache = get(),
        )
    }

/**
 * getSelectedSolroNix and commandSender are both resolved by type from the container.
 */
@Suppress("FunctionName")
internal val SendPessimisticCommandUseCaseDefinitions: Definition<SendPessimisticCommandUseCase> =
    {
        SendPessimisticCommandUseCase(
            getSelectedSolroNix = get(),
            commandSender = get(),
        )
    }

package app.navigation9

import DA.a_2
import DA.k_2
import S2.J_2
import S2.n_2
import Z.z_2
import app.account.ClipboardCopyAction
import app.account2.AccountState
import app.actions2.ActionViewModel
import app.appliance.nav.EventDispatchLambda
import app.bottomsheet.ModalBottomSheetState
import app.bottomsheet.SheetState
import app.connectivity.ProvisioningRepository
import app.connectivity2.AppContext
import app.connectivity2.FeatureToggleManager
import app.connectivity2.LabelResolver
import app.coroutine.timed.RouteNavigator
import app.country.select.CapturedAction
import app.dispatch4.ActionDispatcher
import app.payment.ui.PaymentErrorState
import app.refresh2.ActionHandler
import app.screens2.GroupRouter
import app.snackbar.SnackbarController
import app.ui4.ClickHandler
import datepicker.ComposeUtils
import checkout3.CheckoutController
import checkout3.CheckoutUiState
import common.DoubleMath
import app.ui11.ShoppingCartUi
import v0.W0_2
import y0.W_2
import y0.l_2
import y0.p_2

/**
 * One class serves two screens: variant 0 is set by the first constructor and variant 1 by the
 * second, and each branch of j casts the fields to that constructor's types.
 */
class ComposableScreenContent : DA.p_2 {
    val variant: Int
    val contentArg: Any
    val stateArg: Any
    val presenterArg: Any
    val callbackArg: Any
    val destinationArg: Any
    val viewModelArg: Any
    val sheetState: W_2<*>
    val sheetVisibility: Any

    constructor(
        contentArg: ActionViewModel,
        stateArg: J_2,
        presenterArg: SnackbarController,
        sheetState: W_2<*>,
        callbackArg: ProvisioningRepository,
        destinationArg: AppContext,
        viewModelArg: FeatureToggleManager,
        sheetVisibility: AccountState
    ) {
        this.variant = 0
        this.contentArg = contentArg
        this.stateArg = stateArg
        this.presenterArg = presenterArg
        this.callbackArg = callbackArg
        this.destinationArg = destinationArg
        this.viewModelArg = viewModelArg
        this.sheetState = sheetState
        this.sheetVisibility = sheetVisibility
    }

    constructor(
        contentArg: LabelResolver,
        stateArg: a_2,
        presenterArg: W0_2,
        callbackArg: ActionHandler,
        destinationArg: CheckoutController,
        viewModelArg: PaymentErrorState,
        sheetState: W_2<*>,
        sheetVisibility: W_2<*>
    ) {
        this.variant = 1
        this.contentArg = contentArg
        this.stateArg = stateArg
        this.presenterArg = presenterArg
        this.callbackArg = callbackArg
        this.destinationArg = destinationArg
        this.viewModelArg = viewModelArg
        this.sheetState = sheetState
        this.sheetVisibility = sheetVisibility
    }

    /**
     * Variant 0 reads arg1 and arg2 as a content scope and a back stack entry; variant 1 reads
     * them as a sheet-state setter and a visibility flag.
     */
    override fun j(
        arg1: Any?,
        arg2: Any?,
        composer: Any?,
        intArg: Any?
    ): Any? {
        when (this.variant) {
            0 -> {
                val contentScope = arg1 as z_2
                val backStackEntry = arg2 as n_2
                val composerInstance = composer as p_2
                ComposeUtils.validateArgs(
                    intArg as Number,
                    contentScope,
                    "\$this\$slideComposable",
                    backStackEntry,
                    "it"
                )

                // Each callback is cached in the composer and rebuilt only when its inputs change.
                composerInstance.T(-836807838)
                val navController = this.stateArg as J_2
                val navControllerChanged = composerInstance.i(navController)
                val snackbarController = this.presenterArg as SnackbarController
                val navigateUpChanged = navControllerChanged or composerInstance.i(snackbarController)
                var rememberedNavigateUp = composerInstance.J()
                val empty = l_2.a
                // J returns l_2.a for an empty slot, so the callback is built on the first pass
                // and also whenever any of its inputs changes.
                if (navigateUpChanged || rememberedNavigateUp === empty) {
                    rememberedNavigateUp = ClickHandler(1, navController, snackbarController)
                    composerInstance.d0(rememberedNavigateUp)
                }
                val onNavigateUp = rememberedNavigateUp as a_2

                val pushScope = ComposeUtils.applyToggleAndLoadAlt(
                    -836802945,
                    navController,
                    composerInstance,
                    false
                )
                var rememberedWarranty = composerInstance.J()
                if (pushScope || rememberedWarranty === empty) {
                    rememberedWarranty = RouteNavigator(navController, 22)
                    composerInstance.d0(rememberedWarranty)
                }
                val onNavigateToWarranty = rememberedWarranty as a_2
                composerInstance.q(false)

                composerInstance.T(-836797900)
                val sheetStateObj = this.sheetState
                val productIndex = this.callbackArg as ProvisioningRepository
                val eventFlow = this.destinationArg as AppContext
                // The sheet state is compared with g and the other inputs with i; a change in any
                // of them rebuilds the product-details callback.
                val productInputsChanged = composerInstance.g(sheetStateObj) or
                    composerInstance.i(productIndex) or
                    composerInstance.i(eventFlow)
                val itemsList = this.contentArg as ActionViewModel
                val productDetailsChanged = productInputsChanged or
                    composerInstance.i(itemsList) or
                    composerInstance.i(navController)
                var rememberedProductDetails = composerInstance.J()
                if (productDetailsChanged || rememberedProductDetails === empty) {
                    rememberedProductDetails = CapturedAction(
                        productIndex,
                        itemsList,
                        navController,
                        sheetStateObj,
                        eventFlow,
                        9
                    )
                    composerInstance.d0(rememberedProductDetails)
                }
                val onNavigateToProductDetails = rememberedProductDetails as a_2

                // This call opens the group and returns whether itemsList changed; the cached
                // lambda is rebuilt only in that case.
                val offerTimer = DoubleMath.restartGroupChanged(
                    composerInstance,
                    false,
                    -836723462,
                    itemsList
                )
                var rememberedCancelTimer = composerInstance.J()
                if (offerTimer || rememberedCancelTimer === empty) {
                    rememberedCancelTimer = EventDispatchLambda(itemsList, 12)
                    composerInstance.d0(rememberedCancelTimer)
                }
                val onOfferCancelTimerCallback = rememberedCancelTimer as a_2

                val presenter = ComposeUtils.applyToggleAndLoadAlt(
                    -836726717,
                    navController,
                    composerInstance,
                    false
                )
                var rememberedCoupons = composerInstance.J()
                if (presenter || rememberedCoupons === empty) {
                    rememberedCoupons = RouteNavigator(navController, 23)
                    composerInstance.d0(rememberedCoupons)
                }
                val onNavigateToCoupons = rememberedCoupons as a_2

                val paymentNav = ComposeUtils.applyToggleAndLoadAlt(
                    -836709566,
                    navController,
                    composerInstance,
                    false
                )
                var rememberedPaymentMethods = composerInstance.J()
                if (paymentNav || rememberedPaymentMethods === empty) {
                    rememberedPaymentMethods = RouteNavigator(navController, 24)
                    composerInstance.d0(rememberedPaymentMethods)
                }
                val onNavigateToPaymentMethods = rememberedPaymentMethods as a_2
                composerInstance.q(false)

                composerInstance.T(-836739368)
                val analyticsLocal = this.viewModelArg as FeatureToggleManager
                val paymentWebviewChanged = composerInstance.i(analyticsLocal) or composerInstance.i(navController)
                var rememberedPaymentWebview = composerInstance.J()
                if (paymentWebviewChanged || rememberedPaymentWebview === empty) {
                    rememberedPaymentWebview = ToggleNavigationAction(
                        analyticsLocal,
                        navController,
                        0
                    )
                    composerInstance.d0(rememberedPaymentWebview)
                }
                val onNavigateToPaymentWebview = rememberedPaymentWebview as a_2

                val supportNav = ComposeUtils.applyToggleAndLoadAlt(
                    -836715709,
                    navController,
                    composerInstance,
                    false
                )
                var rememberedHelpCenter = composerInstance.J()
                if (supportNav || rememberedHelpCenter === empty) {
                    rememberedHelpCenter = RouteNavigator(navController, 20)
                    composerInstance.d0(rememberedHelpCenter)
                }
                val onNavigateToHelpCenterArticle = rememberedHelpCenter as a_2

                val chatNav = ComposeUtils.applyToggleAndLoadAlt(
                    -836712546,
                    navController,
                    composerInstance,
                    false
                )
                var rememberedSupportChat = composerInstance.J()
                if (chatNav || rememberedSupportChat === empty) {
                    rememberedSupportChat = RouteNavigator(navController, 21)
                    composerInstance.d0(rememberedSupportChat)
                }
                val onNavigateToSupportChat = rememberedSupportChat as a_2

                val onCheckChanged = DoubleMath.restartGroupChanged(
                    composerInstance,
                    false,
                    -836706470,
                    itemsList
                )
                var rememberedPaymentSelection = composerInstance.J()
                if (onCheckChanged || rememberedPaymentSelection === empty) {
                    rememberedPaymentSelection = EventDispatchLambda(itemsList, 10)
                    composerInstance.d0(rememberedPaymentSelection)
                }
                val activation = rememberedPaymentSelection as a_2

                val paymentSelection = DoubleMath.restartGroupChanged(
                    composerInstance,
                    false,
                    -836702397,
                    itemsList
                )
                var rememberedPaymentMethodSelection = composerInstance.J()
                if (paymentSelection || rememberedPaymentMethodSelection === empty) {
                    rememberedPaymentMethodSelection = EventDispatchLambda(itemsList, 11)
                    composerInstance.d0(rememberedPaymentMethodSelection)
                }
                val onPaymentMethodSelection = rememberedPaymentMethodSelection as a_2
                composerInstance.q(false)

                composerInstance.T(-836689608)
                val pushScreenContext = this.sheetVisibility as AccountState
                val toggleChanged = composerInstance.i(pushScreenContext)
                var rememberedToggle = composerInstance.J()
                if (toggleChanged || rememberedToggle === empty) {
                    rememberedToggle = ClipboardCopyAction(pushScreenContext, 6)
                    composerInstance.d0(rememberedToggle)
                }
                val onToggleAction = rememberedToggle as a_2
                composerInstance.q(false)

                GroupRouter.Screen(
                    state = itemsList,
                    onNavigateUp = onNavigateUp,
                    onNavigateToOpenScreenSettings = onNavigateToWarranty,
                    onNavigateToProductDetails = onNavigateToProductDetails,
                    onCancelTimerClick = onOfferCancelTimerCallback,
                    onNavigateToCoupons = onNavigateToCoupons,
                    onNavigateToPaymentMethods = onNavigateToPaymentMethods,
                    onNavigateToPaymentWebview = onNavigateToPaymentWebview,
                    onNavigateToHelpCenterArticle = onNavigateToHelpCenterArticle,
                    onNavigateToSupportChat = onNavigateToSupportChat,
                    onPaymentSelection = activation,
                    onPaymentMethodSelection = onPaymentMethodSelection,
                    onToggleAction = onToggleAction,
                    eventHandler = null,
                    composer = composerInstance,
                    changed = 0,
                    changedSecondary = 0
                )
            }
            else -> {
                val setSheetState = arg1 as k_2
                val isVisible = arg2 as Boolean
                val composerInstance = composer as p_2
                // The low bits of intArg carry the caller's change state: bits 0x6 cover arg1 and
                // bits 0x30 cover arg2. A value of 4 or 32 means changed and 2 or 16 means
                // unchanged.
                val changedFlags = (intArg as Number).toInt()
                // When the caller gives no state for arg1, it is compared here; for example, an
                // unchanged setter with flags 0 gives dirty = 2.
                var dirty = if ((changedFlags and 6) == 0) {
                    (if (composerInstance.i(setSheetState)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if (composerInstance.h(isVisible)) 32 else 16)
                }
                // Skip recomposition when no argument changed.
                if ((dirty and 0x93) == 146 && composerInstance.A()) {
                    composerInstance.N()
                } else {
                    val sheetStateObj = this.sheetState.value as CheckoutUiState
                    composerInstance.T(-812318031)
                    val productId = this.viewModelArg as PaymentErrorState
                    val paymentChanged = composerInstance.g(productId)
                    val categoryIndex = this.destinationArg as CheckoutController
                    // The dispatcher is rebuilt if the setter changed, with the 0xe field equal to
                    // 4, or if the payment error state or controller changed.
                    val dispatcherChanged = ((dirty and 0xe) == 4) or
                        (paymentChanged or composerInstance.i(categoryIndex))
                    var rememberedDispatcher = composerInstance.J()
                    if (dispatcherChanged || rememberedDispatcher === l_2.a) {
                        rememberedDispatcher = ActionDispatcher(productId, categoryIndex, setSheetState, 28)
                        composerInstance.d0(rememberedDispatcher)
                    }
                    val dispatcher = rememberedDispatcher as a_2
                    composerInstance.q(false)

                    val resolver = this.contentArg as LabelResolver
                    val listener = this.callbackArg as ActionHandler
                    val state = this.stateArg as a_2
                    val presenter = this.presenterArg as W0_2
                    ShoppingCartUi.ShoppingCartScreen(
                        textResolver = resolver,
                        uiState = state,
                        snackbarHostState = sheetStateObj,
                        viewModel = presenter,
                        eventHandler = listener,
                        eventFlow = categoryIndex,
                        dispatchers = dispatcher,
                        composer = composerInstance,
                        changed = 0
                    )

                    // This runs after the screen is emitted: it expands the sheet only while
                    // sheetVisibility is true and isVisible is false.
                    if ((this.sheetVisibility as W_2<*>).value as Boolean
                        && !isVisible
                    ) {
                        val sheetState = SheetState.Expanded
                        setSheetState.invoke(ModalBottomSheetState(sheetState, false))
                    }
                }
            }
        }
        return Unit
    }
}

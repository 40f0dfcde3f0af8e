/*
 * Provides the content lambda for two navigation destinations, and the constructor used fixes
 * which one runs. Variant 0 is called with an animated content scope and a back stack entry. It
 * builds cached callbacks from its captured controller, snackbar, repository, context, toggle
 * manager, sheet state and account state, then renders GroupRouter.Screen with them. Variant 1 is
 * called with a sheet-state setter and a visibility flag, works out dirty bits to decide whether
 * it may skip, caches one dispatcher, renders ShoppingCartUi.ShoppingCartScreen and may then push
 * an expanded sheet state through the setter. Every callback lives in the composer's slot table,
 * so the order of rememberedValue calls inside each replace group must not change between
 * compositions.
 */
package app.navigation9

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
import kotlinx.coroutines.CoroutineScope as ActionHandler
import app.screens2.GroupRouter
import app.snackbar.SnackbarController
import app.ui4.ClickHandler
import datepicker.ComposeUtils
import cart.CartViewModel as CheckoutController
import checkout.CheckoutUiState
import helpers.DoubleMath
import app.ui11.ShoppingCartUi
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * Implements Function4 over Any? so one class can serve both destinations. invoke casts each
 * argument and field back to the type its variant expects, so arguments meant for the other
 * variant fail with ClassCastException.
 */
class ComposableScreenContent : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Set to 0 by the first constructor and 1 by the second; invoke takes the first branch only
     * for 0 and the other branch for anything else.
     */
    val variant: Int
    /**
     * These fields are typed Any because the two constructors store different types in them, so a
     * field's type in one constructor tells nothing about the other variant.
     */
    val contentArg: Any
    val stateArg: Any
    val presenterArg: Any
    val callbackArg: Any
    val destinationArg: Any
    val viewModelArg: Any
    /**
     * In variant 0 this is handed to CapturedAction and compared with changed, while variant 1
     * reads its value as a CheckoutUiState.
     */
    val sheetState: MutableState<*>
    /**
     * Holds an AccountState for variant 0 and, for variant 1, a MutableState whose value invoke
     * casts to Boolean.
     */
    val sheetVisibility: Any

    constructor(
        contentArg: ActionViewModel,
        stateArg: NavHostController,
        presenterArg: SnackbarController,
        sheetState: MutableState<*>,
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
        stateArg: Function0<Any?>,
        presenterArg: SnackbarHostState,
        callbackArg: ActionHandler,
        destinationArg: CheckoutController,
        viewModelArg: PaymentErrorState,
        sheetState: MutableState<*>,
        sheetVisibility: MutableState<*>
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

    override fun invoke(
        arg1: Any?,
        arg2: Any?,
        composer: Any?,
        intArg: Any?
    ): Any? {
        // Both branches fall through to the shared Unit return at the end.
        when (this.variant) {
            0 -> {
                val contentScope = arg1 as AnimatedContentScope
                val backStackEntry = arg2 as NavBackStackEntry
                val composerInstance = composer as Composer
                // Receives the raw changed flags with the scope and entry and their source names;
                // nothing it returns is kept.
                ComposeUtils.validateArgs(
                    intArg as Number,
                    contentScope,
                    "\$this\$slideComposable",
                    backStackEntry,
                    "it"
                )

                // Each callback is cached in the composer and rebuilt only when its inputs change.
                composerInstance.startReplaceGroup(-836807838)
                // stateArg holds the NavHostController in this variant, and almost every callback
                // below captures it.
                val navController = this.stateArg as NavHostController
                val navControllerChanged = composerInstance.changedInstance(navController)
                val snackbarController = this.presenterArg as SnackbarController
                // Uses non-short-circuit or so both changedInstance calls always run; each call
                // reads and updates its own composer slot, and skipping one would shift every
                // later slot read in this group.
                val navigateUpChanged = navControllerChanged or composerInstance.changedInstance(snackbarController)
                var rememberedNavigateUp = composerInstance.rememberedValue()
                val empty = Composer.Empty
                // J returns Composer.Empty for an empty slot, so the callback is built on the first pass
                // and also whenever any of its inputs changes.
                if (navigateUpChanged || rememberedNavigateUp === empty) {
                    // The callback captures both navController and snackbarController, which is
                    // why a new instance of either forces a new ClickHandler.
                    rememberedNavigateUp = ClickHandler(1, navController, snackbarController)
                    composerInstance.updateRememberedValue(rememberedNavigateUp)
                }
                val onNavigateUp = rememberedNavigateUp as Function0<Any?>

                // The Boolean result acts as the change test for navController, and a true value
                // rebuilds the cached RouteNavigator. The same shape repeats for the other
                // RouteNavigator callbacks, each with its own key and integer argument.
                val pushScope = ComposeUtils.applyToggleAndLoadAlt(
                    -836802945,
                    navController,
                    composerInstance,
                    false
                )
                var rememberedWarranty = composerInstance.rememberedValue()
                if (pushScope || rememberedWarranty === empty) {
                    // RouteNavigator captures only navController, so the navController-based flag
                    // alone decides whether this callback is rebuilt.
                    rememberedWarranty = RouteNavigator(navController, 22)
                    composerInstance.updateRememberedValue(rememberedWarranty)
                }
                val onNavigateToWarranty = rememberedWarranty as Function0<Any?>
                // Each startReplaceGroup must be matched by this call before the next group opens,
                // or the composer's group stack goes out of balance.
                composerInstance.endReplaceGroup()

                composerInstance.startReplaceGroup(-836797900)
                val sheetStateObj = this.sheetState
                val productIndex = this.callbackArg as ProvisioningRepository
                val eventFlow = this.destinationArg as AppContext
                // changed compares the sheet state by equality, while changedInstance compares the
                // repository and context by reference; a difference in any one of them marks the
                // product-details callback for rebuilding.
                val productInputsChanged = composerInstance.changed(sheetStateObj) or
                    composerInstance.changedInstance(productIndex) or
                    composerInstance.changedInstance(eventFlow)
                // contentArg holds the ActionViewModel here. It also feeds the timer and
                // payment-selection callbacks and becomes the screen's state.
                val itemsList = this.contentArg as ActionViewModel
                val productDetailsChanged = productInputsChanged or
                    composerInstance.changedInstance(itemsList) or
                    composerInstance.changedInstance(navController)
                // CapturedAction captures every value checked in the two lines above, so a rebuild
                // follows whenever any captured input is replaced.
                var rememberedProductDetails = composerInstance.rememberedValue()
                if (productDetailsChanged || rememberedProductDetails === empty) {
                    rememberedProductDetails = CapturedAction(
                        productIndex,
                        itemsList,
                        navController,
                        sheetStateObj,
                        eventFlow,
                        9
                    )
                    composerInstance.updateRememberedValue(rememberedProductDetails)
                }
                val onNavigateToProductDetails = rememberedProductDetails as Function0<Any?>

                // Returns a Boolean that, like the checks above, forces a new EventDispatchLambda
                // when true; the two payment-selection callbacks further down use the same call
                // shape with their own keys.
                val offerTimer = DoubleMath.restartGroupChanged(
                    composerInstance,
                    false,
                    -836723462,
                    itemsList
                )
                var rememberedCancelTimer = composerInstance.rememberedValue()
                if (offerTimer || rememberedCancelTimer === empty) {
                    rememberedCancelTimer = EventDispatchLambda(itemsList, 12)
                    composerInstance.updateRememberedValue(rememberedCancelTimer)
                }
                val onOfferCancelTimerCallback = rememberedCancelTimer as Function0<Any?>

                val presenter = ComposeUtils.applyToggleAndLoadAlt(
                    -836726717,
                    navController,
                    composerInstance,
                    false
                )
                var rememberedCoupons = composerInstance.rememberedValue()
                if (presenter || rememberedCoupons === empty) {
                    rememberedCoupons = RouteNavigator(navController, 23)
                    composerInstance.updateRememberedValue(rememberedCoupons)
                }
                val onNavigateToCoupons = rememberedCoupons as Function0<Any?>

                val paymentNav = ComposeUtils.applyToggleAndLoadAlt(
                    -836709566,
                    navController,
                    composerInstance,
                    false
                )
                var rememberedPaymentMethods = composerInstance.rememberedValue()
                if (paymentNav || rememberedPaymentMethods === empty) {
                    rememberedPaymentMethods = RouteNavigator(navController, 24)
                    composerInstance.updateRememberedValue(rememberedPaymentMethods)
                }
                val onNavigateToPaymentMethods = rememberedPaymentMethods as Function0<Any?>
                composerInstance.endReplaceGroup()

                // The third group holds the callbacks that depend on the toggle manager and on
                // further RouteNavigator and itemsList instances.
                composerInstance.startReplaceGroup(-836739368)
                val analyticsLocal = this.viewModelArg as FeatureToggleManager
                // The webview callback captures the toggle manager and the controller, so a
                // reference change in either one rebuilds it.
                val paymentWebviewChanged = composerInstance.changedInstance(analyticsLocal) or composerInstance.changedInstance(navController)
                var rememberedPaymentWebview = composerInstance.rememberedValue()
                if (paymentWebviewChanged || rememberedPaymentWebview === empty) {
                    rememberedPaymentWebview = ToggleNavigationAction(
                        analyticsLocal,
                        navController,
                        0
                    )
                    composerInstance.updateRememberedValue(rememberedPaymentWebview)
                }
                val onNavigateToPaymentWebview = rememberedPaymentWebview as Function0<Any?>

                val supportNav = ComposeUtils.applyToggleAndLoadAlt(
                    -836715709,
                    navController,
                    composerInstance,
                    false
                )
                var rememberedHelpCenter = composerInstance.rememberedValue()
                if (supportNav || rememberedHelpCenter === empty) {
                    rememberedHelpCenter = RouteNavigator(navController, 20)
                    composerInstance.updateRememberedValue(rememberedHelpCenter)
                }
                val onNavigateToHelpCenterArticle = rememberedHelpCenter as Function0<Any?>

                val chatNav = ComposeUtils.applyToggleAndLoadAlt(
                    -836712546,
                    navController,
                    composerInstance,
                    false
                )
                var rememberedSupportChat = composerInstance.rememberedValue()
                if (chatNav || rememberedSupportChat === empty) {
                    rememberedSupportChat = RouteNavigator(navController, 21)
                    composerInstance.updateRememberedValue(rememberedSupportChat)
                }
                val onNavigateToSupportChat = rememberedSupportChat as Function0<Any?>

                val onCheckChanged = DoubleMath.restartGroupChanged(
                    composerInstance,
                    false,
                    -836706470,
                    itemsList
                )
                var rememberedPaymentSelection = composerInstance.rememberedValue()
                if (onCheckChanged || rememberedPaymentSelection === empty) {
                    rememberedPaymentSelection = EventDispatchLambda(itemsList, 10)
                    composerInstance.updateRememberedValue(rememberedPaymentSelection)
                }
                val activation = rememberedPaymentSelection as Function0<Any?>

                val paymentSelection = DoubleMath.restartGroupChanged(
                    composerInstance,
                    false,
                    -836702397,
                    itemsList
                )
                var rememberedPaymentMethodSelection = composerInstance.rememberedValue()
                if (paymentSelection || rememberedPaymentMethodSelection === empty) {
                    rememberedPaymentMethodSelection = EventDispatchLambda(itemsList, 11)
                    composerInstance.updateRememberedValue(rememberedPaymentMethodSelection)
                }
                val onPaymentMethodSelection = rememberedPaymentMethodSelection as Function0<Any?>
                composerInstance.endReplaceGroup()

                composerInstance.startReplaceGroup(-836689608)
                // In this variant sheetVisibility carries the AccountState, the only input the
                // clipboard callback captures.
                val pushScreenContext = this.sheetVisibility as AccountState
                val toggleChanged = composerInstance.changedInstance(pushScreenContext)
                var rememberedToggle = composerInstance.rememberedValue()
                if (toggleChanged || rememberedToggle === empty) {
                    rememberedToggle = ClipboardCopyAction(pushScreenContext, 6)
                    composerInstance.updateRememberedValue(rememberedToggle)
                }
                val onToggleAction = rememberedToggle as Function0<Any?>
                composerInstance.endReplaceGroup()

                // Receives every cached callback together with the view model as state and the
                // controller; eventHandler is passed as null.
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
                    navController = navController,
                    composer = composerInstance,
                    changed = 0,
                    changedSecondary = 0
                )
            }
            else -> {
                // Variant 1 is called with a function that replaces the sheet state, a Boolean
                // visibility flag, the composer and the caller's changed flags.
                val setSheetState = arg1 as Function1<Any?, Any?>
                val isVisible = arg2 as Boolean
                val composerInstance = composer as Composer
                val changedFlags = (intArg as Number).toInt()
                // Bits under mask 6 carry the caller's change info for setSheetState. When they
                // are 0, the composer is asked directly, and 4 (changed) or 2 (unchanged) is
                // merged into dirty.
                var dirty = if ((changedFlags and 6) == 0) {
                    (if (composerInstance.changedInstance(setSheetState)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                // Bits under mask 0x30 do the same for isVisible, merging 32 when it changed and
                // 16 when it did not.
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if (composerInstance.changed(isVisible)) 32 else 16)
                }
                // Skip recomposition when no argument changed.
                if ((dirty and 0x93) == 146 && composerInstance.skipping) {
                    composerInstance.skipToGroupEnd()
                } else {
                    // Reading value during composition subscribes this content to later writes to
                    // that state, so a new CheckoutUiState brings a recomposition.
                    val sheetStateObj = this.sheetState.value as CheckoutUiState
                    composerInstance.startReplaceGroup(-812318031)
                    val productId = this.viewModelArg as PaymentErrorState
                    val paymentChanged = composerInstance.changed(productId)
                    val categoryIndex = this.destinationArg as CheckoutController
                    // A result of 4 under mask 0xe means setSheetState was reported or found
                    // changed. Together with the equality check on the payment error state and the
                    // identity check on the cart view model, any one of them rebuilds the
                    // dispatcher.
                    val dispatcherChanged = ((dirty and 0xe) == 4) or
                        (paymentChanged or composerInstance.changedInstance(categoryIndex))
                    var rememberedDispatcher = composerInstance.rememberedValue()
                    if (dispatcherChanged || rememberedDispatcher === Composer.Empty) {
                        // The dispatcher captures all three checked inputs, which is why each of
                        // them takes part in the rebuild test.
                        rememberedDispatcher = ActionDispatcher(productId, categoryIndex, setSheetState, 28)
                        composerInstance.updateRememberedValue(rememberedDispatcher)
                    }
                    val dispatcher = rememberedDispatcher as () -> Unit
                    composerInstance.endReplaceGroup()

                    val resolver = this.contentArg as LabelResolver
                    val listener = this.callbackArg as ActionHandler
                    val state = this.stateArg as () -> Unit
                    val presenter = this.presenterArg as SnackbarHostState
                    // The cart view model goes in both as cartViewModel and inside the dispatcher,
                    // and the current sheet state value becomes the screen model.
                    ShoppingCartUi.ShoppingCartScreen(
                        paymentErrorStateResolver = resolver,
                        navigateBack = state,
                        screenModel = sheetStateObj,
                        hostState = presenter,
                        effectHandler = listener,
                        cartViewModel = categoryIndex,
                        navigateToCheckoutWithTransparency = dispatcher,
                        composer2 = composerInstance,
                        i = 0
                    )

                    // Runs after the screen is emitted. While the visibility state holds true and
                    // the isVisible argument is false, every pass that is not skipped hands the
                    // setter a new ModalBottomSheetState built from SheetState.Expanded and false.
                    if ((this.sheetVisibility as MutableState<*>).value as Boolean
                        && !isVisible
                    ) {
                        val sheetState = SheetState.Expanded
                        setSheetState.invoke(ModalBottomSheetState(sheetState, false))
                    }
                }
            }
        }
        // Both variants produce Unit; the Any? return type comes only from Function4.
        return Unit
    }
}

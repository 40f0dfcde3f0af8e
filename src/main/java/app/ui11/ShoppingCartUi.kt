/*
 * Builds the shopping cart screen and a few helpers for the Compose runtime. ShoppingCartRoute is
 * the entry point. It takes the three view models from Koin when it computes its defaults and
 * collects their UI state. From that state it derives the disclaimer and payment-error flags,
 * keeps saveable dialog state, and starts navigation-result and cart-load effects. It then passes
 * composable lambdas and dialog callbacks to CartScaffold. ShoppingCartScreen, EmptyCart and
 * CartContent draw the panel, the empty state and the item list with its price summary. Each
 * composable compares its arguments, skips when nothing changed, and registers a restart lambda
 * that calls it again with the same arguments.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class, org.koin.core.annotation.KoinInternalApi::class)
package app.ui11

import topbar.BackHandlerState
import topbar.TopBarType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import a11y.SemanticsSetup
import analytics.AnalyticsScreens
import app.tracking.screens.ScreenEvent
import androidx.compose.foundation.layout.wrapContentSize
import options.ApplianceSelectOption as TimeOption
import applianceselect.ApplianceSelectViewState
import app.internal.MelroZaModel as ResourceProvider
import cart.CartViewModel
import checkout.CheckoutLoadingState
import cart.ShoppingCartContentState
import checkout.CheckoutUiState as ShoppingCartViewState
import app.feed10.ScreenContentLambda2 as ScreenContentLambda
import cartitems.CartItemsContent
import cartroute.CartLoadEffect
import cartroute.CartRouteContent
import cartroute.DisclaimerVisibility
import cartroute.NavigationResultEffect
import app.checkout.ComponentLambda
import carttopbar.CartTopBar
import cdi.CdiImage
import app.settings.ui.SettingsScreenContent
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import contentrestart.CartContentRestart
import dialogs.DialogStateUpdate
import app.screens2.ColorAndFormatUtils
import app.icons.AppIcons
import app.image.ImageSize
import java.text.BreakIterator
import app.api.Keys
import app.ui.resources.ResourceUtils as Dimensions
import lists.DefaultDivider
import lists.ItemList
import lists.ListStyle
import app.connectivity2.LabelResolver
import labels.Labels
import componentvalue.OptionKey
import app.ui5.FullPanel
import app.display.mode.LowPowerMode
import app.payment.ui.CheckoutViewModel
import payment.PaymentErrorState
import payment.PaymentErrorViewModel
import paymenterrors.PaymentErrorCheck
import app.cart.model.Price
import app.handlers.CaptionRetainer
import recompose.CartScreenRestart
import routerestart.CartRouteRestart
import saveable.SaveableStateFactory
import theme.AppTheme
import app.theme.tokens.Spacing
import tokens.TextStyles
import appliance.config.TimeUnit as ApplianceTimeUnit
import viewmodels.collectUiState
import com.datadog.android.rum.model.LongTaskEvent
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import org.koin.viewmodel.resolveViewModel
import org.koin.viewmodel.defaultExtras
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalInspectionMode
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import app.display.mode.LowPowerMode.INSTANCE as LowPowerMode

/**
 * Holds the cart composables and helpers as JvmStatic members, so Java callers can reach them
 * without going through the object instance.
 */
object ShoppingCartUi {
    /**
     * Wraps the cart in a FullPanel with an inline top bar, a localized title and a back handler
     * that calls navigateBack. The panel shows its loading state only while screenModel is a
     * CheckoutLoadingState. The three composable lambdas capture the host state, the screen model,
     * the resolver, the view model and the effect scope, so the panel's slots render from the same
     * inputs.
     */
    @JvmStatic
    fun ShoppingCartScreen(
        paymentErrorStateResolver: LabelResolver,
        navigateBack: () -> Unit,
        screenModel: ShoppingCartViewState,
        hostState: androidx.compose.material3.SnackbarHostState,
        effectHandler: CoroutineScope,
        cartViewModel: CartViewModel,
        navigateToCheckoutWithTransparency: () -> Unit,
        composer2: Composer,
        i: Int,
    ) {
        // The restart group lets the runtime re-run only this function when state read inside it
        // changes. It must be closed by endRestartGroup on every path, including the skip path.
        composer2.startRestartGroup(-917297946)
        var tmp = i
        // Each parameter has a three-bit slot in the change mask, starting at bit 1; bit 0 is the
        // force flag. A slot left at 0 by the caller is filled here: 4 if the composer sees a new
        // instance, 2 if it is the same. Any bits the caller already set are kept by OR-ing with
        // i.
        if ((i and 6) == 0) {
            tmp = (if (composer2.changedInstance(paymentErrorStateResolver)) {
                4
            } else {
                2
            }) or i
        }
        if ((i and 0x30) == 0) {
            tmp = tmp or if (composer2.changedInstance(navigateBack)) {
                32
            } else {
                16
            }
        }
        if ((i and 0x180) == 0) {
            tmp = tmp or if (composer2.changed(screenModel)) {
                256
            } else {
                128
            }
        }
        if ((i and 0xc00) == 0) {
            tmp = tmp or if (composer2.changed(hostState)) {
                2048
            } else {
                1024
            }
        }
        if ((i and 0x6000) == 0) {
            tmp = tmp or if (composer2.changedInstance(effectHandler)) {
                16384
            } else {
                8192
            }
        }
        if ((i and 0x30000) == 0) {
            tmp = tmp or if (composer2.changedInstance(cartViewModel)) {
                131072
            } else {
                65536
            }
        }
        if ((i and 0x180000) == 0) {
            tmp = tmp or if (composer2.changedInstance(navigateToCheckoutWithTransparency)) {
                1048576
            } else {
                524288
            }
        }
        // The mask picks the force bit plus the low bit of each of the seven slots. Skipping needs
        // the force bit clear and every slot marked same or static. For example, with all seven
        // same, 2+16+128+1024+8192+65536+524288 = 599186. That passes when the composer is also
        // skipping. One changed argument, say screenModel giving 256 instead of 128, clears its
        // bit and forces the body to run.
        if ((tmp and 0x92493) == 599186 && composer2.skipping) {
            composer2.skipToGroupEnd()
        } else {
            val topBarType = TopBarType.INLINE
            // The title comes from the label store on every composition rather than from a
            // parameter.
            val string = Labels.getString(
                Keys.keyOf("ShoppingCart_Label"),
            )
            // The back handler wraps navigateBack, so a system back press and the top bar both
            // leave through the same callback.
            val backHandlerState = BackHandlerState(6, navigateBack, null)
            val lowPowerMode = LowPowerMode
            FullPanel(
                null,
                true,
                screenModel is CheckoutLoadingState,
                topBarType,
                string,
                backHandlerState,
                null,
                null,
                null,
                androidx.compose.runtime.internal.composableLambda(composer2, -2014536329, true, ComponentLambda(hostState, 4)),
                lowPowerMode,
                null,
                androidx.compose.runtime.internal.composableLambda(composer2, 2116254151, true, SettingsScreenContent(
                        screenModel,
                        paymentErrorStateResolver,
                        navigateToCheckoutWithTransparency,
                        16,
                    )),
                androidx.compose.runtime.internal.composableLambda(composer2, 1605241992, true, ScreenContentLambda(
                        screenModel,
                        paymentErrorStateResolver,
                        cartViewModel,
                        effectHandler,
                        hostState,
                    )),
                null,
                null,
                composer2,
                805309488,
                3456,
                51649,
            )
        }
        // The scope is non-null only when the body read something that can invalidate it.
        // CartScreenRestart carries the same seven arguments and the original mask i, so a restart
        // reproduces this call exactly.
        val scopeUpdateScope = composer2.endRestartGroup()
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(CartScreenRestart(
                paymentErrorStateResolver,
                navigateBack,
                screenModel,
                hostState,
                effectHandler,
                cartViewModel,
                navigateToCheckoutWithTransparency,
                i,
            ))
        }
    }

    /**
     * Shows a centered column with a 164 dp illustration, spacing from the theme and the given
     * title. It is used when the cart has nothing to list.
     */
    @JvmStatic
    fun EmptyCart(
        cartEmptyTitle: String,
        composer: Composer,
        i: Int,
    ) {
        composer.startRestartGroup(1813364587)
        var tmp0 = i
        // Only the title has a slot here, so the skip test at the next check needs just bits 0 to
        // 2.
        if ((i and 6) == 0) {
            tmp0 = (if (composer.changed(cartEmptyTitle)) {
                4
            } else {
                2
            }) or i
        }
        // (tmp0 and 3) == 2 means the force bit is clear and the title is marked same. For
        // example, with i = 0 and an unchanged title, tmp0 = 2, so the group is skipped while the
        // composer is skipping. A changed title gives 4, and 4 and 3 is 0, so the body runs.
        if ((tmp0 and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val fillMaxSize = Modifier.fillMaxSize()
            composer.startReplaceGroup(1313700539)
            // Composer.Empty marks an unused slot, so the semantics block is created on the first
            // composition only and reused after that.
            var obj = composer.rememberedValue()
            if (obj == Composer.Empty) {
                obj = SemanticsSetup(13)
                composer.updateRememberedValue(obj)
            }
            val semanticsBlock = obj as Function1<androidx.compose.ui.semantics.SemanticsPropertyReceiver, Unit>
            composer.endReplaceGroup()
            // With true, the column merges its descendants' semantics into one node, so the image
            // and title are announced together.
            val semanticsModifier = fillMaxSize.semantics(true, semanticsBlock)
            // The column centers its children on both axes within the full-size area.
            val measurePolicy = adapters.ComposeBridge.columnMeasurePolicy(Arrangement.Center, Alignment.CenterHorizontally, composer, 54)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materialize(semanticsModifier)
            val constructor = ComposeUiNode.Constructor
            // Emitting the layout node directly needs this order: start the node, create it on
            // first insertion or reuse it otherwise, set the measure policy, locals, key hash and
            // modifier, then close it with endNode after the children.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // copy, so unchanged recompositions skip that node update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
            adapters.ComposeBridge.Spacer(modifier.height(Dp((AppTheme.spacing as Spacing).topSpacing())), composer, 0)
            // Previews cannot load remote images, so a bundled vector is drawn instead.
            val inInspectionMode = composer.consume(LocalInspectionMode) as Boolean
            val contentScale = androidx.compose.ui.layout.ContentScale.FillWidth
            // The two branches use different replace-group keys. Switching between preview and
            // runtime therefore discards the other branch's slots instead of reusing them.
            if (inInspectionMode) {
                composer.startReplaceGroup(-531152839)
                val modifier3 = modifier.size(Dp(164f))
                val appIcons = AppIcons
                val vectorPainter = adapters.ComposeBridge.painterResource(2131166689, composer, 0)
                val tint = AppTheme.colors(composer).iconColor()
                // The bundled vector is tinted with the theme icon color through SrcIn, so only
                // its shape is kept and its own colors are replaced.
                adapters.ComposeBridge.Image(
                    vectorPainter,
                    null,
                    modifier3,
                    null,
                    contentScale,
                    0.0f,
                    ColorFilter.tint(androidx.compose.ui.graphics.Color(tint.toULong()), BlendMode.SrcIn),
                    composer,
                    25008,
                    40,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-530809607)
                val modifier4 = modifier.size(Dp(164f))
                // The requested image size is the same 164 dp converted to pixels. The fetched
                // bitmap then matches the drawn box.
                val imageSize = ImageSize(Dimensions.dpToPx(164).toInt())
                CdiImage(
                    "CDI_Shopping_Cart_Empty",
                    null,
                    modifier4,
                    null,
                    androidx.compose.ui.graphics.Color.Transparent,
                    contentScale,
                    imageSize,
                    composer,
                    221622,
                    8,
                )
                composer.endReplaceGroup()
            }
            adapters.ComposeBridge.Spacer(modifier.height(Dp((AppTheme.spacing as Spacing).iconTextSpacing())), composer, 0)
            val modifier6 = modifier.wrapContentSize()
            val style = (AppTheme.typography as TextStyles).titleStyle()
            // The flags (tmp0 and 0xe) or 0x30 forward the title's change bits into Text's first
            // slot, so Text can skip when the title is the same. The remaining slots stay at their
            // default values.
            adapters.ComposeBridge.Text(
                cartEmptyTitle,
                modifier6,
                AppTheme.colors(composer).textColor().value.toLong(),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                composer,
                (tmp0 and 0xe) or 0x30,
                0,
                65528,
            )
            // This closes the node started before the children. Every child above must be emitted
            // before this call.
            composer.endNode()
        }
        val scopeUpdateScope = composer.endRestartGroup()
        if (scopeUpdateScope != null) {
            // The restart lambda keeps the title and the original mask, so a restart re-runs
            // EmptyCart with the same input.
            scopeUpdateScope.updateScope(CaptionRetainer(cartEmptyTitle, i, 18))
        }
    }

    /**
     * Route-level composable for the cart. The three nullable view model parameters are filled
     * from Koin when defaults are computed. The route reads all three states, derives flags for
     * the disclaimer and payment error, starts two effects, and passes everything to CartScaffold.
     * Navigation callbacks and navController reach the content, top bar and effects unchanged.
     */
    @JvmStatic
    fun ShoppingCartRoute(
        hostState: androidx.compose.material3.SnackbarHostState,
        cartViewModel: CartViewModel?,
        paymentErrorStateArg: PaymentErrorViewModel?,
        checkoutViewModelArg: CheckoutViewModel?,
        navigateToDeliveryAddressView: () -> Unit,
        navigateToPaymentMethodsListView: () -> Unit,
        navigateToPaymentView: Function3<*, *, *, *>,
        onBack: () -> Unit,
        navController: androidx.navigation.NavHostController,
        composer: Composer,
        i: Int,
    ) {
        composer.startRestartGroup(-1531002346)
        var tmp = i
        if ((i and 6) == 0) {
            tmp = (if (composer.changed(hostState)) {
                4
            } else {
                2
            }) or i
        }
        // The three view model slots are set to same (16, 128, 1024) without asking the composer.
        // A new view model instance alone never prevents skipping.
        if ((i and 0x30) == 0) {
            tmp = tmp or 16
        }
        if ((i and 0x180) == 0) {
            tmp = tmp or 128
        }
        if ((i and 0xc00) == 0) {
            tmp = tmp or 1024
        }
        if ((i and 0x6000) == 0) {
            tmp = tmp or if (composer.changedInstance(navigateToDeliveryAddressView)) {
                16384
            } else {
                8192
            }
        }
        if ((i and 0x30000) == 0) {
            tmp = tmp or if (composer.changedInstance(navigateToPaymentMethodsListView)) {
                131072
            } else {
                65536
            }
        }
        if ((i and 0x180000) == 0) {
            tmp = tmp or if (composer.changedInstance(navigateToPaymentView)) {
                1048576
            } else {
                524288
            }
        }
        if ((i and 0xc00000) == 0) {
            tmp = tmp or if (composer.changedInstance(onBack)) {
                8388608
            } else {
                4194304
            }
        }
        if ((i and 0x6000000) == 0) {
            tmp = tmp or if (composer.changedInstance(navController)) {
                67108864
            } else {
                33554432
            }
        }
        val resolvedCartViewModel: CartViewModel?
        val resolvedPaymentErrorViewModel: PaymentErrorViewModel?
        val resolvedCheckoutViewModel: CheckoutViewModel?
        if ((tmp and 0x2492493) == 38347922 && composer.skipping) {
            composer.skipToGroupEnd()
            // When skipped, the incoming arguments, which may be null, become the resolved values
            // that the restart lambda stores.
            resolvedCartViewModel = cartViewModel
            resolvedPaymentErrorViewModel = paymentErrorStateArg
            resolvedCheckoutViewModel = checkoutViewModelArg
        } else {
            // Default expressions run between startDefaults and endDefaults. The composer can then
            // tell whether earlier defaults are still valid.
            composer.startDefaults()
            // If bit 0 of i is set and the defaults are still valid, the passed view models are
            // used as they are and no lookup happens.
            if ((i and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                resolvedCartViewModel = cartViewModel
                resolvedPaymentErrorViewModel = paymentErrorStateArg
                resolvedCheckoutViewModel = checkoutViewModelArg
            } else {
                composer.startReplaceableGroup(-1614864554)
                // Each lookup needs a ViewModelStoreOwner from the composition. Without one, the
                // route fails at once with IllegalStateException rather than creating an unscoped
                // instance.
                val owner = adapters.ComposeBridge.currentViewModelStoreOwner(composer, 0)
                if (owner == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                val extras = defaultExtras(owner)
                val koinScope = adapters.ComposeBridge.currentKoinScope(composer, 0)
                // The model is resolved against the owner's ViewModelStore. The same instance
                // therefore comes back for as long as that store lives.
                val viewModel = resolveViewModel(
                    CartViewModel::class,
                    owner.viewModelStore,
                    null,
                    extras,
                    null,
                    koinScope,
                    null,
                )
                composer.endReplaceableGroup()
                resolvedCartViewModel = viewModel as CartViewModel
                // The two remaining view models are resolved the same way, each in its own
                // replaceable group with its own owner check.
                composer.startReplaceableGroup(-1614864554)
                val owner1 = adapters.ComposeBridge.currentViewModelStoreOwner(composer, 0)
                if (owner1 == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                val extras1 = defaultExtras(owner1)
                val koinScope1 = adapters.ComposeBridge.currentKoinScope(composer, 0)
                val viewModel1 = resolveViewModel(
                    PaymentErrorViewModel::class,
                    owner1.viewModelStore,
                    null,
                    extras1,
                    null,
                    koinScope1,
                    null,
                )
                composer.endReplaceableGroup()
                resolvedPaymentErrorViewModel = viewModel1 as PaymentErrorViewModel
                composer.startReplaceableGroup(-1614864554)
                val owner2 = adapters.ComposeBridge.currentViewModelStoreOwner(composer, 0)
                if (owner2 == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                val extras2 = defaultExtras(owner2)
                val koinScope2 = adapters.ComposeBridge.currentKoinScope(composer, 0)
                val viewModel2 = resolveViewModel(
                    CheckoutViewModel::class,
                    owner2.viewModelStore,
                    null,
                    extras2,
                    null,
                    koinScope2,
                    null,
                )
                composer.endReplaceableGroup()
                resolvedCheckoutViewModel = viewModel2 as CheckoutViewModel
            }
            composer.endDefaults()
            val context = composer.rememberedValue()
            // The scope is created once and kept in the slot table, like rememberCoroutineScope.
            // Its canceller ends the scope's coroutines when this call leaves composition.
            val coroutineScope = ((if (context == Composer.Empty) {
                CompositionScopedCoroutineScopeCanceller(androidx.compose.runtime.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext, composer)).also { composer.updateRememberedValue(it) }
            } else {
                context
            }) as CompositionScopedCoroutineScopeCanceller).coroutineScope
            val labelResolver = LabelResolver()
            // Reading these State values during composition subscribes this restart group. An
            // emission from any of the three view models recomposes the route.
            val cartViewModelStateFlow = collectUiState(resolvedCartViewModel, composer)
            val paymentErrorViewModelStateFlow = collectUiState(resolvedPaymentErrorViewModel, composer)
            val checkoutViewModelStateFlow = collectUiState(resolvedCheckoutViewModel, composer)
            // The error wrapper is read here and keys the remembered state below; a later payment
            // error value rebuilds that state.
            val errorWrapper = (paymentErrorViewModelStateFlow.value as PaymentErrorState).error
            composer.startReplaceGroup(1910718134)
            // When errorWrapper changes, the derived state is replaced. Otherwise the remembered
            // one is reused, and PaymentErrorCheck recomputes only when the states it reads
            // change.
            val errorChanged = composer.changed(errorWrapper)
            var hasPaymentErrorValue = composer.rememberedValue()
            if (errorChanged || hasPaymentErrorValue == Composer.Empty) {
                hasPaymentErrorValue = androidx.compose.runtime.derivedStateOf(PaymentErrorCheck(3, errorWrapper))
                composer.updateRememberedValue(hasPaymentErrorValue)
            }
            val hasPaymentErrorText = hasPaymentErrorValue as androidx.compose.runtime.State<Any?>
            composer.endReplaceGroup()
            val inputs = arrayOfNulls<Any>(0)
            composer.startReplaceGroup(1910721970)
            var buttonClickFactory = composer.rememberedValue()
            if (buttonClickFactory == Composer.Empty) {
                // The factory is remembered once and used only as the initializer.
                // rememberSaveable with no inputs keeps its value across recomposition and
                // saved-state restore.
                buttonClickFactory = SaveableStateFactory(15)
                composer.updateRememberedValue(buttonClickFactory)
            }
            val buttonClickInit = buttonClickFactory as Function0<*>
            composer.endReplaceGroup()
            val buttonClickEvent = adapters.ComposeBridge.rememberSaveable(inputs, null, null, buttonClickInit, composer, 3072, 6) as androidx.compose.runtime.MutableState<Any?>
            val cartViewState = cartViewModelStateFlow.value as ShoppingCartViewState
            // The flag is true only when the cart state is ShoppingCartContentState and info.title
            // is non-null and non-empty. For example, a loading state or a title of "" both give
            // false.
            val isCheckoutReadyToProgress = if (cartViewState is ShoppingCartContentState) {
                cartViewState.info.title
            } else {
                null
            }
            val isCheckoutLoadingText = !(isCheckoutReadyToProgress == null || isCheckoutReadyToProgress.isEmpty())
            // The state is read a second time for the message flag, with the same rule applied to
            // info.message.
            val nextScreenState = cartViewModelStateFlow.value as ShoppingCartViewState
            val nextScreenState2 = if (nextScreenState is ShoppingCartContentState) {
                nextScreenState.info.message
            } else {
                null
            }
            val isCartUnavailableText = !(nextScreenState2 == null || nextScreenState2.isEmpty())
            composer.startReplaceGroup(1910733279)
            // A non-short-circuit or is used so all three changed calls always run. Each call uses
            // a slot, and skipping one would shift the slots read after it.
            val disclaimerChanged = composer.changed(isCheckoutLoadingText) or composer.changed(isCartUnavailableText) or composer.changed(hasPaymentErrorText)
            var cartDisclaimerValue = composer.rememberedValue()
            if (disclaimerChanged || cartDisclaimerValue == Composer.Empty) {
                // The disclaimer state is keyed on the two flags and the error state, so it is
                // rebuilt when any of them changes.
                cartDisclaimerValue = androidx.compose.runtime.derivedStateOf(
                    DisclaimerVisibility(isCheckoutLoadingText, isCartUnavailableText, hasPaymentErrorText),
                )
                composer.updateRememberedValue(cartDisclaimerValue)
            }
            val cartDisclaimer = cartDisclaimerValue as androidx.compose.runtime.State<Any?>
            composer.endReplaceGroup()
            val inputs1 = arrayOfNulls<Any>(0)
            composer.startReplaceGroup(1910738386)
            var paymentErrorFactory = composer.rememberedValue()
            if (paymentErrorFactory == Composer.Empty) {
                paymentErrorFactory = SaveableStateFactory(16)
                composer.updateRememberedValue(paymentErrorFactory)
            }
            val paymentErrorInit = paymentErrorFactory as Function0<*>
            composer.endReplaceGroup()
            val paymentErrorStateFlow = adapters.ComposeBridge.rememberSaveable(inputs1, null, null, paymentErrorInit, composer, 3072, 6) as androidx.compose.runtime.MutableState<Any?>
            // Reports the shopping cart screen view to analytics with the screen event from
            // AnalyticsScreens.
            TrackScreenView(AnalyticsScreens.shoppingCart.screen as ScreenEvent, composer, 0)
            // Both effects use Unit as their key. Each starts once when the route enters
            // composition and is not restarted when its remembered block is rebuilt.
            val handlePaymentErrorEffect = Unit
            composer.startReplaceGroup(1910742546)
            // The navigation effect block is rebuilt when the navController instance or the
            // saveable error state changes. Only the block captured at launch is the one running.
            val backStackNavigateEffect = composer.changedInstance(navController) or composer.changed(paymentErrorStateFlow)
            var showErrorEffect = composer.rememberedValue()
            if (backStackNavigateEffect || showErrorEffect == Composer.Empty) {
                showErrorEffect = NavigationResultEffect(navController, paymentErrorStateFlow, null)
                composer.updateRememberedValue(showErrorEffect)
            }
            val navigationEffect = showErrorEffect as Function2<Any?, Any?, Any?>
            composer.endReplaceGroup()
            adapters.ComposeBridge.LaunchedEffect(handlePaymentErrorEffect, navigationEffect, composer, 0)
            composer.startReplaceGroup(1910751184)
            val cartErrorStateFlowCollector = composer.changedInstance(resolvedCartViewModel)
            var cartErrorStateFlow = composer.rememberedValue()
            if (cartErrorStateFlowCollector || cartErrorStateFlow == Composer.Empty) {
                // The cart load block captures the resolved cart view model and is rebuilt if that
                // instance changes.
                cartErrorStateFlow = CartLoadEffect(resolvedCartViewModel, null)
                composer.updateRememberedValue(cartErrorStateFlow)
            }
            val cartLoadEffect = cartErrorStateFlow as Function2<Any?, Any?, Any?>
            composer.endReplaceGroup()
            adapters.ComposeBridge.LaunchedEffect(handlePaymentErrorEffect, cartLoadEffect, composer, 0)
            // The content lambda receives the view models, the derived flags and states, the
            // navigation callbacks, the saveable button event, the host state and the remembered
            // scope. It is memoized by the composable lambda with key tracking.
            val content = androidx.compose.runtime.internal.composableLambda(composer, 979933529, true, CartRouteContent(
                    resolvedCheckoutViewModel,
                    isCheckoutLoadingText,
                    isCartUnavailableText,
                    errorWrapper,
                    navigateToDeliveryAddressView,
                    navigateToPaymentMethodsListView,
                    buttonClickEvent,
                    resolvedCartViewModel,
                    coroutineScope,
                    hostState,
                    checkoutViewModelStateFlow,
                    navigateToPaymentView,
                    cartViewModelStateFlow,
                    hasPaymentErrorText,
                    cartDisclaimer,
                ))
            // The top bar lambda shares hostState, the coroutine scope and both saveable states
            // with the content. Actions there and results in the content update the same state.
            val topBarActions = androidx.compose.runtime.internal.composableLambda(composer, -1649160072, true, CartTopBar(
                    labelResolver,
                    onBack,
                    hostState,
                    coroutineScope,
                    resolvedCartViewModel,
                    resolvedPaymentErrorViewModel,
                    cartViewModelStateFlow,
                    paymentErrorStateFlow,
                ))
            composer.startReplaceGroup(1910964501)
            val successChanged = composer.changed(paymentErrorStateFlow)
            var messageActionItem = composer.rememberedValue()
            if (successChanged || messageActionItem == Composer.Empty) {
                // Both dialog callbacks write to the same saveable paymentErrorStateFlow through
                // DialogStateUpdate. They are rebuilt only when that state object changes.
                messageActionItem = DialogStateUpdate(21, paymentErrorStateFlow)
                composer.updateRememberedValue(messageActionItem)
            }
            val onSuccess = messageActionItem as Function0<*>
            composer.endReplaceGroup()
            composer.startReplaceGroup(1910967094)
            val unsuccessfulChanged = composer.changed(paymentErrorStateFlow)
            var isReadyToPayState = composer.rememberedValue()
            if (unsuccessfulChanged || isReadyToPayState == Composer.Empty) {
                isReadyToPayState = DialogStateUpdate(22, paymentErrorStateFlow)
                composer.updateRememberedValue(isReadyToPayState)
            }
            val onUnsuccessful = isReadyToPayState as Function0<*>
            composer.endReplaceGroup()
            // The content, the top bar and the two dialog callbacks go to CartScaffold along with
            // false and the call masks.
            CartScaffold(
                content,
                topBarActions,
                false,
                onSuccess,
                onUnsuccessful,
                composer,
                54,
                4,
            )
        }
        val scopeUpdateScope = composer.endRestartGroup()
        if (scopeUpdateScope != null) {
            // The restart lambda stores the resolved view models, not the nullable arguments. A
            // restart then reuses them instead of looking them up again.
            scopeUpdateScope.updateScope(CartRouteRestart(
                hostState,
                resolvedCartViewModel,
                resolvedPaymentErrorViewModel,
                resolvedCheckoutViewModel,
                navigateToDeliveryAddressView,
                navigateToPaymentMethodsListView,
                navigateToPaymentView,
                onBack,
                navController,
                i,
            ))
        }
    }

    @JvmStatic
    fun readBooleanState(state: androidx.compose.runtime.State<*>): Boolean = state.value as Boolean

    @JvmStatic
    fun CartContent(
        products: List<*>?,
        price: Price?,
        subTotal: Price?,
        discount: Price?,
        shipping: Price?,
        subTotalTitle: String,
        subTotalReadableLabel: String,
        discountTitle: String,
        totalTitle: String,
        shippingTitle: String,
        onProductSelected: Function1<*, *>,
        onRemoveFromCart: Function2<*, *, *>,
        composer2: Composer,
        i: Int,
        i2: Int,
    ) {
        composer2.startRestartGroup(-1661646588)
        var changed = i
        // The first mask i holds ten slots, from products at bits 1–3 to shippingTitle at bits
        // 28–30. The two callbacks do not fit, so they are tracked in i2.
        if ((i and 6) == 0) {
            changed = (if (composer2.changedInstance(products)) {
                4
            } else {
                2
            }) or i
        }
        if ((i and 0x30) == 0) {
            changed = changed or if (composer2.changedInstance(price)) {
                32
            } else {
                16
            }
        }
        if ((i and 0x180) == 0) {
            changed = changed or if (composer2.changedInstance(subTotal)) {
                256
            } else {
                128
            }
        }
        if ((i and 0xc00) == 0) {
            changed = changed or if (composer2.changedInstance(discount)) {
                2048
            } else {
                1024
            }
        }
        if ((i and 0x6000) == 0) {
            changed = changed or if (composer2.changedInstance(shipping)) {
                16384
            } else {
                8192
            }
        }
        if ((i and 0x30000) == 0) {
            changed = changed or if (composer2.changed(subTotalTitle)) {
                131072
            } else {
                65536
            }
        }
        if ((i and 0x180000) == 0) {
            changed = changed or if (composer2.changed(subTotalReadableLabel)) {
                1048576
            } else {
                524288
            }
        }
        if ((i and 0xc00000) == 0) {
            changed = changed or if (composer2.changed(discountTitle)) {
                8388608
            } else {
                4194304
            }
        }
        if ((i and 0x6000000) == 0) {
            changed = changed or if (composer2.changed(totalTitle)) {
                67108864
            } else {
                33554432
            }
        }
        if ((i and 0x30000000) == 0) {
            changed = changed or if (composer2.changed(shippingTitle)) {
                536870912
            } else {
                268435456
            }
        }
        var i3 = i2
        // The second mask starts its own slot numbering: onProductSelected at bits 1–3 and
        // onRemoveFromCart at bits 4–6.
        if ((i2 and 6) == 0) {
            i3 = i2 or if (composer2.changedInstance(onProductSelected)) {
                4
            } else {
                2
            }
        }
        if ((i2 and 0x30) == 0) {
            i3 = i3 or if (composer2.changedInstance(onRemoveFromCart)) {
                32
            } else {
                16
            }
        }
        // Both masks must pass. i needs all ten low slot bits set and no force bit, giving
        // 306783378. i3 needs both callback slots same, giving 2+16 = 18. A changed
        // onRemoveFromCart (32) alone makes the second test fail.
        if ((changed and 0x12492493) == 306783378 && (i3 and 0x13) == 18 && composer2.skipping) {
            composer2.skipToGroupEnd()
        } else {
            val row = Modifier
            val constraintLayoutPurchaseDetailsLazyColumn = Modifier.fillMaxSize()
            val row2 = adapters.ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer2, 0)
            val compositionLocalMapPopulator = composer2.compoundKeyHash
            val materializedModifier = composer2.currentCompositionLocalMap
            val column = composer2.materialize(constraintLayoutPurchaseDetailsLazyColumn)
            val constructor = ComposeUiNode.Constructor
            composer2.startReusableNode()
            if (composer2.inserting) {
                composer2.createNode(constructor)
            } else {
                composer2.useNode()
            }
            Updater<ComposeUiNode>(composer2).set(row2, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer2).set(materializedModifier, ComposeUiNode.SetResolvedCompositionLocals)
            val setModifier = ComposeUiNode.SetCompositeKeyHash
            if (composer2.inserting || composer2.rememberedValue() != compositionLocalMapPopulator) {
                composer2.updateRememberedValue(compositionLocalMapPopulator); composer2.apply(compositionLocalMapPopulator, setModifier)
            }
            Updater<ComposeUiNode>(composer2).set(column, ComposeUiNode.SetModifier)
            composer2.startReplaceGroup(-2081455520)
            var state = composer2.rememberedValue()
            val verticalArrangement = Composer.Empty
            // Composer.Empty is kept in verticalArrangement and only used as the empty-slot
            // sentinel for both remembered semantics blocks below.
            if (state == verticalArrangement) {
                state = SemanticsSetup(11)
                composer2.updateRememberedValue(state)
            }
            val listSemantics = state as Function1<androidx.compose.ui.semantics.SemanticsPropertyReceiver, Unit>
            composer2.endReplaceGroup()
            // The list is full width, as tall as its items, merged for accessibility and padded by
            // the section spacing at the bottom. CartItemsContent receives the products and both
            // callbacks and supplies the rows.
            ItemList(
                row.semantics(true, listSemantics)
                    .fillMaxWidth(1.0f)
                    .wrapContentHeight()
                    .padding(bottom = Dp((AppTheme.spacing as Spacing).sectionSpacing())),
                ListStyle(DefaultDivider, null, 6),
                false,
                CartItemsContent(products, onRemoveFromCart, onProductSelected, 1),
                composer2,
                3072,
                4,
            )
            // Together with the list's bottom padding, this spacer gives two section spacings
            // between the list and the summary.
            adapters.ComposeBridge.Spacer(row.height(Dp((AppTheme.spacing as Spacing).sectionSpacing())), composer2, 0)
            composer2.startReplaceGroup(-2081419455)
            var value = composer2.rememberedValue()
            if (value == verticalArrangement) {
                value = SemanticsSetup(12)
                composer2.updateRememberedValue(value)
            }
            val summarySemantics = value as Function1<androidx.compose.ui.semantics.SemanticsPropertyReceiver, Unit>
            composer2.endReplaceGroup()
            val cartReachedProducts = row.semantics(true, summarySemantics)
            // PriceSummary takes its arguments in a different order, so each three-bit slot is
            // moved to the matching position. Examples: discount moves from bits 10–12 down to 7–9
            // (shr 3), and subTotal moves from 7–9 up to 10–12 (shl 3). shippingTitle drops from
            // 28–30 to 16–18 (shr 12). The other titles each move up one slot, and price and
            // shipping stay in place.
            val shifted = changed shl 3
            PriceSummary(
                cartReachedProducts,
                price,
                discount,
                subTotal,
                shipping,
                shippingTitle,
                subTotalTitle,
                subTotalReadableLabel,
                discountTitle,
                totalTitle,
                false,
                composer2,
                (changed and 0x70) or ((changed shr 3) and 0x380) or (shifted and 0x1c00) or (changed and 0xe000) or
                    ((changed shr 12) and 0x70000) or (0x380000 and shifted) or (0x1c00000 and shifted) or
                    (0xe000000 and shifted) or (shifted and 0x70000000),
                0,
                1024,
            )
            // The bottom spacer follows the summary, and endNode then closes the column opened
            // above.
            adapters.ComposeBridge.Spacer(row.height(Dp((AppTheme.spacing as Spacing).bottomSpacing())), composer2, 0)
            composer2.endNode()
        }
        val scopeUpdateScope = composer2.endRestartGroup()
        if (scopeUpdateScope != null) {
            // The restart lambda carries both masks with all twelve arguments, so both skip tests
            // repeat on restart.
            scopeUpdateScope.updateScope(CartContentRestart(
                products,
                price,
                subTotal,
                discount,
                shipping,
                subTotalTitle,
                subTotalReadableLabel,
                discountTitle,
                totalTitle,
                shippingTitle,
                onProductSelected,
                onRemoveFromCart,
                i,
                i2,
                1,
            ))
        }
    }

    @JvmStatic
    fun createEstimatedTimeModel(
        est: TimeOption,
        resources: ResourceProvider,
    ): ApplianceSelectViewState {
        val optionValue = resources.getOptionValue(
            est.key(),
            OptionKey.None,
        )
        val arrayList = est.range().map {
            ColorAndFormatUtils.formatElapsedTime(
                resources,
                it,
                ApplianceTimeUnit.MINUTE,
                null,
                12,
            )
        }
        val arrayList2 = est.range().map {
            ColorAndFormatUtils.formatElapsedTimeParts(
                resources,
                it,
                ApplianceTimeUnit.MINUTE,
                4,
            ).description
        }
        val isActive = est.isActive()
        val label = resources.getLabel(
            est.key(),
        )
        val value = optionValue.value
        val name = optionValue.name
        return ApplianceSelectViewState(
            name,
            true,
            arrayList,
            arrayList2,
            -1,
            isActive,
            est,
            value,
            label,
        )
    }

    @JvmStatic
    fun parseDisplay(iNameElement: JsonObject): LongTaskEvent.Display {
        try {
            val viewportElement = iNameElement.get("viewport")
            val viewport = if (viewportElement == null) null else app.ui11.LongTaskEventReaders.m(viewportElement.asJsonObject)
            return LongTaskEvent.Display(viewport)
        } catch (th: IllegalStateException) {
            throw JsonParseException(
                "Unable to parse json into type Display",
                th,
            )
        } catch (th2: NumberFormatException) {
            throw JsonParseException(
                "Unable to parse json into type Display",
                th2,
            )
        } catch (th3: NullPointerException) {
            throw JsonParseException(
                "Unable to parse json into type Display",
                th3,
            )
        }
    }

    // Counts user-perceived characters rather than UTF-16 code units.
    @JvmStatic
    fun String.countGraphemes(): Int {
        // The character instance uses the default locale. The loop counts boundaries after the
        // start position. For example, "ab" returns boundaries 1 and 2 and then -1, giving 2. An
        // empty string returns -1 at once, giving 0. A letter followed by a combining mark counts
        // as 1.
        val instance = BreakIterator.getCharacterInstance()
        instance.setText(
            this,
        )
        var i = 0
        while (instance.next() != -1) {
            i++
        }
        return i
    }
}

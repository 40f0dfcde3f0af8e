package app.ui11

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch
import app.analytics.AnalyticsEvent
import app.cart.model.Price
import app.connectivity2.LabelResolver
import app.display.mode.PowerModeSetting
import app.tracking.screens.ScreenEvent
import app.ui5.InsetsProvider
import com.datadog.android.rum.model.LongTaskEvent
import com.google.gson.JsonObject
import topbar.ActionHandler
import topbar.BackHandlerState
import topbar.TopBarType

/** Draws [content] (a composable lambda object of no parameter) in the current composition. */
@Composable
private fun Slot(content: Any?) {
    invokeContent(content, currentComposer, 0)
}

/** [content] as a composable lambda, or null where there is none. */
private fun slotOf(content: Any?): (@Composable () -> Unit)? =
    if (content == null) null else ({ Slot(content) })

/**
 * [app.ui5.FullPanel] in the compiled form that the hand-compiled screens call (every parameter,
 * then the composer, two words of change flags and the default mask): a null or defaulted slot
 * takes the panel's default.
 */
fun FullPanel(
    modifier: Modifier?,
    isScrollable: Boolean,
    isLoading: Boolean,
    topBarType: TopBarType,
    title: String?,
    backHandlerState: BackHandlerState?,
    actionHandler: ActionHandler?,
    navigationIcon: Any?,
    onClose: (() -> Unit)?,
    snackbarHost: Any?,
    powerMode: PowerModeSetting,
    insets: InsetsProvider?,
    bottomBar: Any?,
    content: Any?,
    header: Any?,
    footer: Any?,
    composer: Composer,
    changed: Int,
    @Suppress("UNUSED_PARAMETER") changed1: Int,
    defaults: Int,
) {
    composeInline(composer, changed) {
        app.ui5.FullPanel(
            modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
            isScrollable = isScrollable,
            isLoading = isLoading,
            topBarType = topBarType,
            title = title,
            backHandlerState = backHandlerState,
            actionHandler = actionHandler,
            navigationIcon = slotOf(navigationIcon),
            onClose = onClose,
            snackbarHost = slotOf(snackbarHost) ?: {},
            powerMode = powerMode,
            insets = insets ?: app.ui5.DefaultInsets.INSTANCE,
            bottomBar = slotOf(bottomBar),
            content = slotOf(content) ?: {},
            header = slotOf(header),
            footer = slotOf(footer),
        )
    }
}

/**
 * The shopping cart route's frame: [topBar] over [content]; while [showResult] a payment result
 * dialog shows, whose confirm button calls [onSuccess] and whose dismissal calls [onUnsuccessful].
 * Compiled form: [defaults] bit 4 asks for the default of [showResult] (false).
 */
fun CartScaffold(
    content: Any?,
    topBar: Any?,
    showResult: Boolean,
    onSuccess: Function0<*>,
    onUnsuccessful: Function0<*>,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val show = if (defaults and 4 != 0) false else showResult
    composeInline(composer, changed) {
        Scaffold(topBar = { Slot(topBar) }) { padding ->
            Box(Modifier.fillMaxSize().padding(padding)) { Slot(content) }
        }
        if (show) {
            val labels = LabelResolver()
            AlertDialog(
                onDismissRequest = { onUnsuccessful() },
                confirmButton = { TextButton(onClick = { onSuccess() }) { Text(labels.getString("Ok_Button")) } },
            )
        }
    }
}

/** The screen view [event] (a screen's analytics event), reported once, in the compiled form. */
fun TrackScreenView(event: ScreenEvent, composer: Composer, changed: Int) {
    val name = event.screenName
    val view = AnalyticsEvent("screen_view", mapOf("screen_name" to name, "screen_class" to name))
    composeInline(composer, changed) { app.analytics.TrackScreenView(view) }
}

/**
 * [PriceSummary] in the compiled form that the shopping cart calls, with its prices in the
 * caller's order ([total], [discount], [subTotal], [shipping]); nothing is drawn while the sub
 * total or total is unknown. [defaults] bit 11 asks for the default of [showDivider] (true).
 */
fun PriceSummary(
    modifier: Modifier,
    total: Price?,
    discount: Price?,
    subTotal: Price?,
    shipping: Price?,
    shippingTitle: String,
    subTotalTitle: String,
    subTotalReadableLabel: String,
    discountTitle: String,
    totalTitle: String,
    showDivider: Boolean,
    composer: Composer,
    changed: Int,
    @Suppress("UNUSED_PARAMETER") changed1: Int,
    defaults: Int,
) {
    if (total == null || subTotal == null) return
    val divider = if (defaults and 1024 != 0) true else showDivider
    composeInline(composer, changed) {
        PriceSummary(
            modifier, subTotal, shipping, discount, total, shippingTitle, subTotalTitle, subTotalReadableLabel,
            discountTitle, totalTitle, divider,
        )
    }
}

/** Json readers of the long task events. */
object LongTaskEventReaders {
    /** The viewport of a long task event's display. */
    @JvmStatic
    fun m(json: JsonObject): LongTaskEvent.Viewport = LongTaskEvent.Viewport.fromJsonObject(json)
}

/**
 * The body of the shopping cart screen ([ShoppingCartUi.ShoppingCartScreen]) for [screenModel]: the
 * empty cart when it holds nothing, else its products and prices ([ShoppingCartUi.CartContent]);
 * removing a product goes through [cartViewModel] and is told in [hostState]. Nothing is drawn
 * while the cart loads (the panel shows its progress) or when it could not be loaded.
 */
@Composable
fun CartScreenBody(
    screenModel: checkout.CheckoutUiState,
    labels: LabelResolver,
    cartViewModel: cart.CartViewModel,
    scope: kotlinx.coroutines.CoroutineScope,
    hostState: androidx.compose.material3.SnackbarHostState,
) {
    val content = screenModel as? checkout3.CheckoutContent ?: return
    if (content.products.isEmpty()) {
        ShoppingCartUi.EmptyCart(labels.getString("ShoppingCart_Empty_Title"), currentComposer, 0)
        return
    }
    ShoppingCartUi.CartContent(
        content.products,
        content.price,
        content.subTotal,
        content.discount,
        content.shipping,
        labels.getString("Subtotal_Label"),
        labels.getString("Subtotal_Label"),
        labels.getString("Discount_Label"),
        labels.getString("TotalInclTax_Label"),
        labels.getString("ShippingMethod_Header"),
        { _: Any? -> },
        { product: Any?, _: Any? ->
            (product as? app.cart.model.CartEntry)?.product?.let { cartViewModel.removeProduct(it) }
            scope.launch { hostState.showSnackbar(labels.getString("ShoppingCart_ItemRemoved")) }
        },
        currentComposer,
        0,
        0,
    )
}

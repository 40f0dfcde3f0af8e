/*
 * Builds composable content lambdas for promotion and cart screens: an offer button, a list of
 * cart product cards, a filter-type menu row, a promotions pager, a toggle wrapper and a Done
 * button. Each function takes its data and callbacks, captures them in a `@Composable () -> Unit`,
 * and returns it for a host to invoke later. User actions never change state here; they are handed
 * back to the view model, the navigator or the supplied callbacks.
 */
package app.ui14

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import cards.CartProductCard
import cart.CartItem
import components.AppButton as ActionButton
import display.CardContext
import edit.EditActions
import edit.EditState
import filters.FilterMenuState
import lookup.textFor
import androidx.navigation.NavController as Navigator
import offers.Offer
import productcard.BadgeData
import productcard.DiscountData
import productcard.LinkData
import productcard.PriceData
import productcard.ProductCardData
import promotions.PromotionsPage
import promotions.PromotionsTabs
import promotions.PromotionsUiState
import promotions.PromotionsViewModel
import app.api.textKey
import rows.RowIcon
import app.ui.listitem.RowTitle as RowText
import stock.Grade
import app.product.StockLevel
import app.button.ButtonStyle
import app.connectivity2.localize
import theme.AppTheme
import translations.Translations
import widgets.MenuRow

/**
 * The click calls `viewModel.onOfferClick()` without the offer, and the loading flag is read from
 * the `uiState` object captured when this function was called.
 */
fun offerButtonContent(
    offer: Offer,
    uiState: PromotionsUiState,
    viewModel: PromotionsViewModel,
): @Composable () -> Unit = {
    ActionButton(
        text = offer.title,
        style = ButtonStyle.EMPHASIS,
        loading = uiState.loading,
        onClick = { viewModel.onOfferClick() },
    )
}

/**
 * Emits one card per cart item, in list order; an empty list yields an empty column.
 */
fun cartItemsContent(
    items: List<CartItem>,
    onQuantityChange: (CartItem, Int) -> Unit,
    onRemove: (CartItem) -> Unit,
): @Composable () -> Unit = {
    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        // The index is used only to flag the last card: with 3 items, only index 2 equals
        // `lastIndex` 2.
        items.forEachIndexed { index, item ->
            // Maps the cart entry onto the card model; missing texts become empty strings.
            val product = item.product
            val name = product.name ?: ""
            val brand = product.brand ?: ""
            val images = product.images
            // The URL and the id both come from the first image, so a product without images gets
            // empty strings for both.
            val imageUrl = images.firstOrNull()?.url ?: ""
            val imageId = images.firstOrNull()?.id ?: ""
            val stock = product.stock
            val discounts = product.discounts
            // Only the first discount is used; a null or empty list produces no `DiscountData`.
            val discount = discounts?.firstOrNull()
            val price = product.price
            val priceData = PriceData(
                price.amount ?: "",
                null,
                if (discount != null) {
                    // The label is built from the percent, so a percent of 15 gives "-15%", and
                    // every amount slot repeats `price.amount`.
                    DiscountData(price.amount, price.amount, "-${discount.percent}%", price.amount)
                } else {
                    null
                },
            )
            // Positional arguments: fields a cart entry cannot supply get empty strings,
            // `Grade.NA`, `false`, empty lists or an all-null badge, and the discount code, label
            // and description fall back to empty strings when no discount exists.
            val data = ProductCardData(
                product.available,
                product.id,
                name,
                product.sku,
                "",
                brand,
                imageUrl,
                imageId,
                stock.count,
                StockLevel.fromCode(stock.code),
                priceData,
                discounts?.firstOrNull()?.code ?: "",
                discounts?.firstOrNull()?.label ?: "",
                discounts?.firstOrNull()?.description ?: "",
                Grade.NA,
                false,
                "",
                "",
                emptyList(),
                "",
                BadgeData(null, null, null, null, null, null),
                LinkData(product.link ?: "", "", product.id, ""),
                emptyList(),
            )
            // The callbacks are bound to the current item, so callers receive the item together
            // with the new quantity.
            CartProductCard(
                context = CardContext.InCart,
                data = data,
                isLast = index == items.lastIndex,
                quantity = item.quantity,
                onQuantityChange = { quantity -> onQuantityChange(item, quantity) },
                onRemove = { onRemove(item) },
            )
        }
    }
}

/**
 * Both texts are localized on each composition, and a click navigates to the given route.
 */
fun filterTypeRowContent(
    state: FilterMenuState,
    navigator: Navigator,
    route: String,
): @Composable () -> Unit = {
    val title = localize(textKey("MenuItem_FilerType"))
    MenuRow(
        leading = state.icon,
        title = title,
        value = RowText(localize(state.filterType.labelKey())),
        trailing = RowIcon(2131166058, AppTheme.colors.iconTint),
        onClick = { navigator.navigate(route) },
    )
}

/**
 * The pager fills the available space with top-aligned pages, and each page index goes to
 * `PromotionsPage`.
 */
fun promotionsPagerContent(
    pagerState: PagerState,
    tabs: PromotionsTabs,
    navigator: Navigator,
): @Composable () -> Unit = {
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        verticalAlignment = Alignment.Top,
    ) { page ->
        PromotionsPage(page = page, tabs = tabs, navigator = navigator)
    }
}

/**
 * `expanded.value` is read inside the composable, so a change to that State recomposes the content
 * with the new flag.
 */
fun toggleContent(
    content: @Composable ((Boolean) -> Unit, Boolean) -> Unit,
    onToggle: (Boolean) -> Unit,
    expanded: State<Boolean>,
): @Composable () -> Unit = {
    content(onToggle, expanded.value)
}

/**
 * While `state.saving` is true the button shows loading and is disabled, which blocks repeated
 * `onDone` calls during a save.
 */
fun doneButtonContent(
    state: EditState,
    actions: EditActions,
    visible: State<Boolean>,
): @Composable () -> Unit = {
    val text = textFor(Translations.strings, "Done_Button")
    ActionButton(
        text = text,
        style = ButtonStyle.EMPHASIS,
        loading = state.saving,
        disabled = state.saving,
        onClick = { actions.onDone(state, visible) },
    )
}

/*
 * Turns refrigerator appliance state into display data and draws the Compose pieces that show it.
 * buildStatusInfo reads a FridgeAppliance and returns a TasteHeroCard: a row of status tags
 * (Wi-Fi, then filters), a title and body chosen by priority, an optional action button and a
 * brand-dependent background. Those helpers fetch LabelResolver and other services from the global
 * Koin context, so Koin must be started before they run. The composables take their resolver
 * through koinInject instead: ApplianceNavHost loads a detail type from its view model and shows
 * it in a scaffold, ApplianceTagList lays TitleCaption cells side by side, and ProductCard wraps
 * ApplianceScreen in a container chosen by CardLocation.
 */
@file:JvmName("MelroZaKt")
package app.screens2

import components.AppDivider
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import app.api.AppEnvironment
import app.connectivity2.LabelResolver
import app.connectivity2.localize
import oneapp.border.Brand2 as Brand
import app.coldstorage.AuthState
import app.coldstorage.FridgeAppliance
import app.coldstorage.PowerState as SwitchState
import app.coldstorage.TasteActionBarItem
import app.coldstorage.TasteHeroCard
import app.appliance14.ApplianceDetailViewModel2 as ApplianceDetailViewModel
import app.detail.type.DetailType
import app.fridgestatus.isBoostMode
import app.fridgestatus.isBoostOn
import app.fridgestatus.isChillDrinksDone
import app.fridgestatus.isChillDrinksRunning
import app.fridgestatus.isSuperBoostMode
import app.fridgestatus.ratio
import app.holiday.HolidayModeTextProvider
import app.navigation.CloseAction
import app.navigation.NavigationAction
import topbar.TitleAlignment
import app.pricing.PriceSection
import app.pricing.ProductDetails
import app.product.ImageContentDetails
import app.product.ProductCoreDetails
import app.product.ProductPromoDetails
import app.shop.ShopInteractor
import app.shop.card.CardLocation
import app.taglist.TagListData
import app.chart2.VerticalPosition
import app.tagstyle.TagBackground
import app.api.TextKey
import app.api.textKey
import theme.AppTheme
import cards.AppCard
import cards.CardStyle
import cards.CardVariant
import app.ui11.AppText
import app.ui.components.appClickable
import app.divider.DividerOrientation
import scaffold.AppScaffold
import appliance.state.MelroZa
import appliance.state.LockState
import appliance.state.WashQuality2 as WashQuality
import kotlin.math.roundToInt
import kotlin.time.DurationUnit
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext

/**
 * Draws the tags of data in one row of equal-width cells, with a vertical divider between each
 * pair. Disabling it both fades the row and turns off every click handler, so a disabled list
 * cannot be tapped anywhere.
 */
@Composable
fun ApplianceTagList(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    titlePosition: VerticalPosition,
    background: TagBackground?,
    data: TagListData,
    isClickable: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    // Both background variants clip to the small rounded shape before painting, so the rectangular
    // fill shows rounded corners; with a null background the row only fills the width and stays
    // transparent.
    val containerModifier = when (background) {
        TagBackground.Highlighted -> modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(AppTheme.shapes.cornerSmall))
            .background(AppTheme.colors.highlightBackground, RectangleShape)
        TagBackground.Neutral -> modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(AppTheme.shapes.cornerSmall))
            .background(AppTheme.colors.cardBackground, RectangleShape)
        null -> modifier.fillMaxWidth()
    }
    // The row is clickable only when onClick is given, and even then clicks only register when
    // both enabled and isClickable are true.
    val clickModifier = onClick?.let {
        Modifier.appClickable(enabled = enabled && isClickable, onClick = it)
    } ?: Modifier
    Row(
        modifier = containerModifier
            .then(clickModifier)
            .alpha(if (enabled) 1f else ContentAlpha.disabled),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val items = data.items
        // Each cell gets weight 1, so three tags each take a third of the width left after the
        // dividers.
        items.forEachIndexed { index, tag ->
            val tagClickModifier = tag.onClick?.let { onTagClick ->
                Modifier.appClickable(enabled = enabled && isClickable, onClick = { onTagClick(tag) })
            } ?: Modifier
            TitleCaption(
                modifier = Modifier
                    .weight(1f, fill = true)
                    .then(tagClickModifier)
                    .testTag("tagListHorizontal_" + tag.caption),
                titlePosition = titlePosition,
                title = tag.title,
                caption = tag.caption,
                color = tag.color,
                contentDescription = tag.contentDescription
            )
            // Dividers go only between cells: n tags give n - 1 dividers, and a single tag gets
            // none.
            if (index != items.lastIndex) {
                AppDivider(
                    modifier = Modifier.height(AppTheme.dimens.dividerHeight),
                    orientation = DividerOrientation.Vertical
                )
            }
        }
    }
}

/**
 * Shows two centred lines, a title and a caption, whose order and styles depend on titlePosition.
 * The optional color applies only to the second line, and a screen reader hears the whole cell as
 * a single description.
 */
@Composable
fun TitleCaption(
    modifier: Modifier = Modifier,
    titlePosition: VerticalPosition,
    title: String,
    caption: String,
    color: Color? = null,
    contentDescription: String = ""
) {
    val firstText: String
    val secondText: String
    val firstStyle: TextStyle
    val firstColor: Color
    val secondStyle: TextStyle
    val secondColor: Color
    // The when covers both VerticalPosition values, so every val declared above is assigned
    // exactly once on each path.
    when (titlePosition) {
        VerticalPosition.TOP -> {
            firstStyle = AppTheme.typography.titleSmall
            firstColor = AppTheme.colors.textPrimary
            secondStyle = AppTheme.typography.bodySmall
            secondColor = color ?: AppTheme.colors.textSecondary
            firstText = title
            secondText = caption
        }
        // With the title at the bottom, the caption is shown first.
        VerticalPosition.BOTTOM -> {
            firstStyle = AppTheme.typography.bodySmall
            firstColor = AppTheme.colors.textSecondary
            secondStyle = AppTheme.typography.labelSmall
            secondColor = color ?: AppTheme.colors.textPrimary
            firstText = caption
            secondText = title
        }
    }
    Column(
        modifier = modifier
            .padding(vertical = AppTheme.dimens.spacingSmall)
            .clearAndSetSemantics {
                // clearAndSetSemantics drops the semantics of the two texts, leaving one node. An
                // empty contentDescription falls back to both lines joined by a space: TOP with
                // title "4°" and caption "Fridge" reads "4° Fridge".
                this.contentDescription = contentDescription.ifEmpty { "$firstText $secondText" }
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppText(
            text = firstText,
            style = firstStyle,
            color = firstColor,
            textAlign = TextAlign.Center
        )
        AppText(
            text = secondText,
            style = secondStyle,
            color = secondColor,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Draws a product row with the title and subtitle stacked at the top start and the price text at
 * the top end. Of its parameters, only location, title, subtitle and priceText affect what is
 * drawn.
 */
@Composable
fun ApplianceScreen(
    shopInteractor: ShopInteractor = koinInject(),
    productCore: ProductCoreDetails,
    productPromo: ProductPromoDetails,
    productDetails: ProductDetails,
    imageDetails: ImageContentDetails,
    price: PriceSection,
    location: CardLocation,
    title: String,
    subtitle: String,
    priceText: String,
    sku: String,
    quantityText: String,
    isUpdating: Boolean,
    quantity: Int?,
    onQuantityChange: (Int) -> Unit
) {
    Column {
        val cardModifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = AppTheme.dimens.spacingMedium, vertical = AppTheme.dimens.spacingMedium)
        // Only the confirmation location uses the highlight background; shop and cart rows use the
        // card background.
        val background = if (location == CardLocation.InConfirmation) {
            AppTheme.colors.highlightBackground
        } else {
            AppTheme.colors.cardBackground
        }
        // Neither reference is constrained against the other, so a long title and the price text
        // can overlap.
        ConstraintLayout(modifier = cardModifier.background(background, RectangleShape)) {
            val (info, priceRef) = createRefs()
            Column(
                modifier = Modifier.constrainAs(info) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
            ) {
                AppText(
                    text = title,
                    style = AppTheme.typography.titleSmall,
                    color = AppTheme.colors.textPrimary
                )
                AppText(
                    text = subtitle,
                    style = AppTheme.typography.bodySmall,
                    color = AppTheme.colors.textSecondary
                )
            }
            AppText(
                modifier = Modifier.constrainAs(priceRef) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
                text = priceText,
                style = AppTheme.typography.titleSmall,
                color = AppTheme.colors.textPrimary
            )
        }
    }
}

/**
 * Shows the detail screen for one detailType once the view model's state holds an item for it;
 * until then it draws nothing except what ObtaZoEffect does.
 */
@Composable
fun ApplianceNavHost(
    translator: LabelResolver = koinInject(),
    viewModel: ApplianceDetailViewModel,
    navController: NavController,
    isEmbedded: Boolean,
    detailType: DetailType
) {
    val state = viewModel.uiState.collectAsState()
    // Keyed on Unit, the load runs once when this composable enters composition, not again when
    // detailType changes during recomposition.
    LaunchedEffect(Unit) {
        viewModel.load(detailType)
    }
    val detailItem = state.value.items[detailType]
    val snackbarHostState = remember { SnackbarHostState() }
    // remember keeps one lambda across recompositions, so ObtaZoEffect always gets the same
    // function bound to the same SnackbarHostState.
    val showMessage: suspend (String, String?) -> Unit = remember {
        { message, actionLabel -> snackbarHostState.showSnackbar(message, actionLabel) }
    }
    ObtaZoEffect(viewModel, showMessage)
    // A missing entry, for example before load has filled uiState.items, leaves the screen empty
    // rather than showing a partial scaffold.
    if (detailItem != null) {
        val navigationAction = NavigationAction(onClick = { navController.navigateUp() })
        // Close pops the back stack and is shown only when the screen is not embedded; the
        // navigation action navigates up in both cases.
        val closeAction = CloseAction(onClick = { navController.popBackStack() })
        AppScaffold(
            titleAlignment = TitleAlignment.CENTRED,
            title = "",
            closeAction = if (!isEmbedded) closeAction else null,
            navigationAction = navigationAction,
            snackbarHost = { SnackbarHost(snackbarHostState) },
            bottomBar = { ApplianceDetailFooter(translator, viewModel, state.value) },
            content = {
                item { ApplianceDetailContent(detailItem, viewModel, translator) }
            }
        )
    }
}

/**
 * Builds the promo, core, price and image objects from one ProductDetails and shows them through
 * ApplianceScreen, wrapped by location. Only the shop variant reacts to taps, passing the same
 * productDetails to onProductClick.
 */
@Composable
fun ProductCard(
    modifier: Modifier = Modifier,
    location: CardLocation,
    productDetails: ProductDetails,
    isUpdating: Boolean,
    quantity: Int? = null,
    onQuantityChange: (Int) -> Unit = {},
    onProductClick: (ProductDetails) -> Unit = {}
) {
    val translator = koinInject<LabelResolver>()
    val promo = ProductPromoDetails(productDetails.promoLabel, productDetails.promoText)
    // The last two core fields are fixed to null and false here; everything else comes from
    // productDetails.
    val core = ProductCoreDetails(
        productDetails.sku,
        productDetails.name,
        productDetails.description,
        productDetails.imageUrl,
        null,
        false
    )
    val productPrice = productDetails.price
    val price = PriceSection(productPrice.formattedPrice, productPrice.unitPrice, productPrice.discount)
    val image = ImageContentDetails(productDetails.imageSource, productDetails.thumbnailSource, productDetails.imageAltText)
    val cardContent: @Composable () -> Unit = {
        ApplianceScreen(
            productCore = core,
            productPromo = promo,
            productDetails = productDetails,
            imageDetails = image,
            price = price,
            location = location,
            title = productDetails.name,
            subtitle = productDetails.description,
            priceText = price.formattedPrice,
            sku = productDetails.sku,
            quantityText = quantity?.toString() ?: "",
            isUpdating = isUpdating,
            quantity = quantity,
            onQuantityChange = onQuantityChange
        )
    }
    // InShop and InCart both use a flat card with bottom spacing, InConfirmation uses a plain Box.
    // Without a card, ApplianceScreen's own highlight background for InConfirmation is what marks
    // the confirmation row.
    when (location) {
        CardLocation.InShop -> {
            AppCard(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .semantics(mergeDescendants = false) { isTraversalGroup = true }
                    .padding(bottom = AppTheme.dimens.spacingSmall)
                    .clickable(onClick = { onProductClick(productDetails) })
                    .testTag("ShopProductCard"),
                style = CardStyle(CardVariant.Flat)
            ) {
                cardContent()
            }
        }
        CardLocation.InCart -> {
            AppCard(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(bottom = AppTheme.dimens.spacingSmall),
                style = CardStyle(CardVariant.Flat)
            ) {
                cardContent()
            }
        }
        CardLocation.InConfirmation -> {
            Box(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
                cardContent()
            }
        }
    }
}

/**
 * Wraps TasteActionBarItem construction: the numeric id becomes its string form, imageName
 * defaults to baseImageName, and a null text becomes an empty string, so the item never holds null
 * text.
 */
fun createStatusTag(
    id: Int,
    baseImageName: String,
    imageName: String = baseImageName,
    imageAltText: String,
    text: String? = "",
    showDivider: Boolean = false
): TasteActionBarItem {
    return TasteActionBarItem(id.toString(), baseImageName, imageName, imageAltText, text ?: "", showDivider)
}

/**
 * Builds the hero card in fixed steps: tags, then title, then body, then the action and
 * background. Each title and body branch is tried in order and the first match wins, so reordering
 * the branches changes which message an appliance with several active conditions shows.
 */
fun buildStatusInfo(
    appliance: FridgeAppliance
): TasteHeroCard {
    val tags = ArrayList<TasteActionBarItem>()
    val status = appliance.status
    val isUnavailable = appliance.isOffline() || status == MelroZa.Offline
    val wifiQuality = appliance.wifiQuality
    // An offline appliance ignores its reported quality and uses Undefined, which maps to the same
    // icon as Max.
    val iconQuality = if (isUnavailable) WashQuality.Undefined else wifiQuality
    val wifiIcon = when (iconQuality) {
        WashQuality.NoWifi -> "iconNoWifi"
        WashQuality.Min -> "iconWifiMin"
        WashQuality.Mid -> "iconWifiMid"
        WashQuality.High -> "iconWifiHigh"
        WashQuality.Max, WashQuality.Undefined -> "iconWifiMax"
    }
    // Same offline rule as iconQuality, so the icon and its alt text always describe the same
    // quality.
    val altTextQuality = if (appliance.isOffline() || status == MelroZa.Offline) {
        WashQuality.Undefined
    } else {
        wifiQuality
    }
    val translator = GlobalContext.get().get<LabelResolver>()
    val wifiAltKey = when (altTextQuality) {
        WashQuality.NoWifi -> textKey("AltText_Wifi_Disconnected_icon")
        WashQuality.Min -> textKey("AltText_Wifi_Weak_Icon")
        WashQuality.Mid -> textKey("AltText_Wifi_Fair_Icon")
        WashQuality.High -> textKey("AltText_Wifi_Good_Icon")
        WashQuality.Max, WashQuality.Undefined -> textKey("AltText_Wifi_Excellent_Icon")
    }
    // The Wi-Fi tag is always first, has id 1 and is the only tag with a divider.
    tags.add(
        createStatusTag(
            id = 1,
            baseImageName = "iconWifiMax",
            imageName = wifiIcon,
            imageAltText = translator.localize(wifiAltKey),
            showDivider = true
        )
    )

    val airFilter = appliance.airFilter
    var filterTag: TasteActionBarItem? = if (airFilter != null) {
        val titleResolver = GlobalContext.get().get<LabelResolver>()
        val title = titleResolver.localize(textKey("AirFilter_Title"))
        val percentResolver = GlobalContext.get().get<LabelResolver>()
        // The percentage is the ratio of remaining to lifetime seconds times 100, then rounded; a
        // ratio of 0.426 shows "43".
        val percent = ratio(
            airFilter.remainingTime.toLong(DurationUnit.SECONDS),
            airFilter.lifetime.toLong(DurationUnit.SECONDS)
        ) * 100
        createStatusTag(
            id = 2,
            baseImageName = "iconFilter",
            imageAltText = title,
            text = percentResolver.format(textKey("Percentage_Value"), percent.roundToInt().toString())
        )
    } else {
        null
    }
    // Without an air filter, the water filter takes the second slot.
    if (filterTag == null) {
        filterTag = createWaterFilterTag(appliance, 2)
    }
    if (filterTag != null) {
        tags.add(filterTag)
    }
    // The water filter gets id 3 only when an air filter took id 2. Both filters give ids 1, 2, 3;
    // water only gives 1, 2; neither leaves the Wi-Fi tag alone.
    val secondFilterTag = if (airFilter != null) createWaterFilterTag(appliance, 3) else null
    if (secondFilterTag != null) {
        tags.add(secondFilterTag)
    }

    val resolver = GlobalContext.get().get<LabelResolver>()
    val hasAlert = appliance.hasAlert()
    val holidayMode = appliance.holidayMode
    val drinksTimer = appliance.drinksTimer
    val fridge = appliance.fridge
    val midDrawer = appliance.midDrawer
    val freezer = appliance.freezer
    // Title priority: alert, then auto-sense, then the boost and status headers while chill drinks
    // is neither running nor done, otherwise the chill drinks header.
    val title: String = when {
        hasAlert -> {
            val alertResolver = GlobalContext.get().get<LabelResolver>()
            // Offline beats high temperature, which beats door open; within each, the compartments
            // are checked in the order written. An alert matching none of them passes a null key
            // to localize.
            val key = when {
                appliance.isOffline() -> textKey("Appliance_Unavailable_Header")
                appliance.hasHighTempAlert() -> when {
                    fridge != null && fridge.isHighTempAlarm ->
                        textKey("Error_ColdStorage_HighTemp_Fridge_Header")
                    freezer != null && freezer.isHighTempAlarm ->
                        textKey("Error_ColdStorage_HighTemp_Freezer_Header")
                    midDrawer != null && midDrawer.isHighTempAlarm ->
                        textKey("Error_ColdStorage_HighTemp_MidDrawer_Header")
                    else -> null
                }
                appliance.hasDoorOpenAlert() -> when {
                    // Both doors open takes precedence over either single door; the mid drawer
                    // door is checked only when neither the fridge nor the freezer door is open.
                    fridge != null && fridge.isDoorOpen && freezer != null && freezer.isDoorOpen ->
                        textKey("Error_ColdStrorage_AllDoorsOpen_Header")
                    fridge != null && fridge.isDoorOpen -> textKey("Error_FridgeDoorOpen_Header")
                    freezer != null && freezer.isDoorOpen -> textKey("Error_FreezerDoorOpen_Header")
                    midDrawer != null && midDrawer.isDoorOpen -> textKey("Error_DrawerOpen_Header")
                    else -> null
                }
                else -> null
            }
            alertResolver.localize(key)
        }
        appliance.isAutoSense() -> resolver.localize(textKey("Program_Dish_Autosense"))
        !isChillDrinksRunning(drinksTimer) && !isChillDrinksDone(drinksTimer) -> {
            // An active boost whose mode is boost or super boost shows the generic boost header;
            // any other active boost names the boosted compartments below.
            if (appliance.isBoostActive() && appliance.mode.let { isBoostMode(it) || isSuperBoostMode(it) }) {
                resolver.localize(textKey("ColdStorage_Boost_Header"))
            } else if (appliance.isBoostActive()) {
                val boostKey = textKey("ColdStorage_Status_Boost")
                val cavityResolver = GlobalContext.get().get<LabelResolver>()
                resolver.format(
                    boostKey,
                    cavityResolver.localize(
                        when {
                            // Both compartments boosted give the combined name, one gives its own
                            // name, and neither passes null to localize before formatting.
                            isBoostOn(fridge) && isBoostOn(freezer) -> textKey("ColdStorage_FridgeFreezer_Header")
                            isBoostOn(fridge) -> textKey("ColdStorage_Fridge_Title")
                            isBoostOn(freezer) -> textKey("ColdStorage_Freezer_Title")
                            else -> null
                        }
                    )
                )
            } else if (appliance.hasProgramStatus()) {
                resolver.localize(appliance.programStatusHeader())
            } else {
                val statusResolver = GlobalContext.get().get<LabelResolver>()
                // Only Offline and Running have their own headers here; any other status passes a
                // null key to localize.
                val key = when (status) {
                    MelroZa.Offline -> textKey("Status_offline")
                    MelroZa.Running -> when {
                        appliance.isStabilizing -> textKey("ColdStorage_Status_StabilizingTemp_Header")
                        midDrawer != null && midDrawer.temperatureState == SwitchState.ON.value ->
                            textKey("ColdStorage_Status_TempChanging_Header")
                        holidayMode.isOn() -> textKey("ColdStorage_HolidayMode_Header")
                        else -> textKey("ColdStorage_Status_TempStable_Header")
                    }
                    else -> null
                }
                statusResolver.localize(key)
            }
        }
        else -> {
            val drinksResolver = GlobalContext.get().get<LabelResolver>()
            drinksResolver.localize(
                if (isChillDrinksDone(drinksTimer)) {
                    textKey("Status_ChillDrinksDone_Header")
                } else if (isChillDrinksRunning(drinksTimer)) {
                    textKey("ColdStorage_ChillDrinks_Header")
                } else {
                    null
                }
            )
        }
    }

    val bodyResolver = GlobalContext.get().get<LabelResolver>()
    // Body priority differs from the title's: offline, high temperature, program status, chill
    // drinks done, auto-sense, sabbath mode, holiday mode, otherwise an empty body.
    val body: String = when {
        appliance.isOffline() -> bodyResolver.localize(textKey("Appliance_Unavailable_Body"))
        appliance.hasHighTempAlert() -> bodyResolver.localize(
            when {
                // Here the freezer alarm is checked before the fridge alarm, the reverse of the
                // title order.
                freezer != null && freezer.isHighTempAlarm -> textKey("Error_ColdStorage_HighTemp_Freezer_Body")
                fridge != null && fridge.isHighTempAlarm -> textKey("Error_ColdStorage_HighTemp_Fridge_Body")
                midDrawer != null && midDrawer.isHighTempAlarm -> textKey("Error_ColdStorage_HighTemp_Fridge_Body")
                else -> null
            }
        )
        appliance.hasProgramStatus() -> bodyResolver.localize(appliance.programStatusBody())
        isChillDrinksDone(drinksTimer) -> bodyResolver.localize(textKey("Status_ChillDrinksDone_Body"))
        appliance.isAutoSense() -> bodyResolver.localize(textKey("ColdStorage_AutoSense_Body"))
        appliance.sabbathMode == SwitchState.ON -> bodyResolver.localize(textKey("SabbathMode_Header"))
        holidayMode.isOn() -> {
            // Text from HolidayModeTextProvider for this appliance wins; only an empty string
            // falls back to the generic holiday body.
            var holidayText = GlobalContext.get().get<HolidayModeTextProvider>().getText(appliance.id)
            if (holidayText.length == 0) {
                val holidayResolver = GlobalContext.get().get<LabelResolver>()
                holidayText = holidayResolver.localize(textKey("ColdStorage_HolidayModeActive_Body"))
            }
            holidayText
        }
        else -> ""
    }

    // The button is shown only when the action text is non-empty and the appliance has no alert,
    // so an alert hides even a valid action.
    val showAction = getActionButtonText(appliance).length > 0 && !appliance.hasAlert()
    val actionText = getActionButtonText(appliance)
    // Two named brands get their own background names; every other brand uses the gray default.
    val backgroundName = when (GlobalContext.get().get<AppEnvironment>().flavor.brand()) {
        Brand.AEG -> "ayran_dark_gray"
        Brand.Ixretra -> "ayran_white"
        else -> "ayran_gray"
    }
    // Only Offline, Running and Idle mark the status as shown.
    val showStatus = status == MelroZa.Offline ||
        status == MelroZa.Running ||
        status == MelroZa.Idle
    return TasteHeroCard(tags, title, body, showAction, actionText, backgroundName, showStatus)
}

/**
 * Picks the label of the hero card's action button. When the appliance is not offline, not running
 * and its remote control is in the NOT_SAFETY_RELEVANT_ENABLED state, that label returns at once;
 * otherwise chill drinks done gives a stop label, holiday mode gives a cancel label, and anything
 * else passes a null key to localize. buildStatusInfo only shows the button when the result is
 * non-empty.
 */
fun getActionButtonText(
    appliance: FridgeAppliance
): String {
    val translator = GlobalContext.get().get<LabelResolver>()
    var key: TextKey? = null
    val status = appliance.status
    if (status != MelroZa.Offline) {
        if (appliance.remoteControl == LockState.NOT_SAFETY_RELEVANT_ENABLED && status != MelroZa.Running) {
            key = textKey("NorteRex_Button")
            return translator.localize(key)
        }
    }
    if (isChillDrinksDone(appliance.drinksTimer)) {
        key = textKey("Remote_Stop")
    } else if (appliance.holidayMode.isOn()) {
        key = textKey("Cancel_Button")
    }
    return translator.localize(key)
}

/**
 * Returns a water filter tag with the given id, or null when the appliance has no water filter. A
 * filter state other than null, AUTHENTIC or AUTHENTIC_BYPASS shows the localized dash text
 * instead of a percentage.
 */
fun createWaterFilterTag(
    appliance: FridgeAppliance,
    id: Int
): TasteActionBarItem? {
    var tag: TasteActionBarItem? = null
    if (appliance.waterFilter != null) {
        val translator = GlobalContext.get().get<LabelResolver>()
        val title = translator.localize(textKey("WaterFilter_Title"))
        val waterFilter = appliance.waterFilter!!
        val percentResolver = GlobalContext.get().get<LabelResolver>()
        val authState = waterFilter.filterAuthenticState
        // A filter that is not authentic shows a dash instead of its remaining capacity.
        val text = if (authState != null && authState != AuthState.AUTHENTIC && authState != AuthState.AUTHENTIC_BYPASS) {
            percentResolver.localize(textKey("General_Dash"))
        } else {
            // The ratio comes from remaining and capacity; values under lifeTimeBuyThreshold are
            // raised to it, so with a threshold of 0.1 a ratio of 0.04 shows "10".
            val usedRatio = ratio(waterFilter.remaining, waterFilter.capacity)
            val shownRatio = if (usedRatio < waterFilter.lifeTimeBuyThreshold) {
                waterFilter.lifeTimeBuyThreshold
            } else {
                usedRatio
            }
            // Scaled to a whole percentage before formatting: 0.875 becomes "88".
            val percent = (shownRatio.toFloat() * 100).roundToInt().toString()
            percentResolver.format(textKey("Percentage_Value"), percent)
        }
        tag = createStatusTag(
            id = id,
            baseImageName = "filter_water",
            imageAltText = title,
            text = text
        )
    }
    return tag
}

/**
 * [TitleCaption] under its own name on the JVM (Java's app.lambdas.CallLambda calls it so; the
 * Color parameter gives the Kotlin function a mangled name there).
 */
@JvmName("TitleCaption")
@Composable
fun TitleCaptionOf(
    modifier: Modifier = Modifier,
    titlePosition: VerticalPosition,
    title: String,
    caption: String,
    color: Color? = null,
    contentDescription: String = ""
) {
    TitleCaption(modifier, titlePosition, title, caption, color, contentDescription)
}

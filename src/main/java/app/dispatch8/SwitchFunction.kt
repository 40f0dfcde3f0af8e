/*
 * Turns one generic function object into many screen callbacks: a dashed zone painter, reducers
 * for schedule presets, the hood control screen and the feedback survey, builders for product
 * details, checkout content and cleaning-guide pages, and actions that expand a bottom sheet or
 * change the filter selection. Each branch takes its per-call inputs from the invocation argument
 * and the two constructor values, casting them to the types it expects, so the caller must pair
 * caseIndex with matching objects or a ClassCastException follows. Reducers return a copied or new
 * state, action branches return Unit, and guide branches return null for unknown pages. The
 * file-wide opt-in is needed because the hood branch reads Koin's scope registry, an internal API.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.dispatch8

import org.koin.core.registry.ScopeRegistry
import app.ui.actions.ApplianceLambda
import android.graphics.DashPathEffect
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.toComposePathEffect as asComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.appliance.model.ConnectionState
import bottomsheet.SheetContent
import app.cart.model.ShoppingCart
import app.pricing.ProductDetails as Product
import checkout.CheckoutAction
import checkout3.CheckoutContent2 as CheckoutContent
import checkout3.CheckoutUiState2 as CheckoutUiState
import checkout.CheckoutViewModel
import cleaning.CleaningArea
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetCleanTheCondenserTDContentUseCase
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetCleanTheDrainFilterContentUseCase
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetCleanTheSecondaryFluffFilterUseCase
import feedback.SurveyHelpers
import formatting.CacheFormatter
import app.care.cleaning.CarePagerGuideContent
import app.care.cleaning.CleaningStep
import app.ui10.getErrorTitle
import app.ui10.filterSupportedLocales
import hood.BoostMode
import hood.ConnectionStateOrdinals
import hood.DrawerState
import hood.FeatureToggleState
import app.brightness.HoodModel
import app.home.product.SignalQuality as WifiStrength
import app.filter4.EvlaTorState
import app.filter4.EvlaTorViewModel
import hoodstatus.WifiStrengthOrdinals
import app.hood.ui.ListItem
import app.util.LocaleHelper
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.appliance.location.StatusMessage
import app.coroutine.HoodEvsaTecViewModel
import app.coroutine.ReducerLambda
import presets.CheapestPresetState
import presets.PresetDetailState
import presets.PresetsState
import app.product.ImageContentDetails
import app.product.ProductCoreDetails
import app.product.ProductLegalDetails
import app.product.ProductPromoDetails
import app.productdetails.ProductPurchaseDetails
import app.productdetails.ProductSpecificationsDetails
import app.product.StockLevelStatus
import app.productdetails.HelpItem
import app.productdetails.ProductContent
import app.productdetails.ProductDetailsViewModel
import care.scheduler.preset.CareSchedulerPresetDetailViewModel
import care.scheduler.preset.ScheduleEditViewModel
import care.scheduler.preset.ScheduleViewModel
import app.bottomsheet.BottomSheetExpandJob2 as BottomSheetExpandJob
import sheet.SheetEvent
import app.snackbar.SnackbarType
import survey.SurveyOption
import survey.SurveyOptionOrdinals
import app.feedback6.SurveyState
import app.feedback6.SurveyViewModel
import app.feedback6.UserFeedbackCheckboxCompanion
import app.api.Keys
import datepicker.ComposeUtils
import time.Platform
import zones.ZoneStyle

// Several lambda bodies in one class; caseIndex selects the body that runs.
class SwitchFunction(
    val caseIndex: Int,
    val payload: Any?,
    val context: Any?,
) : (Any?) -> Any? {
    /**
     * Dispatches on caseIndex alone; any value other than 0 through 11, including negatives, falls
     * through to the secondary fluff filter guide branch.
     */
    override fun invoke(receiver: Any?): Any? =
        when (caseIndex) {
            // Draws every cleaning zone outline onto the current canvas and yields Unit. The
            // drawing happens inside the also block, so the value returned is always Unit.
            0 ->
                Unit.also {
                    val drawScope = receiver as DrawScope
                    val style = payload as ZoneStyle
                    // Dash on and off lengths come from Dp values and are converted with the draw
                    // scope's density. The phase is 0, so every segment's dash pattern begins at
                    // the path start.
                    val pathEffect = DashPathEffect(floatArrayOf(with(drawScope) { style.dashOn.toPx() }, with(drawScope) { style.dashOff.toPx() }), 0.0f)
                    // The Android DashPathEffect has to be wrapped before a Compose Paint can use
                    // it. It is built once per draw and shared by every segment.
                    val pathEffectWrapper = pathEffect.asComposePathEffect()
                    // Each pair holds the zone in first and its outline Path in second; the loop
                    // reads both with casts.
                    val segments = context as ArrayList<Pair<*, *>>

                    for (entry in segments) {
                        val canvas = drawScope.drawContext.canvas
                        val path = entry.second as Path
                        // A fresh Paint is made per segment because its colour depends on that
                        // zone's clean state.
                        val paint = Paint()
                        // Stroke style means only the outline is drawn and the zone interior stays
                        // unpainted.
                        paint.style = PaintingStyle.Stroke
                        paint.strokeWidth = with(drawScope) { style.strokeWidth.toPx() }
                        paint.pathEffect = pathEffectWrapper
                        val zoneType = (entry.first as CleaningArea).cleanState
                        // A zone whose cleanState reports isClean gets cleanColor; every other
                        // zone, whatever its state, gets dirtyColor.
                        val color = if (zoneType.isClean()) style.cleanColor else style.dirtyColor
                        paint.color = color
                        canvas.drawPath(path, paint)
                    }
                }
            // Reduces the presets screen state to show a snackbar for a status message, leaving
            // all other fields unchanged.
            1 -> {
                val state = receiver as PresetsState
                val message = payload as StatusMessage
                // Only messages that report isError get the ERROR style; all others are shown as
                // INFO.
                val snackbarType = if (message.isError()) SnackbarType.ERROR else SnackbarType.INFO
                val viewModel = context as ScheduleViewModel

                // Both the message text and its action label are resolved from their string keys
                // at the time the state is built, not when it is shown.
                state.copy(
                    snackbarType = snackbarType,
                    message = ResourceStrings.getString2(message.getMsgStringKey()),
                    actionLabel = ResourceStrings.getString2(message.getActionLabelStringKey()),
                )
            }
            // Builds a new cheapest-preset dialog state from string resources alone; none of the
            // fields of the incoming state are carried over.
            2 -> {
                val state = receiver as CheapestPresetState
                val viewModel = payload as ScheduleEditViewModel
                // The context string is passed through LocaleHelper.getCountryName, and the result
                // is then resolved like any other key.
                CheapestPresetState(
                    title = ResourceStrings.getString2(Keys.keyOf("Preset_Cheapest_Title")),
                    subtitle = ResourceStrings.getString2(Keys.keyOf("Location_Header")),
                    location = ResourceStrings.getString2(LocaleHelper.getCountryName(context as String)),
                    okLabel = ResourceStrings.getString2(Keys.keyOf("Ok_Button")),
                    infoRows = listOf(
                        Keys.keyOf("Cost_Info"),
                        Keys.keyOf("Preset_Cost_Long"),
                    ).map { ResourceStrings.getString2(it) },
                )
            }
            // Updates a preset's detail state with a new Platform value, both inside the start-now
            // value and in the location text.
            3 -> {
                val state = receiver as PresetDetailState
                val navigator = payload as Platform
                val viewModel = context as CareSchedulerPresetDetailViewModel
                // The safe call keeps startNowValue null when the state has none, so the navigator
                // is only stored when a value exists.
                val startNowValue = state.startNowValue?.copy(
                    navigator = navigator,
                )

                // locationText is resolved from the view model's location state using the same
                // navigator, so both fields stay consistent.
                state.copy(
                    startNowValue = startNowValue,
                    locationText = viewModel.locationState.resolve(navigator),
                )
            }
            // Maps a product record into the product details screen model, grouping its fields
            // into image, core, price, promo, purchase, legal and specification sections.
            4 -> {
                receiver as HelpItem
                val item = payload as Product
                context as ProductDetailsViewModel

                // The description is turned into plain text in order: images go first, then whole
                // anchors including their link text, then stray anchor tags, then block and inline
                // tags, and finally any tag left over. Runs of whitespace are then collapsed and
                // the text trimmed. Anchors must go before the generic pass, or their link text
                // would survive. For example, "<p>Quiet <b>fan</b></p>  <img src=x>" becomes
                // "Quiet fan".
                ProductContent(
                    imageDetails = ImageContentDetails(item.topImage, item.contentDescription),
                    productDetails = ProductCoreDetails(
                        item = item.code,
                        model = item.model,
                        name = item.name,
                        description = item.description
                            .replace("<img\\b[^>]*?>".toRegex(RegexOption.IGNORE_CASE), "")
                            .replace("<a\\b[\\s\\S]*?</a>".toRegex(RegexOption.IGNORE_CASE), "")
                            .replace("</?a\\b[^>]*>?".toRegex(RegexOption.IGNORE_CASE), "")
                            .replace("</?(p|ul|ol|li)\\b[^>]*?>".toRegex(RegexOption.IGNORE_CASE), "")
                            .replace(
                                "</?(h[1-6]|div|span|b|strong|i|em|u|small|mark)\\b[^>]*>?".toRegex(RegexOption.IGNORE_CASE),
                                "",
                            )
                            .replace("<[^>]+>?".toRegex(RegexOption.IGNORE_CASE), "")
                            .replace("\\s{2,}".toRegex(), " ")
                            .trim(),
                        stockStatusLabel = ResourceStrings.getString2(item.stockLevelStatus?.toTextKey()),
                        isOutOfStockOrComingSoon = item.stockLevel <= 0 || item.stockLevelStatus == StockLevelStatus.OutOfStock || item.stockLevelStatus == StockLevelStatus.AvailableSoon,
                    ),
                    priceDetails = item.priceSection,
                    promoDetails = ProductPromoDetails(
                        promoCode = item.promoCode,
                        promoTitle = item.promoTitle,
                        promoDescription = item.promoDescription,
                    ),
                    purchaseDetails = ProductPurchaseDetails(
                        isPurchasable = item.isPurchasable,
                        stockLevel = item.stockLevel,
                        stockLevelStatus = item.stockLevelStatus,
                    ),
                    legalDetails = ProductLegalDetails(
                        riskLevel = item.riskLevel,
                        energyImageUrl = item.energyImageUrl,
                        dailyReferenceQuantity = item.productUrl,
                        safetyInformation = item.safetyInformation,
                        isProfessionalTechnicianNeeded = item.isProfessionalTechnicianNeeded,
                        assemblyInstructionsUrl = item.assemblyInstructionsUrl,
                        safetyWarningArticleUrl = item.safetyWarningArticleUrl,
                    ),
                    specificationsDetails = ProductSpecificationsDetails(
                        overview = item.overview,
                        dimensions = item.dimensions,
                        documents = item.documents,
                    ),
                    originalContent = item,
                )
            }
            // Rebuilds the hood control state from the latest HoodModel. The view model's current
            // state decides whether a pending power request is still shown.
            5 -> {
                val state = receiver as EvlaTorState
                val viewModel = payload as EvlaTorViewModel
                val hoodModel = context as HoodModel
                // The banner flag and the power flag in the next check are read from the view
                // model's live state, not from the receiver, so the two can differ.
                val currentPendingPower = (viewModel.state as EvlaTorState).showOfflineBanner
                // The receiver's power flag serves both as the value kept while a request is
                // pending and as the baseline for showOfflineBanner.
                val wasPowerOn = state.isPowerOn
                // While the banner is up and the appliance still differs, the requested power state is kept.
                val isPowerOn =
                    if (currentPendingPower && (viewModel.state as EvlaTorState).isPowerOn != hoodModel.isOn()) {
                        // Example: the banner is up, the view model says power on and the hood
                        // still reports off, so the previously shown power state stays.
                        wasPowerOn
                    } else {
                        // With no banner, or once the hood agrees with the view model, the hood's
                        // own on/off report is used.
                        hoodModel.isOn()
                    }

                // showOfflineBanner further down becomes true exactly when the power shown before
                // this update differs from what the hood now reports.
                state.copy(
                    isOn = true,
                    isConnected = false,
                    displayName = hoodModel.displayName,
                    name = hoodModel.getErrorTitle(),
                    modelCode = hoodModel.calneTec?.modelCode ?: "hood_placeholder",
                    environmentId = hoodModel.applianceId,
                    wifiIconKey = when (
                        WifiStrengthOrdinals.map[
                            (when {
                                // When the connection state's mapped ordinal is 1 or 2, the signal
                                // is treated as WifiStrength.None whatever the hood reports.
                                // Otherwise the reported strength is looked up.
                                ConnectionStateOrdinals.map[hoodModel.connectionState.ordinal] == 1 ||
                                    ConnectionStateOrdinals.map[hoodModel.connectionState.ordinal] == 2 -> WifiStrength.None
                                else -> hoodModel.wifiStrength
                            }).ordinal
                        ]
                    ) {
                        // The mapped signal values 2 and 3 share the high icon; a value outside 1
                        // to 5 throws NoWhenBranchMatchedException.
                        1 -> "iconWifiMax"
                        2, 3 -> "iconWifiHigh"
                        4 -> "iconWifiMid"
                        5 -> "iconWifiMin"
                        else -> throw NoWhenBranchMatchedException()
                    },
                    wifiStrength = hoodModel.wifiStrength,
                    wifiContentDescription = when (
                        WifiStrengthOrdinals.map[
                            (when {
                                // The same connection override as for the icon is applied, so the
                                // icon and its accessibility text always come from one signal
                                // value.
                                ConnectionStateOrdinals.map[hoodModel.connectionState.ordinal] == 1 ||
                                    ConnectionStateOrdinals.map[hoodModel.connectionState.ordinal] == 2 -> WifiStrength.None
                                else -> hoodModel.wifiStrength
                            }).ordinal
                        ]
                    ) {
                        // Values 1 to 3 give the same alt text key, 4 and 5 give their own, and
                        // any other value throws.
                        1 -> Keys.keyOf("AltText_Wifi_Excellent_Icon")
                        2 -> Keys.keyOf("AltText_Wifi_Excellent_Icon")
                        3 -> Keys.keyOf("AltText_Wifi_Excellent_Icon")
                        4 -> Keys.keyOf("AltText_Wifi_Good_Icon")
                        5 -> Keys.keyOf("AltText_Wifi_Fair_Icon")
                        else -> throw NoWhenBranchMatchedException()
                    },
                    wifiQualityLabel = ResourceStrings.getString2(hoodModel.wifiDescription.textKey()),
                    statusText = ResourceStrings.getString2(hoodModel.statusTextHolder.textKey()),
                    hasStatusWarning = hoodModel.alerts?.hasWarning ?: false,
                    helpText = ResourceStrings.getString2(hoodModel.helpTextHolder.textKey()),
                    hasError = hoodModel.alerts?.hasError ?: false,
                    errorText = run {
                        // The resolver is fetched from Koin's root scope on every invocation,
                        // since this branch has no other way to reach it.
                        val localizationStore = (org.koin.java.KoinJavaComponent.getKoin().scopeRegistry as ScopeRegistry).rootScope.get<LabelResolver>(LabelResolver::class, null, null) as LabelResolver

                        // Only the first matching condition supplies the error body: service
                        // error, then firmware upgrade, then unavailable, then a closed drawer on
                        // a running hood with a drawer. When none match, the text is empty.
                        when {
                            // The service error body is a formatted string whose arguments come
                            // from filterSupportedLocales applied to the hood.
                            hoodModel.hasServiceError() -> localizationStore.getFormattedString(
                                Keys.keyOf("Error_ServiceNeededCode_Body"),
                                filterSupportedLocales(hoodModel),
                            )
                            hoodModel.needsFirmwareUpgrade() -> ResourceStrings.getString2(Keys.keyOf("TasteStatus_FWUpgrade_Body"))
                            hoodModel.isUnavailable() -> ResourceStrings.getString2(Keys.keyOf("Appliance_Unavailable_Body"))
                            // All three conditions are needed: a drawer must exist, the hood must
                            // be running and the drawer must be closed.
                            hoodModel.hasDrawer && hoodModel.isRunning() && hoodModel.drawerState == DrawerState.CLOSE -> ResourceStrings.getString2(Keys.keyOf("Status_Hood_DrawerClosed_Body"))
                            else -> null
                        } ?: ""
                    },
                    isCloudError = hoodModel.hasServiceError(),
                    isOffline = hoodModel.connectionState == ConnectionState.Disconnected,
                    isEnabled = hoodModel.featureToggle == FeatureToggleState.ENABLED,
                    isSafetyRelevant = hoodModel.featureToggle in listOf(FeatureToggleState.ENABLED, FeatureToggleState.NOT_SAFETY_RELEVANT_ENABLED, FeatureToggleState.DISABLED),
                    isPowerOn = isPowerOn,
                    statusIndicatorIconKey = hoodModel.controlState(),
                    boostMode = hoodModel.brightnessLevel(),
                    filterAlertLevel = hoodModel.filterLevel,
                    showFilterAlert = hoodModel.hasFilterAlert(),
                    applianceManualFilterLabel = viewModel.getFilterLabel(hoodModel, applianceManual = false),
                    filterLife = hoodModel.filterNote.takeUnless { it.isNullOrEmpty() } ?: ResourceStrings.getString2(Keys.keyOf("General_Dash")),
                    currentMode = viewModel.getModeText(hoodModel, isPowerOn, false),
                    baseCookingFilterLabel = viewModel.getFilterLabel(hoodModel, applianceManual = true),
                    formattedLastSeen = CacheFormatter.format(false, hoodModel.lastSeen, true) ?: ResourceStrings.getString2(Keys.keyOf("alttext_Unavailable")),
                    cookingMode = viewModel.getModeText(hoodModel, isPowerOn, true),
                    isRunning = hoodModel.isRunning(),
                    isBoostLatched = !hoodModel.boostBlocked && hoodModel.boostMode != BoostMode.BOOST && hoodModel.boostMode != BoostMode.BOOST_2,
                    drawerState = hoodModel.drawerState,
                    isDrawerClosedWarning = hoodModel.isRunning() && hoodModel.drawerState == DrawerState.CLOSE,
                    showOfflineBanner = wasPowerOn != hoodModel.isOn(),
                    showAlertBadge = hoodModel.alerts?.isEnabled ?: false,
                    apiErrorMessage = hoodModel.filterToggle,
                )
            }
            // Builds checkout screen content from the shopping cart, with the user's email read
            // from the checkout view model's repository.
            6 -> {
                val state = receiver as CheckoutAction
                val viewModel = payload as ShoppingCart
                val entries = viewModel.products
                // The delivery mode may be null; then both the delivery cost and the delivery time
                // text come out null.
                val shoppingCart = viewModel.deliveryMode
                val userEmail = (context as CheckoutViewModel).repository.current().email
                // Totals, addresses and entries are passed straight from the cart. Only the amount
                // text is defaulted, to an empty string when the cart has no formatted value.
                CheckoutContent(
                    entries = entries,
                    totalPrice = viewModel.totalPrice,
                    subTotal = viewModel.subTotal,
                    totalDiscounts = viewModel.totalDiscounts,
                    shoppingCartDeliveryMode = shoppingCart?.deliveryCost,
                    userInfo = CheckoutUiState(
                        userEmail = userEmail,
                        deliveryAddressText = viewModel.deliveryAddress?.formattedAddress,
                        deliveryTimeText = shoppingCart?.let { mode ->
                            val builder = StringBuilder(mode.name)
                            // A blank description is left out together with its separator.
                            // Example: name "Standard" with description "2-3 days" gives "Standard
                            // - 2-3 days"; with a blank description it gives "Standard".
                            if (!mode.description.isBlank()) {
                                builder.append(" - ")
                                builder.append(mode.description)
                            }
                            builder.toString()
                        },
                        formattedAmount = viewModel.totalPrice.formattedValue ?: "",
                        currencyIso = viewModel.totalPrice.currencyIso,
                        amount = viewModel.totalPrice.value,
                    ),
                    deliveryAddress = viewModel.deliveryAddress,
                    billingAddress = viewModel.billingAddress,
                )
            }
            // Reduces the survey state when the user picks an option. Which fields change depends
            // on the option's mapped ordinal.
            7 -> {
                val state = receiver as SurveyState
                val option = payload as SurveyOption
                val viewModel = context as SurveyViewModel
                when (SurveyOptionOrdinals.map[option.ordinal]) {
                    // Mapped value 1 sets the selection and checkbox options but leaves
                    // previousSelectedOption as it was.
                    1 -> state.copy(
                        selectedOption = option,
                        checkboxOptions = UserFeedbackCheckboxCompanion.optionsFor(viewModel.labelResolver, option),
                    )
                    // Values 2 and 3 set the selection, the option's label as
                    // previousSelectedOption, and the checkbox list for that option.
                    2 -> state.copy(
                        selectedOption = option,
                        previousSelectedOption = SurveyHelpers.labelFor(viewModel.labelResolver, option),
                        checkboxOptions = UserFeedbackCheckboxCompanion.optionsFor(viewModel.labelResolver, option),
                    )
                    3 -> state.copy(
                        selectedOption = option,
                        previousSelectedOption = SurveyHelpers.labelFor(viewModel.labelResolver, option),
                        checkboxOptions = UserFeedbackCheckboxCompanion.optionsFor(viewModel.labelResolver, option),
                    )
                    // Value 4 stores the selection and its label but keeps the existing checkbox
                    // options; any unmapped ordinal throws.
                    4 -> state.copy(
                        selectedOption = option,
                        previousSelectedOption = SurveyHelpers.labelFor(viewModel.labelResolver, option),
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Starts the sheet expansion in the payload's coroutine scope and returns Unit; the
            // launched Job is not kept, so the caller cannot cancel it here.
            8 -> Unit.also {
                val sheetState = receiver as SheetEvent
                val job = context as SheetContent
                // The expand job gets the sheet event and content; launch's context and start are
                // the defaults.
                (payload as CoroutineScope).launch(block = BottomSheetExpandJob(sheetState, job, null) as suspend CoroutineScope.() -> Unit)
            }
            // Handles a tap on a filter list item by the item's id and returns Unit after updating
            // the view model twice.
            9 -> {
                val itemId = receiver as String
                val allFilterItems = payload as List<*>
                val viewModel = context as HoodEvsaTecViewModel
                // indexOfFirst gives -1 when no item has this id, and that -1 is passed on as the
                // selected index.
                viewModel.updateState(ReducerLambda(
                    selectedIndex = allFilterItems.indexOfFirst { (it as ListItem).id == itemId },
                    0,
                ))
                // This second update runs after the selection reducer, so it sees the new selected
                // index.
                viewModel.updateState(ApplianceLambda(5, viewModel))
                Unit
            }
            // Builds one page of the condenser cleaning guide for a 1-based page number. Pages
            // other than 1 and 2 yield null.
            10 -> {
                val pageNumber = receiver as Int
                val dependencies = payload as GetCleanTheCondenserTDContentUseCase
                // The step indicator is formatted with the current page and the page count from
                // the CleaningStep. Example: page 2 of 2 passes "2" and "2" to the Steps_Indicator
                // string.
                val stepText = dependencies.dataSource.getFormattedString(
                    Keys.keyOf("Steps_Indicator"),
                    pageNumber.toString(),
                    (context as CleaningStep).getNumberOfPages().toString(),
                )
                when (pageNumber) {
                    // Each page pairs an image name with its title, body and alt text keys. The
                    // body key is split into lines by ComposeUtils rather than resolved as a
                    // single string.
                    1 -> CarePagerGuideContent(
                        showMedal = "Generic_HeatExchangeCondenser_Step1_TD",
                        stepText = stepText,
                        title = ResourceStrings.getString2(Keys.keyOf("Feed_Condenser_1Title")),
                        description = ComposeUtils.splitLines("Feed_Condenser_1Body"),
                        contentDescription = ResourceStrings.getString2(Keys.keyOf("Alttext_Care_CleanCondenser1")),
                    )
                    2 -> CarePagerGuideContent(
                        showMedal = "Generic_HeatExchangeCondenser_Step2_TD",
                        stepText = stepText,
                        title = ResourceStrings.getString2(Keys.keyOf("Feed_Condenser_Title")),
                        description = ComposeUtils.splitLines("Feed_Condenser_2Body"),
                        contentDescription = ResourceStrings.getString2(Keys.keyOf("Alttext_Care_CleanCondenser2")),
                    )
                    else -> null
                }
            }
            // Builds one page of the drain filter cleaning guide; pages 1 to 3 exist and every
            // other number yields null.
            11 -> {
                val pageNumber = receiver as Int
                val dependencies = payload as GetCleanTheDrainFilterContentUseCase
                // Page 3 of a three-page guide formats the indicator with "3" and "3".
                val stepText = dependencies.dataSource.getFormattedString(
                    Keys.keyOf("Steps_Indicator"),
                    pageNumber.toString(),
                    (context as CleaningStep).getNumberOfPages().toString(),
                )
                when (pageNumber) {
                    1 -> CarePagerGuideContent(
                        showMedal = "Generic_DrainfilterStep1_WM_WD",
                        stepText = stepText,
                        title = ResourceStrings.getString2(Keys.keyOf("Feed_DrainFilter_1Title")),
                        description = ComposeUtils.splitLines("Feed_DrainFilter_1Body"),
                        contentDescription = ResourceStrings.getString2(Keys.keyOf("Alttext_DrainDebris")),
                    )
                    2 -> CarePagerGuideContent(
                        showMedal = "Generic_DrainfilterStep2_WM_WD",
                        stepText = stepText,
                        title = ResourceStrings.getString2(Keys.keyOf("Feed_DrainFilter_2Title")),
                        description = ComposeUtils.splitLines("Feed_DrainFilter_2Body"),
                        contentDescription = ResourceStrings.getString2(Keys.keyOf("Alttext_DrainDebris")),
                    )
                    // All three drain filter pages share the same alt text key; only the image,
                    // title and body differ.
                    3 -> CarePagerGuideContent(
                        showMedal = "Generic_DrainfilterStep3_WM_WD",
                        stepText = stepText,
                        title = ResourceStrings.getString2(Keys.keyOf("Feed_DrainFilter_3Title")),
                        description = ComposeUtils.splitLines("Feed_DrainFilter_3Body"),
                        contentDescription = ResourceStrings.getString2(Keys.keyOf("Alttext_DrainDebris")),
                    )
                    else -> null
                }
            }
            else -> {
                // Builds one page of the secondary fluff filter guide; pages 1 and 2 exist and any
                // other number yields null.
                val pageNumber = receiver as Int
                val dependencies = payload as GetCleanTheSecondaryFluffFilterUseCase
                // Like the other guide branches, the step count comes from the CleaningStep, so
                // the indicator can show a total different from the pages this branch builds.
                val stepText = dependencies.dataSource.getFormattedString(
                    Keys.keyOf("Steps_Indicator"),
                    pageNumber.toString(),
                    (context as CleaningStep).getNumberOfPages().toString(),
                )
                when (pageNumber) {
                    1 -> CarePagerGuideContent(
                        showMedal = "Generic_SecondaryFluffFilter_Step1_WD",
                        stepText = stepText,
                        title = ResourceStrings.getString2(Keys.keyOf("Feed_Clean2ndLint_1Title")),
                        description = ComposeUtils.splitLines("Feed_Clean2ndLint_1Body"),
                        contentDescription = ResourceStrings.getString2(Keys.keyOf("Alttext_CleanSecondLint2")),
                    )
                    // Both fluff filter pages use the same alt text key; only the image, title and
                    // body keys change.
                    2 -> CarePagerGuideContent(
                        showMedal = "Generic_SecondaryFluffFilter_Step2_WD",
                        stepText = stepText,
                        title = ResourceStrings.getString2(Keys.keyOf("Feed_Clean2ndLint_2Title")),
                        description = ComposeUtils.splitLines("Feed_Clean2ndLint_2Body"),
                        contentDescription = ResourceStrings.getString2(Keys.keyOf("Alttext_CleanSecondLint2")),
                    )
                    else -> null
                }
            }
        }
}

/*
 * Builds the Compose screens and rows for an appliance remote, the order-confirmation checkout
 * pages and the water hardness setting, plus a few small shared widgets. Screen-level functions
 * turn their arguments or appliance state into labels and callbacks and hand them to shared
 * scaffolds such as ScreenScaffold, ValueSelectionScreen and SettingsScaffold. Checkout data flows
 * from OrderConfirmedScreen or OrderSummary down through DeliveryInfo, PaymentInfo and
 * PriceSummary. WaterHardnessContent keeps the selected level, unit and saving flag in remembered
 * state, so every user choice recomposes the rows and the save button. Only the callers' callbacks
 * change state outside these functions.
 */
@file:JvmName("ComposeScreens2")
package app.ui10

import androidx.compose.foundation.clickable
import androidx.compose.ui.draw.alpha
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.IconButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.button.ButtonStyle
import cards.AppCard
import cards.CardStyle
import cards.CardVariant as CardType
import checkout.Customer
import app.cart.model.DeliveryMode
import checkout.Order
import checkout.OrderConfirmedContent
import app.cart.model.Price
import com.ixretra.oneapp.android.OneApp
import components.AppDivider as Divider
import common.ObserveEvents
import common.fontScale
import components.AppButton
import app.ui11.AppText
import components.ListSectionContent
import app.ui11.PriceSummary
import app.analytics.TrackScreenView
import components.ValueSelectionScreen
import app.analytics.extensions.addApplianceAttributes
import components.addApplianceDetails
import components.hardnessLevelLabel
import components.paymentMethodIcon
import app.tracking.setScreenName
import destinations.Destinations
import events.UiEvents
import kotlinx.serialization.json.Json
import localization.Translations
import app.connectivity2.resolve
import app.connectivity2.text
import messaging.MessageHandler
import app.checkout.model.PaymentMethodType as PaymentMethod
import radio.RadioOption
import wellbeing.AirMode
import remote.FanSpeed
import topbar.ActionHandler as CloseAction
import scaffold.ScreenBackground
import scaffold.ScreenScaffold
import topbar.TitleStyle
import app.ui5.backNavigationAction
import selection.SelectionItem
import selection.SelectionList
import settings.SaveButtonState
import settings.SettingsInputState
import settings.SettingsListState
import settings.settingsItems
import app.api.TextKey
import app.api.textKey
import theme.AppTheme
import waterhardness.WaterHardnessAppliance
import waterhardness.WaterHardnessRow
import waterhardness.WaterHardnessState
import waterhardness.handleWaterHardnessEvent

@Composable
fun FanSpeedPicker(
    selectedFanSpeed: FanSpeed,
    supportedFanSpeeds: List<FanSpeed>,
    onFanSpeedValueChanged: (FanSpeed) -> Unit,
    onNavBack: () -> Unit,
) {
    // The picker's values come back untyped, so the cast to FanSpeed holds only while each value
    // passed back is one of supportedFanSpeeds.
    val title = textKey("Remote_FanSpeed_NoPlaceholder")
    ValueSelectionScreen(
        title,
        supportedFanSpeeds,
        selectedFanSpeed,
        onNavBack = onNavBack,
        onValueChanged = { newValue -> onFanSpeedValueChanged(newValue as FanSpeed) },
    )
}

@Composable
fun ModePicker(
    selectedMode: AirMode?,
    modeItems: List<AirMode>,
    onModeValueChanged: (AirMode) -> Unit,
    onNavBack: () -> Unit,
) {
    val title = textKey("Remote_Mode_Title")
    // A null mode is shown as AirMode.Auto, so the picker always has a value marked as selected.
    val airMode = selectedMode ?: AirMode.Auto
    ValueSelectionScreen(
        title,
        modeItems,
        airMode,
        onNavBack = onNavBack,
        onValueChanged = { newValue -> onModeValueChanged(newValue as AirMode) },
    )
}

@Composable
fun DeliveryInfo(
    deliveryToLabel: String,
    email: String,
    customerName: String,
    shippingMethod: String,
) {
    // Merging descendant semantics makes a screen reader read the label and both detail lines as
    // one item.
    Column(
        modifier = Modifier
            .semantics(mergeDescendants = true) {}
            .fillMaxWidth()
            .padding(
                horizontal = AppTheme.spacing.horizontalPadding,
                vertical = AppTheme.spacing.verticalPadding,
            )
            .wrapContentHeight()
    ) {
        Text(
            text = deliveryToLabel,
            modifier = Modifier.wrapContentWidth(),
            color = AppTheme.colors.primaryText,
            style = AppTheme.typography.labelStyle,
        )
        Spacer(Modifier.height(AppTheme.spacing.labelSpacing))
        Row(Modifier.wrapContentWidth()) {
            // The icon has no content description, so only the text beside it is announced.
            Image(
                painter = painterResource(2131166899),
                contentDescription = null,
                modifier = Modifier.size(AppTheme.spacing.smallIconSize),
                colorFilter = ColorFilter.tint(AppTheme.colors.secondaryText),
            )
            Spacer(Modifier.width(AppTheme.spacing.iconTextSpacing))
            // Name and email go on separate lines of one Text. With maxLines 3, a wrapping email
            // can use the third line, and anything beyond that is cut off with an ellipsis.
            Text(
                text = customerName + "\n" + email,
                modifier = Modifier.wrapContentWidth(),
                color = AppTheme.colors.secondaryText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = AppTheme.typography.bodyStyle,
            )
        }
        Spacer(Modifier.height(AppTheme.spacing.labelSpacing))
        Row(Modifier.wrapContentWidth()) {
            Image(
                painter = painterResource(2131165882),
                contentDescription = null,
                modifier = Modifier.size(AppTheme.spacing.smallIconSize),
                colorFilter = ColorFilter.tint(AppTheme.colors.secondaryText),
            )
            Spacer(Modifier.width(AppTheme.spacing.iconTextSpacing))
            AppText(
                modifier = Modifier.wrapContentWidth(),
                text = shippingMethod,
                style = AppTheme.typography.bodyStyle,
                color = AppTheme.colors.secondaryText,
            )
        }
    }
}

@Composable
fun ActionChip(
    modifier: Modifier,
    icon: Int,
    enabled: Boolean = true,
    colorFilter: ColorFilter?,
    scaleWithFontSize: Boolean = false,
    onClick: () -> Unit,
) {
    // The font scale is read from the application instance, not from the composition's density.
    val fontScale = OneApp.instance.fontScale()
    // The chip grows with the system font scale when requested.
    val size = if (scaleWithFontSize) 24 * fontScale else 24f
    IconButton(
        onClick = onClick,
        modifier = modifier.then(Modifier.size(size.dp)),
        enabled = enabled,
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(if (scaleWithFontSize) (24 * fontScale).dp else 24.dp),
            colorFilter = colorFilter,
        )
    }
}

@Composable
fun SettingsScaffold(
    navController: NavController,
    isEditable: Boolean,
    title: String,
    description: String,
    inputState: SettingsInputState,
    saveButton: SaveButtonState,
    note: String,
    isLocked: Boolean,
    listState: SettingsListState,
) {
    // The back action pops the NavController's back stack, so this screen must be reached by
    // navigation.
    ScreenScaffold(
        title = title,
        navigationAction = backNavigationAction(false, navController::popBackStack),
        background = ScreenBackground.Default,
        bottomBar = {
            if (isEditable) {
                // EmphasisButton takes a disabled flag and negates it again, so passing !isEnabled
                // leaves the button enabled exactly when saveButton.isEnabled is true. The bottom
                // bar is empty for read-only settings.
                EmphasisButton(saveButton.text, saveButton.isSaving, !saveButton.isEnabled, saveButton.onClick)
            }
        },
        content = { settingsItems(isLocked, listState, isEditable, inputState, description, note) },
    )
}

@Composable
fun ValueRowContent(title: String, subtitle: String) {
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(AppTheme.spacing.topSpacing))
        // The empty content description keeps the icon's semantics node but gives it no spoken
        // text. AccessibleValueRowContent instead clears the image's semantics entirely.
        Image(
            painter = painterResource(2131165756),
            contentDescription = "",
            modifier = Modifier.size(AppTheme.spacing.largeIconSize),
            colorFilter = ColorFilter.tint(AppTheme.colors.accent),
        )
        Spacer(Modifier.height(AppTheme.spacing.sectionSpacing))
        Text(
            text = title,
            modifier = Modifier.wrapContentWidth(),
            color = AppTheme.colors.primaryText,
            style = AppTheme.typography.titleStyle,
        )
        Spacer(Modifier.height(AppTheme.spacing.textSpacing))
        Text(
            text = subtitle,
            modifier = Modifier.wrapContentWidth(),
            color = AppTheme.colors.secondaryText,
            style = AppTheme.typography.subtitleStyle,
        )
    }
}

@Composable
fun OrderConfirmedScreen(
    hostState: SnackbarHostState,
    encodedOrder: String?,
    paymentMethodName: String?,
    onClose: () -> Unit,
) {
    val translations = Translations
    // The order arrives as URL-safe Base64 encoded JSON.
    val order: Order? = if (encodedOrder != null) {
        val json = String(Base64.decode(encodedOrder, Base64.URL_SAFE or Base64.NO_WRAP), Charsets.UTF_8)
        runCatching { Json.decodeFromString(Order.serializer(), json) }.getOrNull()
    } else {
        null
    }
    // The payment name must match an enum constant exactly, for example "Card". Any other string,
    // or null, leaves paymentMethod null, and PaymentInfo then shows no icon.
    val paymentMethod: PaymentMethod? = if (paymentMethodName == null) {
        null
    } else {
        runCatching { PaymentMethod.valueOf(paymentMethodName) }.getOrNull()
    }
    TrackScreenView(Destinations.orderConfirmed.screenView as AnalyticsEvent)
    val title = translations.resolve(textKey("OrderConfirmed_Header"))
    // The close action's accessibility text is resolved from translations, while onClose comes
    // unchanged from the caller.
    val closeAction = CloseAction(onClose, contentDescription = translations.resolve(textKey("Alttext_Close")))
    ScreenScaffold(
        isFullScreen = true,
        hasElevation = false,
        titleStyle = TitleStyle.INLINE,
        title = title,
        closeAction = closeAction,
        snackbarHost = { SnackbarHost(hostState) },
        background = ScreenBackground.Default,
        composableContent = { OrderConfirmedContent(order, translations, paymentMethod) },
    )
}

@Composable
fun OrderSummary(
    customer: Customer,
    deliveryMode: DeliveryMode,
    customerName: String,
    subtotal: Price,
    shipping: Price,
    discount: Price,
    total: Price,
    deliveryToLabel: String,
    paymentMethodLabel: String,
    subtotalLabel: String,
    shippingLabel: String,
    discountLabel: String,
    totalLabel: String,
    priceSummaryTitle: String,
    paymentDetails: String,
    paymentMethod: PaymentMethod?,
) {
    Column(Modifier.fillMaxWidth().wrapContentHeight()) {
        // The delivery line joins the mode's name and description, so "Standard" with "3-5 days"
        // gives "Standard - 3-5 days". A blank description such as "  " leaves just "Standard".
        val email = customer.email
        val deliveryModeName = deliveryMode.name
        val deliveryModeDescription = deliveryMode.description
        val deliveryText = buildString {
            append(deliveryModeName)
            if (!deliveryModeDescription.isBlank()) {
                append(" - ")
                append(deliveryModeDescription)
            }
        }
        DeliveryInfo(deliveryToLabel, email, customerName, deliveryText)
        Spacer(Modifier.height(AppTheme.spacing.textSpacing))
        Divider(
            Modifier
                .padding(horizontal = AppTheme.spacing.horizontalPadding)
                .wrapContentHeight()
        )
        Spacer(Modifier.height(AppTheme.spacing.sectionSpacing))
        // PaymentInfo receives the nullable method as is; a null method shows only paymentDetails.
        PaymentInfo(paymentMethodLabel, paymentMethod, paymentDetails)
        Spacer(Modifier.height(AppTheme.spacing.sectionSpacing))
        // The discount is passed as null when its amount is exactly 0.0, so any non-zero amount,
        // even a tiny one, is passed as a formatted price.
        PriceSummary(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = AppTheme.spacing.horizontalPadding),
            subtotal.toFormattedPrice(),
            shipping.toFormattedPrice(),
            if (discount.amount == 0.0) null else discount.toFormattedPrice(),
            total.toFormattedPrice(),
            priceSummaryTitle,
            subtotalLabel,
            shippingLabel,
            discountLabel,
            totalLabel,
            false,
        )
    }
}

@Composable
fun AccessibleValueRowContent(title: String, subtitle: String) {
    Column(
        modifier = Modifier
            .semantics(mergeDescendants = true) {}
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(AppTheme.spacing.topSpacing))
        // clearAndSetSemantics removes the decorative icon from the accessibility tree, so the
        // merged column is read as the title and subtitle only.
        Image(
            painter = painterResource(2131165756),
            contentDescription = "",
            modifier = Modifier
                .size(AppTheme.spacing.largeIconSize)
                .clearAndSetSemantics {},
            colorFilter = ColorFilter.tint(AppTheme.colors.accent),
        )
        Spacer(Modifier.height(AppTheme.spacing.sectionSpacing))
        // The title is marked as a heading while the column still merges it with the subtitle, so
        // screen readers can jump to it by heading navigation.
        AppText(
            modifier = Modifier
                .wrapContentWidth()
                .semantics(mergeDescendants = false) { heading() },
            text = title,
            style = AppTheme.typography.titleStyle,
            color = AppTheme.colors.primaryText,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(AppTheme.spacing.textSpacing))
        AppText(
            modifier = Modifier.wrapContentWidth(),
            text = subtitle,
            style = AppTheme.typography.subtitleStyle,
            color = AppTheme.colors.secondaryText,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun ListSection(items: List<*>) {
    // The whole card is merged into one accessibility node, and the untyped items are handed on to
    // ListSectionContent unchanged.
    Column(
        Modifier
            .semantics(mergeDescendants = true) {}
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Spacer(Modifier.height(AppTheme.spacing.topSpacing))
        AppCard(
            Modifier.fillMaxWidth().wrapContentHeight(),
            CardStyle(CardType.Default),
        ) {
            ListSectionContent(items)
        }
    }
}

@Composable
fun PaymentInfo(
    paymentMethodLabel: String,
    paymentMethod: PaymentMethod?,
    paymentDetails: String,
) {
    Column(
        modifier = Modifier
            .semantics(mergeDescendants = true) {}
            .fillMaxWidth()
            .padding(
                horizontal = AppTheme.spacing.horizontalPadding,
                vertical = AppTheme.spacing.verticalPadding,
            )
            .wrapContentHeight()
    ) {
        Text(
            text = paymentMethodLabel,
            modifier = Modifier.wrapContentWidth(),
            color = AppTheme.colors.primaryText,
            style = AppTheme.typography.labelStyle,
        )
        Spacer(Modifier.height(AppTheme.spacing.labelSpacing))
        Row(Modifier.wrapContentWidth()) {
            // An icon is drawn only when a method is known and paymentMethodIcon returns a
            // non-null resource. Otherwise the details text starts at the row's edge with no
            // spacer.
            val icon = if (paymentMethod != null) paymentMethodIcon(paymentMethod) else null
            if (icon != null) {
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(vertical = AppTheme.spacing.iconPadding)
                        .width(AppTheme.spacing.smallIconSize)
                        .height(AppTheme.spacing.smallIconSize),
                    // Card icons are tinted, the PayPal logo keeps its own colours.
                    colorFilter = when (paymentMethod) {
                        // Only Card and PayPal have a branch. Any other method that has an icon
                        // reaches the else branch, which throws during composition.
                        PaymentMethod.Card -> ColorFilter.tint(AppTheme.colors.secondaryText)
                        PaymentMethod.PayPal -> null
                        else -> throw NoWhenBranchMatchedException()
                    },
                )
                Spacer(Modifier.width(AppTheme.spacing.iconTextSpacing))
            }
            AppText(
                modifier = Modifier.wrapContentWidth(),
                text = paymentDetails,
                style = AppTheme.typography.bodyStyle,
                color = AppTheme.colors.secondaryText,
            )
        }
    }
}

@Composable
fun EmphasisButton(
    text: String,
    isLoading: Boolean,
    isDisabled: Boolean,
    onClick: () -> Unit,
) {
    // isDisabled is inverted into enabled, so callers pass the negative of their enabled flag.
    AppButton(
        text = text,
        style = ButtonStyle.EMPHASIS,
        loading = isLoading,
        enabled = !isDisabled,
        onClick = { onClick() },
    )
}

@Composable
fun WaterHardnessContent(
    navController: NavController,
    appliance: Appliance?,
    events: UiEvents?,
    messageHandler: MessageHandler?,
    actionOnChange: (Int) -> Unit,
) {
    // A non-water-hardness or null appliance falls back to an empty state, with no levels, units,
    // formatter or description, so the screen still composes.
    val state = (appliance as? WaterHardnessAppliance)?.waterHardnessState()
        ?: WaterHardnessState(null, null, null, emptyList(), rangeFormatter = null, description = null)
    val translations = state.translations()
    // isSaving is set true when Save is tapped and is also handed to the event handler below,
    // which receives the same state object.
    val isSaving = remember { mutableStateOf(false) }
    if (appliance != null) {
        AnalyticsEvent("screen_view").setScreenName("Meatball.WaterHardness.[applianceCode]")
        // The screen view event has a fixed screen name and carries the appliance's attributes and
        // details. It is tracked only when an appliance is present.
        val screenView = AnalyticsEvent("screen_view", emptyMap<String, Any>())
        screenView.setScreenName("Meatball.WaterHardness.[applianceCode]")
        screenView.addApplianceAttributes(appliance)
        screenView.addApplianceDetails(appliance)
        TrackScreenView(screenView)
    }
    ObserveEvents(events) { event ->
        handleWaterHardnessEvent(event, messageHandler, navController, translations, isSaving)
    }
    val initialLevel = state.selectedLevelIndex
    // selectedLevel starts at the state's current level. Because remember has no keys, later
    // changes to state.selectedLevelIndex do not reset it.
    val selectedLevel = remember { mutableIntStateOf(initialLevel) }
    val selectedUnit = remember { mutableIntStateOf(0) }
    val levels = state.levels
    // The level list is built once from the first composition's levels. Each item's title is the
    // label derived from the level's grade.
    val levelList = remember {
        mutableStateOf(
            SelectionList(
                levels.map { level -> SelectionItem(hardnessLevelLabel(level.grade), 21, null, level.name, false) }
            )
        )
    }
    val units = state.units
    // Options are built by index into unitNames and unitDescriptions, so both lists need at least
    // as many entries as units. The option at selectedUnit is marked selected.
    val unitOptions = units.mapIndexed { index, _ ->
        RadioOption(
            title = state.unitNames[index],
            subtitle = state.unitDescriptions[index],
            selected = selectedUnit.intValue == index,
        )
    }
    val levelDescriptions = remember { mutableStateOf(state.levelDescriptions) }
    val note = translations.resolve(textKey("Note_CantChangeSetting"))
    // An out-of-range index, for example -1, gives an empty title and description instead of an
    // exception.
    val selectedTitle = levelList.value.items.getOrNull(selectedLevel.intValue)?.title ?: ""
    val selectedDescription = levelDescriptions.value.getOrNull(selectedLevel.intValue) ?: ""
    val inputState = SettingsInputState(
        state.title,
        selectedTitle,
        levelList.value,
        selectedDescription,
    ) { item -> selectedLevel.intValue = levelList.value.items.indexOf(item) }
    val saveText = translations.resolve(textKey("Save_Button"))
    val saving = isSaving.value
    // Saving is allowed only for editable settings whose level differs from the initial one. For
    // example, with an initial level of 2, picking 4 enables Save and picking 2 again disables it.
    val canSave = state.isEditable && selectedLevel.intValue != initialLevel
    val saveButton = SaveButtonState(
        {
            isSaving.value = true
            // The flag is set before the callback runs, so the button shows loading from this tap
            // on.
            actionOnChange(selectedLevel.intValue)
        },
        saveText,
        saving,
        canSave,
    )
    // An unknown unit index, such as -1 from indexOf, gives no unit, and then no rows are built at
    // all.
    val selectedUnitValue = units.getOrNull(selectedUnit.intValue)
    val rows = if (selectedUnitValue == null) {
        emptyList()
    } else {
        levels.mapIndexed { index, level ->
            val number = (index + 1).toString()
            val range = state.rangeFormatter?.format(level, selectedUnitValue, state.translations()) ?: ""
            // Only the first row can carry a recommendation, and only when showRecommendation is
            // set.
            val recommendation = if (state.showRecommendation && index == 0) {
                state.recommendationFor(level.id)
            } else {
                null
            }
            // Screen readers read the range separator as a word.
            val contentDescription = number + ", " +
                range.replace("-", " ${state.translations().text("readerlabel_to")} ", false) + ", " +
                (recommendation ?: "")
            WaterHardnessRow(number, range, contentDescription, recommendation)
        }
    }
    // The selected level index is passed in two places, and both callbacks write straight into the
    // remembered state, which recomposes the screen.
    val listState = SettingsListState(
        rows,
        selectedLevel.intValue,
        unitOptions,
        selectedLevel.intValue,
        selectedUnit.intValue,
        { index: Int -> selectedLevel.intValue = index },
        { option: RadioOption -> selectedUnit.intValue = unitOptions.indexOf(option) },
    )
    SettingsScaffold(
        navController,
        state.isEditable,
        state.title,
        state.description,
        inputState,
        saveButton,
        note,
        state.isSettingLocked,
        listState,
    )
}

@Composable
fun FunctionPicker(
    selectedFunction: AirMode,
    functionItems: List<AirMode>,
    title: TextKey,
    onFunctionValueChanged: (AirMode) -> Unit,
    onNavBack: () -> Unit,
) {
    // As with the other pickers, the returned value is cast back to AirMode, which holds only
    // while it is one of functionItems.
    ValueSelectionScreen(
        title,
        functionItems,
        selectedFunction,
        onNavBack = onNavBack,
        onValueChanged = { newValue -> onFunctionValueChanged(newValue as AirMode) },
    )
}

/**
 * A divider line in the theme's divider colour (or [color]), with the label [textRes] below it
 * where one is given (0: none); the label opens [onClick] where there is one. Nothing is drawn
 * while not [visible]; the label is faded while not [enabled].
 */
@JvmName("themedDivider")
@Composable
fun themedDivider(
    modifier: Modifier,
    textRes: Int,
    enabled: Boolean,
    color: androidx.compose.ui.graphics.Color?,
    visible: Boolean,
    onClick: (() -> Unit)? = null,
) {
    // An invisible divider returns before emitting anything, so it takes no space in the layout.
    if (!visible) return
    Column(modifier = modifier.fillMaxWidth()) {
        androidx.compose.material3.HorizontalDivider(color = color ?: androidx.compose.material3.DividerDefaults.color)
        if (textRes != 0) {
            var labelModifier = Modifier.padding(top = 8.dp)
            // The click handler is attached only when a handler exists and the label is enabled.
            // The padding comes before clickable, so the padded area is part of the tap target.
            if (onClick != null && enabled) labelModifier = labelModifier.clickable(onClick = onClick)
            Text(
                text = androidx.compose.ui.res.stringResource(textRes),
                modifier = labelModifier.alpha(if (enabled) 1f else 0.38f),
            )
        }
    }
}

/** ApplianceRemovalContent in the compiled form (app.feedback3.DispatchLambda). No file gives its content: it shows its title key. */
@Suppress("UNUSED_PARAMETER")
fun ApplianceRemovalContent(applianceId: String, removal: app.jalrefen.ApplianceRemoval, name: String, composer: androidx.compose.runtime.Composer, changed: Int) {
    // The fixed name "ApplianceRemovalContent" and null are forwarded to showPlainDestination,
    // together with the caller's composer and change mask. The id, removal and name parameters are
    // not read.
    app.navigation9.showPlainDestination("ApplianceRemovalContent", null, composer, changed)
}

/**
 * A plain screen as ClimateContentLambda (variant 3) calls it: back, its [title] and [body], a switch that hands
 * its new value to [onValueChange] (shown as [isChecked]), the [actionLabel] button that runs [onAction] while
 * [isEnabled], and a close control that runs [onClose].
 */
@Composable
fun screen(
    navController: NavController,
    isEnabled: Boolean,
    title: String,
    body: String,
    onAction: () -> Unit,
    onValueChange: (Any?) -> Unit,
    actionLabel: String,
    isChecked: Boolean,
    onClose: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row(Modifier.fillMaxWidth()) {
            // The arrow is plain text made clickable, and a tap pops the back stack directly.
            Text("←", Modifier.clickable { navController.popBackStack() }.padding(8.dp))
            Text(title, Modifier.weight(1f).padding(8.dp))
            Text("×", Modifier.clickable(onClick = onClose).padding(8.dp))
        }
        Text(body)
        // The switch is controlled: it shows isChecked and only reports the new Boolean as Any?,
        // so it moves only when the caller recomposes with a new isChecked.
        androidx.compose.material3.Switch(checked = isChecked, onCheckedChange = { onValueChange(it) })
        androidx.compose.material3.Button(onClick = onAction, enabled = isEnabled) { Text(actionLabel) }
    }
}


/**
 * An appliance's care screen as DispatchFunction (variant 18) calls it: back, the appliance's name (a tap hands the
 * appliance to [onEvent]), a progress mark while the care view model loads, and the [snackbar]'s host.
 */
@Composable
fun applianceCareScreen(
    navController: NavController,
    appliance: Appliance,
    viewModel: app.care.actions.CareViewModel,
    snackbar: app.snackbar.SnackbarController,
    onEvent: (Any?) -> Unit,
) {
    // collectAsState subscribes to the view model's loading flow, so each new loading value
    // recomposes the column and shows or hides the progress indicator.
    val loading = viewModel.loadingState.collectAsState().value
    Column {
        Text("←", Modifier.clickable { navController.popBackStack() }.padding(8.dp))
        // A tap on the name passes the whole Appliance object to onEvent, not just its name.
        Text(appliance.name, Modifier.clickable { onEvent(appliance) }.padding(8.dp))
        if (loading) androidx.compose.material3.CircularProgressIndicator()
        // Snackbars appear only through the controller's host state, which this screen reads and
        // does not own.
        SnackbarHost(snackbar.snackbarHostState)
    }
}

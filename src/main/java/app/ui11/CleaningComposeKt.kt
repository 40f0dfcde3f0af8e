/*
 * Builds Compose pieces for a remote cleaning screen and for an empty-state card, plus a
 * Gson-based parser for an error action and two thin forwarding entry points. RemoteModeList draws
 * a full-width cleaning-type selector, then one row per pair of mode settings. For each entry it
 * calls ModeSummaryRow, which picks the matching ModeSelector by setting type and wires the
 * matching bottom-sheet callback. CardContainer emits the empty card's icon, header, title and
 * button in that fixed order, all read from one EmptyCard model, and each part except the title
 * drops out when its field is absent. The only remembered state is the button's last measured
 * size.
 */
@file:JvmName("CleaningComposeKt")
package app.ui11

import components.AppButton
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.button.ButtonSize
import app.button.ButtonStyle
import cards.AppCard
import cards.CardStyle as CardProperties
import cards.DefaultCardStyle as PlainCardColors
import cleaning.CleaningRepetition as CleaningPasses
import cleaning.CleaningType
import cleaning.MopRoute
import lorlator.ModeSettingType
import cleaning.Alignment as MoppingMode
import cleaning.Gravity2 as VacuumMode
import app.appliance.model.ApplianceType as DeviceVariant
import app.di.lambdas.EmptyCard
import icons.IconLookup
import app.connectivity2.LabelResolver as Localizer
import localization.displayText
import app.mode.ModeInfo as ModeSetting
import org.koin.compose.koinInject
import cards.CardStyle as SurfaceProperties
import theme.AppTheme
import topbar.AppTopBar
import topbar.TopBarPadding
import topbaractions.BackAction
import localization.translate
import userguide.UserGuideContent
import checkout.ItemModel as UserGuideState
import app.ui.components.AppIcon
import com.datadog.android.rum.model.ErrorEvent
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.foundation.layout.defaultMinSize

@Composable
fun EmptyCardButton(m: EmptyCard) {
    // Both states are created before the early return, so remember runs on every composition
    // whether or not the button is drawn.
    var height by remember { mutableIntStateOf(0) }
    var width by remember { mutableIntStateOf(0) }
    val context = LocalContext.current
    val text = m.buttonText
    // A null or empty button text means no button is emitted at all, and so no test tag or
    // semantics either.
    if (text.isNullOrEmpty()) return

    val buttonStyle = if (m.subtle) ButtonStyle.SUBTLE else ButtonStyle.EMPHASIS
    val size = ButtonSize.SMALL

    // The measured size is reused as the minimum size when the button fills its space
    val measuredModifier = Modifier.onSizeChanged { measured ->
        height = measured.height
        width = measured.width
    }
    // On the first frame the stored size is 0, so the minimum is 0.dp. After measuring, the state
    // change recomposes with the measured size as the floor. For example, 240 px wide at density 2
    // becomes a 120.dp minimum width, so a filling button does not later shrink below its first
    // measured size.
    val minHeight = if (m.fill) with(LocalDensity.current) { height.toDp() } else 0.dp
    val minWidth = if (m.fill) with(LocalDensity.current) { width.toDp() } else 0.dp
    // onSizeChanged sits before defaultMinSize in the chain, so it reports the size after the
    // minimum is applied.
    val buttonModifier = measuredModifier.defaultMinSize(minWidth = minWidth, minHeight = minHeight)
            .testTag("EmptyCardButton")
            .clearAndSetSemantics {
        // The semantics are cleared and replaced, so screen readers get only the button text, not
        // the icon or any child semantics. Here the text is known to be non-empty.
        contentDescription = m.buttonText.orEmpty()
    }

    AppButton(
        modifier = buttonModifier,
        text = text,
        icon = m.buttonIcon,
        buttonStyle = buttonStyle,
        size = size,
        fill = m.fill,
        onClick = m.onButtonClick
    )
}

@Composable
fun ModeSummaryRow(
    hasTrailingSpacing: Boolean,
    setting: ModeSetting?,
    cleaningType: CleaningType,
    localizer: Localizer,
    currentVacuumMode: VacuumMode,
    currentMoppingMode: MoppingMode,
    passes: CleaningPasses?,
    mopRoute: MopRoute,
    onCleaningBottomSheetClicked: () -> Unit,
    onVacuumModeBottomSheetClicked: () -> Unit,
    onMoppingModeBottomSheetClicked: () -> Unit,
    onMopRouteBottomSheetClicked: () -> Unit
) {
    // Only the left entry of a two-entry row gets end padding, which acts as the gap between the
    // two selectors.
    val endPadding = if (hasTrailingSpacing) AppTheme.dimensions.horizontalSpacing else 0.dp

    // A null setting or an unlisted type falls to the empty branch and draws nothing. Reaching any
    // listed branch means the setting is non-null, which the !! below relies on.
    when (setting?.type) {
        ModeSettingType.VACUUM_MODE -> {
            ModeSelector(
                modifier = Modifier.padding(top = AppTheme.dimensions.verticalSpacing, end = endPadding),
                iconRes = IconLookup.iconFor(currentVacuumMode.iconName),
                title = displayText(translate("Vacuum_Header")),
                value = displayText(currentVacuumMode.label(DeviceVariant.WellbeingCybele, cleaningType)),
                enabled = setting!!.enabled,
                onClick = onVacuumModeBottomSheetClicked
            )
        }
        ModeSettingType.MOPPING_MODE -> {
            val modifier = Modifier.padding(top = AppTheme.dimensions.verticalSpacing, end = endPadding)
            val icon = moppingModeIcon(currentMoppingMode.iconKey)
            ModeSelector(
                modifier = modifier,
                iconRes = icon,
                title = displayText(translate("Remote_Mopping_Header")),
                value = displayText(currentMoppingMode.label(DeviceVariant.WellbeingCybele, cleaningType)),
                enabled = setting!!.enabled,
                onClick = onMoppingModeBottomSheetClicked
            )
        }
        ModeSettingType.MOP_ROUTE -> {
            ModeSelector(
                modifier = Modifier.padding(top = AppTheme.dimensions.verticalSpacing, end = endPadding),
                iconRes = mopRoute.iconName?.let { IconLookup.iconFor(it) },
                title = displayText(translate("MopPath_Title")),
                value = displayText(mopRoute.displayName),
                enabled = setting!!.enabled,
                onClick = onMopRouteBottomSheetClicked
            )
        }
        ModeSettingType.PASSES -> {
            ModeSelector(
                modifier = Modifier.padding(top = AppTheme.dimensions.verticalSpacing, end = endPadding),
                iconRes = passes?.iconName(DeviceVariant.WellbeingCybele)?.let { IconLookup.iconFor(it) },
                title = displayText(translate("Passes_Title")),
                value = displayText(passes?.displayName),
                enabled = setting!!.enabled,
                onClick = onCleaningBottomSheetClicked
            )
        }
        else -> {}
    }
}

@Composable
fun EmptyCardTitle(m: EmptyCard) {
    // Unlike the other card parts, the title is always emitted, as an empty centred text when the
    // model has no title.
    val text = m.title ?: ""
    val style = AppTheme.typography.titleStyle
    Text(
        text = text,
        color = AppTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = style
    )
}

@Composable
fun CardContainer(
    modifier: Modifier = Modifier,
    m: EmptyCard,
    properties: SurfaceProperties = CardProperties(PlainCardColors)
) {
    AppCard(
        modifier = modifier,
        style = properties
    ) {
        // The call order here fixes the order of the card's parts. Each part decides for itself
        // whether to render.
        EmptyCardIcon(m)
        EmptyCardHeader(m)
        EmptyCardTitle(m)
        EmptyCardButton(m)
    }
}

@Composable
fun EmptyCardIcon(m: EmptyCard) {
    // No icon means nothing is emitted. When tintIcon is false, a null tint is passed so the icon
    // keeps its own colours.
    m.icon?.let { icon ->
        val iconModifier = Modifier.testTag("EmptyCardIcon")
        AppIcon(
            modifier = iconModifier,
            size = m.iconSize,
            icon = rememberIconPainter(icon),
            tint = if (m.tintIcon) AppTheme.colors.textSecondary else null
        )
    }
}

@Composable
fun UserGuideAppBar(guide: UserGuideState, navController: NavController) {
    // The localizer comes from Koin. It is used both for the title and for the guide content
    // below.
    val localizer: Localizer = koinInject()
    val title = localizer.translate("MenuItem_UserGuide")
    // Back pops this destination off the NavController's stack and does not navigate to a fixed
    // route.
    val backAction = BackAction(onClick = { navController.popBackStack() })
    val spacing = AppTheme.dimensions.horizontalSpacing

    AppTopBar(
        title = title,
        navigationAction = backAction,
        insets = TopBarPadding(PaddingValues(spacing))
    ) {
        UserGuideContent(localizer, guide)
    }
}

@Composable
fun RemoteModeList(
    currentVacuumMode: VacuumMode,
    currentMoppingMode: MoppingMode,
    passes: CleaningPasses?,
    cleaningType: CleaningType,
    list: List<Pair<ModeSetting?, ModeSetting?>>,
    mopRoute: MopRoute,
    onCleaningBottomSheetClicked: () -> Unit,
    onCleaningTypeBottomSheetClicked: () -> Unit,
    onVacuumModeBottomSheetClicked: () -> Unit,
    onMoppingModeBottomSheetClicked: () -> Unit,
    onMopRouteBottomSheetClicked: () -> Unit
) {
    val localizer: Localizer = koinInject()

    // The cleaning-type selector is always enabled and always shown, even when the list is empty.
    ModeSelector(
        modifier = Modifier.fillMaxWidth(),
        iconRes = cleaningType.iconName?.let { IconLookup.iconFor(it) },
        title = localizer.translate("Remote_Mode_Title"),
        value = displayText(cleaningType.displayName),
        enabled = true,
        onClick = onCleaningTypeBottomSheetClicked
    )

    // Each pair is shown as one row; present entries share the width equally
    list.forEachIndexed { _, pair ->
        Row(Modifier.fillMaxWidth()) {
            // A present first entry is weighted, so it shares the width with a present second
            // entry, half each, or takes it all alone. A first entry whose type ModeSummaryRow
            // does not handle is still weighted, which leaves a blank share.
            Row(if (pair.first != null) Modifier.weight(1f) else Modifier) {
                ModeSummaryRow(
                    hasTrailingSpacing = pair.second != null,
                    setting = pair.first,
                    cleaningType = cleaningType,
                    localizer = localizer,
                    currentVacuumMode = currentVacuumMode,
                    currentMoppingMode = currentMoppingMode,
                    passes = passes,
                    mopRoute = mopRoute,
                    onCleaningBottomSheetClicked = onCleaningBottomSheetClicked,
                    onVacuumModeBottomSheetClicked = onVacuumModeBottomSheetClicked,
                    onMoppingModeBottomSheetClicked = onMoppingModeBottomSheetClicked,
                    onMopRouteBottomSheetClicked = onMopRouteBottomSheetClicked
                )
            }

            // An absent second entry gets an unweighted Row with no content, which adds no width.
            Row(if (pair.second != null) Modifier.weight(1f) else Modifier) {
                ModeSummaryRow(
                    hasTrailingSpacing = false,
                    setting = pair.second,
                    cleaningType = cleaningType,
                    localizer = localizer,
                    currentVacuumMode = currentVacuumMode,
                    currentMoppingMode = currentMoppingMode,
                    passes = passes,
                    mopRoute = mopRoute,
                    onCleaningBottomSheetClicked = onCleaningBottomSheetClicked,
                    onVacuumModeBottomSheetClicked = onVacuumModeBottomSheetClicked,
                    onMoppingModeBottomSheetClicked = onMoppingModeBottomSheetClicked,
                    onMopRouteBottomSheetClicked = onMopRouteBottomSheetClicked
                )
            }
        }
    }
}

@Composable
fun EmptyCardHeader(m: EmptyCard) {
    // No header means nothing is emitted. The header's semantics are replaced by its own text.
    m.header?.let { text ->
        val headerModifier = Modifier.clearAndSetSemantics { contentDescription = text }
        val style = AppTheme.typography.headerStyle

        Text(
            text = text,
            modifier = headerModifier,
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = style
        )
    }
}

/**
 * Only IllegalStateException, NumberFormatException and NullPointerException are rethrown as
 * com.google.gson.JsonParseException with the same message and the cause kept; any other exception from reading the json
 * passes through unchanged.
 */
fun parseActionJson(t: com.google.gson.JsonObject): ErrorEvent.Action {
    return try {
        // The "id" member must be a JSON array, and each element is read as a string. When "id" is
        // missing, Gson's get returns null, and the resulting NullPointerException is wrapped
        // below.
        ErrorEvent.Action(t.get("id").asJsonArray.map { it.asString })
    } catch (e: IllegalStateException) {
        throw com.google.gson.JsonParseException("Unable to parse json into type Action", e)
    } catch (e: NumberFormatException) {
        throw com.google.gson.JsonParseException("Unable to parse json into type Action", e)
    } catch (e: NullPointerException) {
        throw com.google.gson.JsonParseException("Unable to parse json into type Action", e)
    }
}

/**
 * The cleaning screen in the compiled form app.actions.ActionRouter calls (the changed flags first). No
 * file gives its content: it shows its title key and a back button.
 */
@Suppress("UNUSED_PARAMETER")
fun CleaningScreen(changed: Int, viewModel: Any?, navController: androidx.navigation.NavController, composer: androidx.compose.runtime.Composer) {
    // Only the route name, the NavController, the composer and the changed flags reach the shared
    // helper.
    app.navigation9.showPlainDestination("CleaningScreen", navController, composer, changed)
}

/**
 * [UppercaseLabel] under this file's name, as app.lambdas.MultiArgContent (its default kind)
 * calls it; the Kotlin name differs because the package already holds that signature.
 */
@JvmName("UppercaseLabel")
@Composable
fun UppercaseLabelOf(
    modifier: Modifier = Modifier,
    style: app.transition.BadgeStyle = app.transition.BadgeStyle.EMPHASIS,
    text: String,
) {
    // The arguments are forwarded in order, so the EMPHASIS default applies whenever a caller
    // omits the style.
    UppercaseLabel(modifier, style, text)
}

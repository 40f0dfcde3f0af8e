/*
 * Builds Compose screens for choosing a tank dose and for showing snackbars, plus small helpers
 * that show snackbars, set preview state and parse an error count from JSON. DosageScreen reads
 * the dose from its two dose inputs and sends each new choice out through onValueChanged, so the
 * caller holds the state and recomposes the screen. PelrovoNavScreen keeps the snackbar host, icon
 * and action flags and bottom padding in remembered state. ScreenContent changes that state
 * through callbacks, and showSnackbar or showSnackbarWithAction puts the message into the host.
 * The JSON helper turns parse failures into JsonParseException so callers handle a single
 * exception type.
 */
@file:JvmName("PelrovoScreens")
package app.ui10

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.pelrovo.ui.PelrovoScheduleSimpleSelect
import app.pelrovo.ui.PelrovoTankDosageData
import app.pelrovo.ui.Dosage
import app.pelrovo.ui.DosageSelector
import app.pelrovo.ui2.ChangeTankDoseState
import app.button.ButtonSize
import app.button.ButtonStyle
import cards.AppCard as InfoCard
import app.cards.InfoCardKind
import app.cards.InfoCardStyle
import app.connectivity2.LabelResolver
import app.connectivity2.localize
import app.feed11.ScreenContent
import app.labels.LabelKey
import app.model.ErrorCount
import app.navigation.ShowSnackbarNavigation
import app.navigation.navigateToLearnMore
import app.progress.ColorToken
import app.screens2.LabelText
import app.screens2.SnackBarHost
import app.ui.widgets.DoseSheetState
import app.ui11.AppScaffold
import app.ui11.AppText
import components.AppButton as Button
import app.ui.widgets.ExpandableListItem
import app.widgets.rememberScreenScrollState as rememberContentScrollState
import app.ui9.AppNavController
import theme.AppTheme
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupTracker
import kotlin.reflect.jvm.internal.impl.name.Name
import org.koin.compose.koinInject

@Composable
fun DosageScreen(
    modifier: Modifier = Modifier,
    labelResolver: LabelResolver = koinInject(),
    dosageData: PelrovoTankDosageData,
    changeTankDoseState: ChangeTankDoseState,
    showScanButton: Boolean,
    sheetState: DoseSheetState? = null,
    title: String,
    description: String,
    navController: AppNavController,
    onValueChanged: (Dosage) -> Unit,
    titleColor: ColorToken = ColorToken.OnBackground,
    onScanLiquidBottleClick: () -> Unit,
) {
    // A dosage being edited takes precedence over the tank's current one
    val dosage = changeTankDoseState.dosage ?: dosageData.currentDosage
    // The bottom inset is larger than the other three sides, so the last button keeps extra room
    // below it; callers add their own layout through the modifier parameter.
    Column(
        modifier = modifier
            .padding(
                start = AppTheme.defaults.spacing.coreBase,
                top = AppTheme.defaults.spacing.coreBase,
                end = AppTheme.defaults.spacing.coreBase,
                bottom = AppTheme.defaults.spacing.coreLarge
            )
    ) {
        // The heading semantics let screen readers treat the title as a section heading when
        // moving through the screen.
        Text(
            text = title,
            modifier = Modifier
                .padding(bottom = AppTheme.defaults.spacing.coreBase)
                .semantics { heading() },
            color = AppTheme.colors.textPrimary,
            style = AppTheme.defaults.typography.heading
        )
        AppText(
            modifier = Modifier.padding(bottom = AppTheme.defaults.spacing.coreBase),
            text = description,
            style = AppTheme.defaults.typography.body,
            color = AppTheme.colors.textSecondary
        )
        // The tank name is passed to the resolver as an argument for this label key, so the label
        // changes with the tank while the key stays the same.
        val defaultDoseLabel = labelResolver.resolve(LabelKey("Pelrovo_DefaultDose_Label"), dosageData.tankName)
        // The collapsed row shows the dose's value text, and expanding it shows the selector;
        // sheetState may be null, which is the default.
        ExpandableListItem(
            modifier = Modifier.padding(vertical = AppTheme.defaults.spacing.coreBase),
            label = defaultDoseLabel,
            value = dosage.valueText,
            textColor = titleColor,
            sheetState = sheetState,
        ) {
            // The selector gets the same resolved dose that the row displays, so the two stay in
            // step; a new choice leaves through onValueChanged and appears only after the caller
            // updates its state.
            DosageSelector(
                dosageData = dosageData,
                dosage = dosage,
                onValueChanged = onValueChanged
            )
        }
        InfoCard(
            style = InfoCardStyle(InfoCardKind.Default),
        ) {
            PelrovoScheduleSimpleSelect(dosageData = dosageData)
        }
        // Tapping the button navigates through the given nav controller.
        Button(
            modifier = Modifier
                .padding(top = AppTheme.defaults.spacing.coreSmall)
                .align(Alignment.CenterHorizontally),
            text = localize(LabelKey("LearnMore_Button")),
            style = ButtonStyle.SUBTLE,
            size = ButtonSize.SMALL,
            onClick = { navigateToLearnMore(navController) }
        )
        // The scan button is left out of the layout entirely when showScanButton is false, not
        // just disabled.
        if (showScanButton) {
            Button(
                modifier = Modifier
                    .padding(top = AppTheme.defaults.spacing.coreBase)
                    .align(Alignment.CenterHorizontally),
                text = "Scan Bottle",
                style = ButtonStyle.SUBTLE,
                size = ButtonSize.SMALL,
                onClick = onScanLiquidBottleClick
            )
        }
    }
}

@Composable
fun TwoLineButtons(label: String,
                   onFirstClick: () -> Unit,
                   onSecondClick: () -> Unit) {
    val spacing: Dp = 16.dp
    // The row has no bottom padding, so rows stacked one under another are separated only by each
    // row's top padding.
    Row(
        modifier = Modifier
            .padding(
                start = spacing,
                top = spacing,
                end = spacing
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the label all the width the two buttons don't use, so a long label wraps
        // instead of pushing the buttons off the row.
        LabelText(
            modifier = Modifier.weight(1f),
            text = label,
            style = AppTheme.defaults.typography.body,
            color = AppTheme.colors.textPrimary
        )

        // Each button calls its own callback, so the row itself keeps no selection state.
        Button(
            modifier = Modifier.padding(start = spacing),
            text = "one line",
            style = ButtonStyle.SUBTLE,
            size = ButtonSize.SMALL,
            onClick = { onFirstClick() }
        )

        Button(
            modifier = Modifier.padding(start = spacing),
            text = "two lines",
            style = ButtonStyle.SUBTLE,
            size = ButtonSize.SMALL,
            onClick = { onSecondClick() }
        )
    }
}

@Composable
fun PelrovoNavScreen(
    navController: AppNavController
) {
    val scrollState = rememberContentScrollState()
    val snackbarHostState = remember { SnackbarHostState() }
    var showIcon by remember { mutableStateOf(false) }
    var showAction by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Keeps the snackbar host above content reported by the screen
    var bottomPadding by remember { mutableStateOf(0) }

    AppScaffold(
        navController = navController,
        topBar = { ShowSnackbarNavigation(navController) },
        showBottomBar = false,
    ) {
        // ScreenContent controls the snackbar through these callbacks: the first two show a
        // message, and the last three update state that the host below reads on recomposition.
        ScreenContent(
            scrollState = scrollState,
            onShowSnackbar = { message -> showSnackbar(scope, message, snackbarHostState) },
            onShowSnackbarWithAction = { message -> showSnackbarWithAction(scope, message, snackbarHostState) },
            onBottomPaddingChanged = { bottomPadding = it },
            onShowIconChanged = { showIcon = it },
            onShowActionChanged = { showAction = it },
        )
    }
    // ScreenContent reports the padding as a plain Int, and it is read here as dp. With a value of
    // 56, the host sits 56 dp above the bottom edge.
    Box(
        modifier = Modifier
            .padding(bottom = bottomPadding.dp)
            .fillMaxSize()
    ) {
        // Changing showIcon or showAction restyles the host on the next recomposition without
        // putting a new message in it.
        SnackBarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter),
            showIcon = showIcon,
            showAction = showAction
        )
    }
}

fun showSnackbar(scope: CoroutineScope, message: String, hostState: SnackbarHostState) {
    // Any snackbar still on screen is dismissed first, so the new message replaces it instead of
    // waiting behind it in the host's queue.
    hostState.currentSnackbarData?.dismiss()
    // showSnackbar suspends until its snackbar is dismissed, so it runs in a launched coroutine
    // and this function returns at once.
    scope.launch { hostState.showSnackbar(message) }
}

fun showSnackbarWithAction(scope: CoroutineScope, message: String, hostState: SnackbarHostState) {
    hostState.currentSnackbarData?.dismiss()
    // Same as showSnackbar, but the snackbar also gets a dismiss control.
    scope.launch { hostState.showSnackbar(message, withDismissAction = true) }
}

fun parseErrorCount(jsonObject: JsonObject): ErrorCount {
    try {
        // In Gson, get returns null for a missing "count" key, so asLong throws
        // NullPointerException. A text value that isn't a number throws NumberFormatException.
        // Each caught exception is rethrown below as JsonParseException with the original as its
        // cause.
        val count = jsonObject.get("count").asLong
        return ErrorCount(count)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Error", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Error", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Error", e)
    }
}

fun LookupTracker.recordLookup(from: LookupLocation, scopeOwner: PackageFragmentDescriptor, name: Name) {
    scopeOwner.fqName.asString()
    name.asString()
}

/*
 * The banner preview's setup steps (app.feed.ui.BannerPreviewAction): each sets the preview's
 * error flag, icon toggle and padding, then shows the banner's message.
 */

/** Sets the banner preview's error flag [state] to [value]. */
@JvmName("setFlagState")
fun setBannerErrorFlag(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/** Sets the banner preview's icon toggle [state] to [value]. */
@JvmName("setToggleState")
fun setBannerIconToggle(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/** Sets the banner preview's extra padding [state] to [value] (dp). */
fun setIntState(value: Int, state: androidx.compose.runtime.MutableState<Int>) {
    // Unlike the two Boolean setters above, this one takes the value first and the state second,
    // so callers must pass the arguments in that order.
    state.value = value
}

/** Shows [message] as a banner in [host], in [scope]. */
fun launchPageLoad(scope: CoroutineScope, message: String, host: androidx.compose.material.SnackbarHostState) {
    // This host is the Material SnackbarHostState, not the Material3 type used by showSnackbar, so
    // the two hosts can't be swapped. No visible snackbar is dismissed before the new one is
    // queued.
    scope.launch { app.feed.ui.ShowSnackbar(host, message) }
}

/** Shows [message] as a banner with an action in [host], in [scope]. */
fun launchPageRefresh(scope: CoroutineScope, message: String, host: androidx.compose.material.SnackbarHostState) {
    // Like launchPageLoad, this returns right after launching, and the coroutine runs in the
    // caller's scope.
    scope.launch { app.feed.ui.ShowSnackbarWithAction(host, message) }
}

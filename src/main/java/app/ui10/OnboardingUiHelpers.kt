/*
 * Onboarding and history screens plus small platform helpers. The stepper panel and the month bar
 * each collect an action view model's store state on the main dispatcher. They derive what to show
 * from that state and pass it, with their callbacks, to FullPanel and the inner content
 * composables. The other functions bridge EdgeEffect pull calls across platform versions, build a
 * preference cache key and lay out a row of step buttons.
 */
@file:JvmName("OnboardingUiHelpers")
package app.ui10

import android.os.Build
import android.widget.EdgeEffect
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.common.currentStep
import app.common.hasStepIndicator
import app.common.stepProgress
import app.connectivity2.LabelResolver
import app.device.TimeFormatter
import app.events.StartTrigger
import app.identifiers.hasIdentifierPrefix
import app.labels.LabelKey
import app.modifiers.screenInsetsPadding
import navbar.BackAction
import app.navigation.CloseAction
import topbar.TitleAlignment
import styles.ScreenStyles as SystemBarStyles
import widgets.SystemBarsEffect as SystemBarsStyle
import theme.AppTheme
import app.wellbeing.Robot as TrackedItem
import app.ui5.CustomInsets
import app.ui5.DefaultInsets.INSTANCE as DefaultInsets
import app.ui5.FullPanel
import app.ui5.InsetsProvider
import app.ui5.ScreenPanelStyle as PagePanelStyle
import app.ui5.SheetPanelStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.datetime.TimeZone
import org.koin.androidx.compose.koinViewModel
import org.koin.core.context.GlobalContext

@Composable
fun onboardingStepperPanel(
    onboardingViewModel: ActionViewModel = koinViewModel(),
    onStepNext: () -> Unit,
    onStepPrev: () -> Unit,
    onStepCancel: () -> Unit,
    onDuplicateAccount: () -> Unit
) {
    // A new LabelResolver is constructed on each composition; it resolves the step title and is
    // passed down to the stepper.
    val labelResolver = LabelResolver()
    SystemBarsStyle(SystemBarStyles.onboarding.style)
    // Store updates are collected on the main dispatcher, and both the indicator flag and the step
    // progress are recomputed from the onboarding part of each new state.
    val appState = onboardingViewModel.store.state.asStateFlow().collectAsState(Dispatchers.Main)
    val showStepIndicator = hasStepIndicator(appState.value.onboarding)
    val progress = stepProgress(currentStep(appState.value.onboarding))
    DuplicateAccountListener(null, { onDuplicateAccount() })
    val modifier = Modifier.imePadding().screenInsetsPadding()
    // With the indicator shown, the panel gets the theme's horizontal padding on both sides and
    // its bottom padding, but no top padding; otherwise it uses the default insets.
    val insets: InsetsProvider = if (showStepIndicator) {
        val start = AppTheme.spacing.horizontalPadding
        val end = AppTheme.spacing.horizontalPadding
        val bottom = AppTheme.spacing.bottomPadding
        CustomInsets(PaddingValues(start = start, top = 0.dp, end = end, bottom = bottom))
    } else {
        DefaultInsets
    }
    val backAction = BackAction(onClick = onStepPrev)
    val closeAction = CloseAction(onClick = onStepCancel)
    val title = if (showStepIndicator) {
        // The label gets current and total as strings, so step 2 of 5 passes "2" and "5". Without
        // the indicator the panel has no title.
        labelResolver.resolve(LabelKey("Steps_Indicator"), progress.current.toString(), progress.total.toString())
    } else {
        null
    }
    // Back calls onStepPrev and close calls onStepCancel, while onStepNext reaches only the
    // stepper content.
    FullPanel(
        modifier = modifier,
        titleAlignment = TitleAlignment.CENTRED,
        label = title,
        navigationAction = backAction,
        closeAction = closeAction,
        style = SheetPanelStyle,
        insets = insets,
        content = { onboardingStepper(showStepIndicator, progress, appState, labelResolver, onboardingViewModel, onStepNext) }
    )
}

@Composable
@JvmName("MonthNavigationBar")
fun monthNavigationBar(onboardingViewModel: ActionViewModel, navController: NavController, dropKey: String, defaultContentPadding: Int, defaultContent: Int) {
    val appState = onboardingViewModel.store.state.asStateFlow().collectAsState(Dispatchers.Main).value

    // If nothing is stored under dropKey, or the stored item is not a TrackedItem, the function
    // returns and draws nothing.
    val dropdownState = appState.registry.items.find(dropKey) as? TrackedItem ?: return

    // Only the history entries that fall into the requested year and month.
    val fieldComponent = dropdownState.history
        ?.entries
        ?.filter { entry ->
            val dateTime = toLocalDateTime(entry.timestamp, entry.timeZone).dateTime
            // Each entry's date is taken in its own time zone. defaultContentPadding is matched
            // against the year and defaultContent against the month number from 1 to 12, so 2024
            // and 3 keep the March 2024 entries. A null history gives an empty list.
            dateTime.year == defaultContentPadding && dateTime.monthValue == defaultContent
        }
        ?: emptyList()

    // The formatter is looked up in Koin's global context, not passed in or injected through
    // Compose.
    val formatterService = GlobalContext.get().get<TimeFormatter>()

    // The title is the first matching entry's month and year in the device's time zone; with no
    // matching entries it is null.
    val monthTitle = fieldComponent.firstOrNull()?.timestamp?.let {
        // "yyyy" is the calendar year in common date patterns, so days near the new year keep
        // the entry's own year.
        formatterService.format(it, "MMMM yyyy", TimeZone.currentSystemDefault(), null)
    }

    FullPanel(
        label = monthTitle,
        navigationAction = BackAction(onClick = navController::popBackStack),
        style = PagePanelStyle,
        listContent = { monthEntries(fieldComponent, onboardingViewModel, navController, dropKey) }
    )
}

// The platform tracks the pull distance only from API 31 on.
fun edgeEffectDistance(effect: EdgeEffect): Float {
    // Below API 31 the distance is reported as 0, as if the edge were not stretched.
    if (Build.VERSION.SDK_INT >= 31) {
        return effect.distance
    }
    return 0.0f
}

fun onPullDistance(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
    if (Build.VERSION.SDK_INT >= 31) {
        return effect.onPullDistance(deltaDistance, displacement)
    }
    // The older onPull returns nothing, so the whole delta is reported as consumed.
    effect.onPull(deltaDistance, displacement)
    return deltaDistance
}

fun StartTrigger.userPreferenceCacheKey(identifier: String): String {
    // Prefixed identifiers are keyed without their three-character prefix.
    val processedKey = (if (hasIdentifierPrefix(identifier)) identifier.substring(3) else identifier)
    // The receiver is embedded through its toString. If hasIdentifierPrefix accepts "abc123", the
    // key becomes "UserPreference_<trigger>_123_cacheKey".
    return "UserPreference_${this}_${processedKey}_cacheKey"
}

/**
 * The onboarding's actions as DispatchFunction (variant 6) calls it: back ([onBack]), skip ([onSkip]), next
 * ([onNext]) and done ([onDone]).
 */
@androidx.compose.runtime.Composable
fun onboardingActions(
    viewModel: app.actions2.ActionViewModel,
    onBack: () -> Unit,
    onSkip: () -> Unit,
    onNext: () -> Unit,
    onDone: () -> Unit,
) {
    // The buttons run left to right as back, skip, next, done. Back and skip are text buttons,
    // next and done are filled buttons, and each shows only a symbol.
    androidx.compose.foundation.layout.Row {
        androidx.compose.material3.TextButton(onClick = onBack) { androidx.compose.material3.Text("‹") }
        androidx.compose.material3.TextButton(onClick = onSkip) { androidx.compose.material3.Text("»") }
        androidx.compose.material3.Button(onClick = onNext) { androidx.compose.material3.Text("›") }
        androidx.compose.material3.Button(onClick = onDone) { androidx.compose.material3.Text("✓") }
    }
}

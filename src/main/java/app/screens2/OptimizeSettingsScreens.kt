/*
 * Builds the recipe-optimizer settings screen in Compose. The route reads the view model's
 * settings state and first handles a pending navigation request or snackbar. It then lays out a
 * full panel with the imported settings in the body and the optimize and continue-without buttons
 * at the bottom. The file also holds a layout-direction wrapper around the shape debug nav host, a
 * helper that always throws, a TypeUsage extension that builds JavaTypeAttributes, and two entry
 * points that take an explicit Composer and changed flags.
 */
@file:JvmName("OptimizeSettingsScreens")

package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility
import app.button.ButtonStyle
import cards.CardMessage
import app.di.lambdas.EmptyCard
import components.Button
import components.EmptyCardContainer
import components.SheetPanel
import app.ui11.AppText as Text
import app.navigation.navigateToRoute
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import app.snackbar.SnackbarType
import app.connectivity2.LabelResolver
import app.connectivity2.resolveLabel
import app.labels.LabelKey
import org.koin.compose.koinInject
import panel.FixedContentModel
import app.ui5.FullPanel
import panelentry.PanelEntry
import app.navigation15.RecipeOptimizerSettingsViewState
import app.navigation15.RecipeOptimizerViewModel
import shapedebug.ShapeDebugNavHost
import snackbar.HostContent
import app.snackbar.rememberSnackbarController
import surfaces.BackgroundType
import theme.AppTheme
import app.navigation9.composeInto
import kotlin.reflect.jvm.internal.impl.types.TypeUsage

// Composable functions for the screens related to optimizing recipe settings.

@Composable
fun optimizeSettingsContent(
    viewModel: RecipeOptimizerViewModel,
    state: RecipeOptimizerSettingsViewState,
    labelResolver: LabelResolver
) = Column {
    val optimizeSettingsText = resolveLabel(LabelKey("Optimize_Button"))

    // The optimize button shows its loading indicator for as long as state.isLoading is true and
    // calls optimizeRecipeSettings on each tap.
    Button(
        title = optimizeSettingsText,
        iconResource = 2131166604, // drawable resource id
        style = ButtonStyle.EMPHASIS,
        isLoading = state.isLoading,
        onClickListener = { viewModel.optimizeRecipeSettings() }
    )

    VerticalSpace(AppTheme.spacing.medium)

    val continueWithoutText = resolveLabel(LabelKey("ContinueWithout_Button"))

    // This button is disabled while isLoading is true, so applyRecipeSettings can't be triggered
    // while an optimization is in progress.
    Button(
        title = continueWithoutText,
        style = ButtonStyle.SUBTLE,
        isDisabled = state.isLoading,
        onClickListener = { viewModel.applyRecipeSettings() }
    )
}

@Composable
fun importDisclaimer(
    labelResolver: LabelResolver
) {
    VerticalSpace(AppTheme.spacing.full)

    // The disclaimer text is resolved and wrapped in a CardMessage on every call; the callers
    // below only invoke this for multi-step recipes.
    val disclaimerText = resolveLabel(LabelKey("RecipeImport_MultiplePhases_Disclaimer"))

    EmptyCardContainer(model = CardMessage(message = disclaimerText))
}

@Composable
fun optimizeSettingsRoute(navController: NavController) {
    val viewModel = viewModel<RecipeOptimizerViewModel>()
    // The state is read once per composition of the route and the same object feeds both the body
    // and the bottom buttons.
    val state = viewModel.getSettingsState()

    val labelResolver = koinInject<LabelResolver>()

    val snackbarController = rememberSnackbarController()

    // This check runs in the composition body, so it is evaluated on every recomposition; when a
    // navigation is pending, the snackbar branch is skipped for that pass.
    if (viewModel.navigationState.shouldNavigate) {
        when {
            // An empty destination means going back, a destination starting with the oven
            // expanded-view route goes through navigateToRoute, and any other string goes to
            // NavController.navigate.
            viewModel.navigationState.destination.isEmpty() -> navController.navigateUp()
            viewModel.navigationState.destination.startsWith("appliance_card_expanded/ovenExpandedViewRoute") ->
                navController.navigateToRoute(viewModel.navigationState.destination)
            else -> navController.navigate(viewModel.navigationState.destination)
        }
        // Clearing shouldNavigate through the mutable state keeps the next recomposition from
        // navigating a second time to the same destination.
        viewModel.mutableNavigationState.value = viewModel.navigationState.copy(shouldNavigate = false)
    } else {
        val snackbarState = viewModel.mutableSnackbarState
        if (snackbarState.value.show) {
            snackbarController.show(SnackbarType.WARNING, snackbarState.value.message)
            // Resetting show to false keeps the warning from being shown again on each
            // recomposition; the message itself is left in place.
            snackbarState.value = snackbarState.value.copy(show = false)
        }
    }

    // The back action always navigates up, whatever the view model's loading state.
    FullPanel(
        title = labelResolver.getString(LabelKey("OptimizeSettings_Header")),
        onBackClick = PanelEntry {
            navController.navigateUp()
        },
        snackbarHost = { HostContent(snackbarController) },
        dataContentModel = FixedContentModel,
        bottomContent = {
            optimizeSettingsContent(viewModel, state, labelResolver)
        },
        content = {
            importedRecipeSettingsContent(state, labelResolver)
        }
    )
}

@Composable
fun importedRecipeSettingsContent(
    state: RecipeOptimizerSettingsViewState,
    labelResolver: LabelResolver
) = Column(
    modifier = Modifier.padding(AppTheme.spacing.body),
    horizontalAlignment = Alignment.CenterHorizontally
) {
    val infoText = resolveLabel(LabelKey("ImportedRecipeSettings_Body"))

    Text(
        modifier = Modifier.padding(horizontal = AppTheme.spacing.horizontal),
        text = infoText,
        style = AppTheme.typography.body,
        color = AppTheme.colors.textPrimary,
        textAlign = TextAlign.Start
    )

    VerticalSpace(AppTheme.spacing.medium)

    val importedRecipeSettingsLabel = resolveLabel(LabelKey("ImportedSettings_Header"))

    Text(
        modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.header),
        text = importedRecipeSettingsLabel,
        style = AppTheme.typography.headline,
        color = AppTheme.colors.textPrimary,
        textAlign = TextAlign.Start
    )

    VerticalSpace(AppTheme.spacing.large)

    // For multi-step recipes the sheet gets a header card labelled with phase number "1";
    // otherwise null is passed and the sheet is built from settingItems alone.
    val emptyCard = if (state.isMultiStep) {
        val importedRecipeDefaultPhaseText = labelResolver.getString(
            LabelKey("PhaseNumber_Header"),
            "1"
        )

        EmptyCard(
            message = importedRecipeDefaultPhaseText
        )
    } else {
        null
    }

    SheetPanel(
        modifier = Modifier,
        emptyCard = emptyCard,
        settingItems = state.settingItems,
        isExpandable = false,
        background = BackgroundType.OnBackground
    )

    // Multi-step recipes also get the disclaimer card below the sheet, so both the phase card and
    // the disclaimer appear together.
    if (state.isMultiStep) {
        importDisclaimer(labelResolver = labelResolver)
    }

    VerticalSpace(AppTheme.spacing.small)
}

@Composable
fun layoutDirectionWrapper(
    navController: NavController
) {
    // The state starts false, so the first layout is left to right; it is remembered so the choice
    // survives recompositions.
    val isRightToLeftLayout = remember { mutableStateOf(false) }

    CompositionLocalProvider(
        LocalLayoutDirection
            provides if (isRightToLeftLayout.value) {
            LayoutDirection.Rtl
        } else {
            LayoutDirection.Ltr
        }
    ) {
        // The state holder itself, not its value, is handed to the nav host, so a write to it from
        // inside switches the provided LayoutDirection for everything below.
        ShapeDebugNavHost(navController, isRightToLeftLayout)
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun throwIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
}

/**
 * With the defaults, both boolean flags are false and no case set is passed, so the attributes
 * carry only the receiver usage.
 */
fun TypeUsage.createSearchOptions(
    excludeRegexSuppression: Boolean = false,
    excludeQuotes: Boolean = false,
    ignoreCaseSpec: TypeParameterDescriptor? = null
): JavaTypeAttributes {
    // A null spec gives null rather than an empty set, so JavaTypeAttributes receives no case option
    // at all.
    val ignoreCase = ignoreCaseSpec?.let { setOf(ignoreCaseSpec) }
    // kotlin-reflect's TypeUsage.toAttributes: isRaw = excludeRegexSuppression,
    // isForAnnotationParameter = excludeQuotes, default flexibility and no default type.
    return JavaTypeAttributes(this, JavaTypeFlexibility.INFLEXIBLE, excludeRegexSuppression, excludeQuotes, ignoreCase, null)
}

/**
 * [optimizeSettingsContent] (the optimize and continue-without buttons) in the compiled form that
 * app/navigation15/OptimizeLoadingLambda.java (mode 0) calls: its arguments, the composer and the
 * changed flags.
 */
fun OptimizeSettingsActions(
    viewModel: RecipeOptimizerViewModel,
    state: RecipeOptimizerSettingsViewState,
    labelResolver: LabelResolver,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    // The composer and changed flags are forwarded unchanged to composeInto together with a lambda
    // that calls the composable content.
    composeInto(composer, changed) { optimizeSettingsContent(viewModel, state, labelResolver) }
}

/**
 * [importedRecipeSettingsContent] (the imported recipe's settings) in the compiled form that
 * app/navigation15/OptimizeLoadingLambda.java (mode 1, neither loading nor failed) calls.
 */
fun OptimizeSettingsContent(
    state: RecipeOptimizerSettingsViewState,
    labelResolver: LabelResolver,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    // This follows the same pattern as the actions wrapper above, but for the settings body, which
    // needs no view model.
    composeInto(composer, changed) { importedRecipeSettingsContent(state, labelResolver) }
}

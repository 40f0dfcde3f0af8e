/*
 * Builds the Compose screen for one hood filter, plus two helpers: a JSON-to-User2 parser and a
 * Koin root-scope lookup. FilterScreen gets a HoodFilterViewModel from Koin, keyed by screenLabel
 * and filterType, and collects its state and connectivity flows. It runs effects that pass state
 * changes back to the view model and pop the back stack once the flow is complete. The same state
 * drives the bottom-sheet summary, the scaffold and the turn-off dialog, and user actions flow
 * back only through view-model callbacks.
 */
@file:JvmName("ApplianceScreens4")
package app.ui11

import components.AppButton
import android.content.ComponentCallbacks
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.api.Keys
import app.bottomsheet.ModalBottomSheetState
import app.bottomsheet.SheetState
import app.button.ButtonStyle
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import app.screens2.AlertDialog
import app.screens2.VerticalSpacer
import designsystem.IconSize
import dispatch.HoodFilterActions
import app.dispatch.HoodFilterViewModel
import app.dispatch.HoodFilterViewState
import app.brightness.FilterKind
import icons.AppIcon
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings as StringResources
import model.User2
import navigation.rememberNavigationAction
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import org.koin.mp.KoinPlatform
import scaffold.AppScaffold
import scaffold.DefaultScaffoldStyle
import app.snackbar.AppSnackbarHost
import app.snackbar.SnackbarController
import app.snackbar.rememberSnackbarController
import app.ui11.ButtonComposables
import theme.AppTheme

@Composable
fun ApplianceSummary(
    state: HoodFilterViewState,
    onAction: () -> Unit
) {
    val labelResolver: LabelResolver = koinInject()
    Column(modifier = Modifier.padding(horizontal = AppTheme.dimens.contentPadding)) {
        VerticalSpacer(AppTheme.dimens.topSpacing)
        AppIcon(IconSize.INLINE, state.icon, tint = AppTheme.colors.iconTint)
        VerticalSpacer(AppTheme.dimens.iconSpacing)
        // The format key comes from state, and the hood name and threshold hour are passed in that
        // order as its format arguments.
        AppText(
            modifier = Modifier.padding(horizontal = AppTheme.dimens.textPadding),
            text = labelResolver.getFormattedString(
                state.resetFilterStringKey,
                state.hoodName,
                state.reminderThresholdHour
            ),
            style = AppTheme.typography.body,
            color = AppTheme.colors.textColor
        )
        VerticalSpacer(AppTheme.dimens.textSpacing)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimens.buttonTopPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The button stays disabled while loading.
            AppButton(
                text = state.buttonText,
                style = ButtonStyle.EMPHASIS,
                isLoading = state.isLoading,
                isDisabled = state.isLoading || state.isButtonDisabled,
                onClick = onAction
            )
        }
        VerticalSpacer(AppTheme.dimens.bottomSpacing)
    }
}

@Composable
fun FilterScreen(
    navController: NavController,
    screenLabel: String,
    isEnabled: Boolean,
    filterType: FilterKind
) {
    // screenLabel and filterType are handed to the view model's definition in this order as
    // creation parameters.
    val viewModel: HoodFilterViewModel = koinViewModel(
        parameters = { parametersOf(screenLabel, filterType) }
    )
    // Reading .value during composition subscribes the screen, so every emission recomposes it
    // with the new state.
    val state = viewModel.stateFlow.collectAsState().value
    val connectivity = viewModel.connectivityState.collectAsState().value
    val snackbarController = rememberSnackbarController()
    // Resolved directly from the global Koin instance on every recomposition, not through a
    // composition-scoped injection.
    val labelResolver: LabelResolver = KoinPlatform.getKoin().get()
    // Built in the composable body, so each recomposition passes a new instance that starts
    // Expanded down to the content.
    val sheetState = ModalBottomSheetState(SheetState.Expanded, true)

    // Back from a successful filter reset (the flag the route hands in) the screen loads again; this
    // is checked again whenever isEnabled changes.
    LaunchedEffect(isEnabled) {
        if (isEnabled) {
            viewModel.refresh()
        }
    }
    // Keyed only on isOnline, so other changes inside connectivity do not relaunch it; the handler
    // gets the value captured at launch.
    LaunchedEffect(connectivity.isOnline) {
        viewModel.onConnectivityChanged(connectivity, snackbarController)
    }
    // Relaunches on every flip of the flag, including back to false, and leaves it to the view
    // model to act on the state it receives.
    LaunchedEffect(state.isFilterResetRequested) {
        viewModel.onFilterResetRequested(state)
    }
    LaunchedEffect(state.isCompleted) {
        // The view model is told about completion before the pop, while this screen is still on
        // the back stack.
        if (state.isCompleted == true) {
            viewModel.onCompletionHandled(screenLabel)
            navController.popBackStack()
        }
    }
    // The Unit key runs this once per time the screen enters composition, and the disposal hook
    // fires when it leaves.
    DisposableEffect(Unit) {
        onDispose { viewModel.onScreenDisposed() }
    }
    // The content lambda receives the sheet's visibility callback, which HoodFilterContent can use
    // to show the summary sheet; the sheet's button calls onResetFilterClicked.
    BottomSheetLayout(
        sheetContent = {
            ApplianceSummary(state, viewModel::onResetFilterClicked)
        },
        content = { onSheetVisibilityChange ->
            TurnOffDialog(
                navController,
                snackbarController,
                screenLabel,
                viewModel,
                state,
                labelResolver,
                sheetState,
                onSheetVisibilityChange
            )
        }
    )
}

@Composable
fun TurnOffDialog(
    navController: NavController,
    snackbarController: SnackbarController,
    screenLabel: String,
    actions: HoodFilterActions,
    state: HoodFilterViewState,
    labelResolver: LabelResolver,
    sheetState: ModalBottomSheetState,
    onSheetVisibilityChange: (Boolean) -> Unit
) {
    // Remembered, so the back action keeps the same identity across recompositions.
    val navigationAction = rememberNavigationAction(navController::popBackStack)
    AppScaffold(
        title = state.title,
        navigationAction = navigationAction,
        snackbarHost = { AppSnackbarHost(snackbarController) },
        style = DefaultScaffoldStyle,
        bottomBar = {
            HoodFilterBottomBar(state, labelResolver, actions, navController, screenLabel)
        },
        content = {
            HoodFilterContent(
                actions,
                state,
                onSheetVisibilityChange,
                labelResolver,
                navController,
                screenLabel,
                sheetState
            )
        }
    )
    // Only the header is formatted with the hood name; the other texts are plain lookups.
    val header = labelResolver.getFormattedString(
        Keys.textKey("Dialog_TurnOffAppliance_Header"),
        state.hoodName
    )
    val body = StringResources.getString(
        Keys.textKey("Dialog_SwitchInstallation_Body")
    )
    val cancelText = StringResources.getString(
        Keys.textKey("Cancel_Button")
    )
    // Takes the raw key, unlike the lines above, which wrap their keys with Keys.textKey.
    val turnOffText = ButtonComposables.stringResource(
        "TurnOff_Button"
    )
    // Emitted after the scaffold so it draws above it; visibility comes from
    // state.showTurnOffApplianceDialog, and both buttons report back through actions.
    AlertDialog(
        state.showTurnOffApplianceDialog,
        header,
        body,
        state.progress,
        cancelText,
        { actions.onTurnOffDismissed() },
        turnOffText,
        { actions.onTurnOffConfirmed() }
    )
}

/**
 * Builds a [User2] from JSON; keys that are not in [User2.fields] are kept as extra properties.
 */
private fun parseUser(jsonString: JsonObject): User2 {
    try {
        // A missing key gives null through ?., but a value asString cannot turn into a string
        // throws and lands in the catch blocks below.
        return User2(
            jsonString.get("id")?.asString,
            jsonString.get("name")?.asString,
            jsonString.get("email")?.asString,
            jsonString.entrySet().associate {
                it.key to it.value
            }.filter { !User2.fields.contains(it.key) })
    } catch (e: IllegalStateException) {
        // Gson's asString throws IllegalStateException or UnsupportedOperationException for a JSON
        // array or object, so all four failure types are rethrown as one JsonParseException and
        // callers handle a single type.
        throw JsonParseException("Unable to parse json into type Usr", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Usr", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Usr", e)
    } catch (e: UnsupportedOperationException) {
        throw JsonParseException("Unable to parse json into type Usr", e)
    }
}

/**
 * Uses the component's own Koin instance when it is a KoinComponent, and falls back to the global
 * context otherwise; either way the root scope is returned, never a child scope.
 */
val ComponentCallbacks.koinScope: Scope
    get() {
        return if (this is KoinComponent) {
            this.getKoin().scopeRegistry.rootScope
        } else {
            GlobalContext.get().scopeRegistry.rootScope
        }
    }

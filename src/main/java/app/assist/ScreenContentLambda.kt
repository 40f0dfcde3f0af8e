/*
 * Draws one of three composable screen fragments, chosen by the variant code each public
 * constructor fixes: 0 for a clickable search-bar icon, 1 for a device header and settings column,
 * and any other value for a card holding SearchResultsContent. The private constructor stores
 * every argument in generically named fields, and each public constructor reorders its arguments
 * into them, so what a field holds depends on the variant rather than its name. invoke casts the
 * fields back to the types its branch expects, remembers callback objects keyed on the values they
 * capture, and reads Compose state so that changes recompose the branch.
 */
package app.assist

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import app.device.DeviceCallbacks
import app.device.DeviceComposableSingletons
import app.device.DeviceSettingsContent
import app.device.model.DeviceScreenState
import app.device.model.PowerMode
import app.device.viewmodel.DeviceViewModel
import app.navigation.NavigationStateCallbacks
import app.search.SearchState
import app.search.SearchViewModel
import app.search.actions.SearchBarCallbacks
import app.search.results.SearchResultsContent
import app.state.StateInitializers
import app.state.toggle.ToggleCallbacks
import theme.AppTheme
import tokens.Dimensions
import app.ui.SettingsSurface
import cards.CardStyle
import cards.AppCard as ContentCard
import app.ui.card.FlatTone
import datepicker.DeviceHeader
import datepicker.NavigationRow

/**
 * Field names do not match their contents in every variant: stateFlow holds the AssistViewModel in
 * variant 0, the DeviceScreenState in variant 1 and the item list in variant 2, while
 * navController holds a MutableState in all three.
 */
class ScreenContentLambda private constructor(
    @JvmField val variant: Int,
    @JvmField val stateFlow: Any?,
    @JvmField val extra: ViewModel,
    @JvmField val visibleState: Any?,
    @JvmField val state: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val contentState: Any?,
    @JvmField val navController: MutableState<*>,
) {

    /**
     * Variant 0 layout: viewModel to stateFlow, searchViewModel to extra, keyboardController to
     * visibleState, focusManager to state, endPadding to tertiary, iconSize to contentState and
     * searchState to navController.
     */
    constructor(
        viewModel: AssistViewModel,
        searchViewModel: SearchViewModel,
        keyboardController: SoftwareKeyboardController?,
        focusManager: FocusManager,
        endPadding: State<Dp>,
        iconSize: State<Dp>,
        searchState: MutableState<*>,
    ) : this(0, viewModel, searchViewModel, keyboardController, focusManager, endPadding, iconSize, searchState)

    /**
     * Produces variant 2, which invoke handles in its else branch; firstState lands in
     * visibleState and navigationState in navController, matching the order SearchResultsContent
     * takes them.
     */
    constructor(
        items: List<*>,
        navigationState: MutableState<*>,
        focusManager: FocusManager,
        viewModel: DeviceViewModel,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
    ) : this(2, items, viewModel, firstState, focusManager, secondState, thirdState, navigationState)

    /**
     * Variant 1 keeps the real NavController in visibleState and the navigation MutableState in
     * navController; the three callbacks go to state, tertiary and contentState in that order.
     */
    constructor(
        screenState: DeviceScreenState,
        viewModel: DeviceViewModel,
        navController: NavController,
        navigationState: MutableState<*>,
        firstCallback: Function1<*, *>,
        secondCallback: Function1<*, *>,
        thirdCallback: Function1<*, *>,
    ) : this(1, screenState, viewModel, navController, firstCallback, secondCallback, thirdCallback, navigationState)

    @Composable
    operator fun invoke(scope: Any?) {
        // Only the three constructor codes reach this point, and any code other than 0 or 1 takes
        // the else branch.
        when (variant) {
            0 -> {
                val viewModel = stateFlow as AssistViewModel
                val searchViewModel = extra as SearchViewModel
                val keyboardController = visibleState as SoftwareKeyboardController?
                val focusManager = state as FocusManager
                // end padding and icon size follow animated Dp states
                val modifier = Modifier
                    .padding(end = (tertiary as State<Dp>).value)
                    .size((contentState as State<Dp>).value)
                // Keyed on the four captured objects, so the click callback is rebuilt only when
                // one of them changes rather than on every recomposition.
                val onClick = remember(viewModel, searchViewModel, keyboardController, focusManager) {
                    SearchBarCallbacks(viewModel, searchViewModel, keyboardController, focusManager, 2)
                }
                val clickableModifier = modifier.clickable(role = Role.Button, onClick = onClick)
                val painter = painterResource(2131165659)
                val tint = AppTheme.colors.iconTint
                // The content description comes from the current SearchState held in
                // navController, so a new state value recomposes the icon with its new text.
                Icon(painter, (navController.value as SearchState).iconDescription, clickableModifier, tint)
            }
            1 -> {
                val columnScope = scope as ColumnScope
                // rememberSaveable keeps the expanded flag across recreation of the host, such as
                // a configuration change; StateInitializers(14) supplies its first value.
                val expandedState = rememberSaveable(init = StateInitializers(14)) as MutableState<Boolean>
                val expand = expandedState.value
                val screenState = stateFlow as DeviceScreenState
                val powerMode = screenState.powerMode
                // The toggle and the setting callback capture the same expandedState object, so
                // header toggles and setting changes act on one shared flag.
                val onToggle = remember(expandedState) { ToggleCallbacks(13, expandedState) }
                val viewModel = extra as DeviceViewModel
                // Rebuilt when the view model, screen state or expanded-state object changes; a
                // new DeviceScreenState instance therefore yields a new callback.
                val onSettingChange = remember(viewModel, screenState, expandedState) {
                    DeviceCallbacks(viewModel, screenState, expandedState, 0)
                }
                DeviceHeader(expand, powerMode, screenState.title, screenState.subtitle, onToggle, onSettingChange)
                // With no keys, the first callback is kept for the life of this composition, bound
                // to the navController field, which in this variant is the navigation
                // MutableState.
                val onNavigate = remember { NavigationStateCallbacks(2, navController) }
                NavigationRow(navController = visibleState as NavController, onNavigate = onNavigate)
                Spacer(Modifier.padding(top = 16.dp))
                // The power-off content animates in only while powerMode is Off and out again when
                // it changes; this needs the ColumnScope taken from the scope argument, so this
                // variant must be invoked with one.
                columnScope.AnimatedVisibility(
                    visible = powerMode == PowerMode.Off,
                    content = DeviceComposableSingletons.powerOffContent,
                )
                SettingsSurface {
                    // DeviceSettingsContent is built with the three callbacks, view model and
                    // shared expanded flag, then called at once inside the surface.
                    DeviceSettingsContent(
                        screenState,
                        state as Function1<*, *>,
                        tertiary as Function1<*, *>,
                        contentState as Function1<*, *>,
                        viewModel,
                        expandedState,
                        0,
                    )()
                }
            }
            else -> {
                // Horizontal padding follows the theme's screenPadding dimension, read each time
                // this branch composes.
                val modifier = Modifier.padding(horizontal = (AppTheme.dimensions as Dimensions).screenPadding)
                val style = CardStyle(FlatTone, null, 6)
                ContentCard(modifier, style) {
                    // Same build-then-call pattern: the results content receives the list,
                    // navigation state, focus manager, view model and the three remaining states
                    // in the order the variant-2 constructor stored them.
                    SearchResultsContent(
                        stateFlow as List<*>,
                        navController,
                        state as FocusManager,
                        extra as DeviceViewModel,
                        visibleState as MutableState<*>,
                        tertiary as MutableState<*>,
                        contentState as MutableState<*>,
                    )()
                }
            }
        }
    }
}

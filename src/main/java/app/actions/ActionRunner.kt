/*
 * Packs several unrelated click handlers into one function object: the integer kind picks the
 * behavior, and the untyped host, subject and extra fields are reused with a different meaning for
 * each kind. Each branch of invoke casts those fields to the types it needs, so a wrong pairing of
 * values and kind fails with a ClassCastException at click time rather than at construction. The
 * secondary constructors fix the kind for the view model, favorites and appliance card cases and
 * place the typed arguments into the matching slots.
 */
package app.actions

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import android.app.TimePickerDialog
import android.content.Context
import app.appliance.ApplianceTile
import app.appliance.PowerControlTile
import app.appliance.PowerMode
import app.appliance.PowerSwitchTile
import app.appliance.ResultCallback
import app.appliance.RunState
import app.callbacks.StateCallback
import app.cards.ApplianceCardViewModel
import app.commands.SetPowerModeCommand
import app.commands.SetRunStateCommand
import app.common.completeFlow
import app.common.trackEvent
import app.coroutines.launchTask
import app.dialogs.DialogController
import app.events.ConfirmRequested
import app.favorites.FavoriteRequest
import app.flow.ProceedAction
import app.keys.ProgramKey
import app.links.LinkItem
import continuation2.Identifiable
import app.navigation.navigateToRoute
import app.navigation.openRoute
import app.params.shortcutParams
import app.di.lambdas.TimeSetListener
import app.programs.ProgramRef
import app.schedule.TimeSelection
import app.shortcuts.FavoritesViewModel
import app.time.TimeChangeCallback
import app.analytics.AnalyticsEvent
import app.actions2.ActionViewModel

/**
 * Runs one of several click actions selected by [kind].
 */
class ActionRunner(
    val host: Any?,
    val subject: Any?,
    val enabled: Boolean,
    val extra: Any?,
    val kind: Int
) : () -> Unit {

    /**
     * Produces kind 9, which has no branch of its own and falls to the else case: the view model
     * is the host, the nav controller the subject and the result callback the extra.
     */
    constructor(
        viewModel: ActionViewModel,
        enabled: Boolean,
        onResult: (Any?) -> Unit,
        navController: NavController
    ) : this(viewModel, navController, enabled, onResult, 9)

    /**
     * Produces kind 5: the favorites view model is the host, the program name the subject and the
     * optional slot the extra.
     */
    constructor(
        viewModel: FavoritesViewModel,
        programName: String,
        slot: Int?,
        enabled: Boolean
    ) : this(viewModel, programName, enabled, slot, 5)

    /**
     * Produces kind 6: the card view model is the host, the nav controller the subject and the
     * appliance id the extra.
     */
    constructor(
        navController: NavController,
        enabled: Boolean,
        viewModel: ApplianceCardViewModel,
        applianceId: String
    ) : this(viewModel, navController, enabled, applianceId, 6)

    /**
     * Takes enabled first so this overload has a different parameter order from the primary
     * constructor; it only reorders the values and passes the kind through unchanged.
     */
    constructor(
        enabled: Boolean,
        host: Any?,
        subject: Any?,
        extra: Any?,
        kind: Int
    ) : this(host, subject, enabled, extra, kind)

    /**
     * The casts to MutableState<Any?> and to function types cannot be checked at runtime because
     * of erasure, so a wrongly typed value fails only when it is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            // When disabled, this kind does nothing; when enabled, it dismisses the dialog before
            // navigating to the link's target route.
            0 -> {
                if (enabled) {
                    (host as DialogController).dismiss()
                    val route = (extra as LinkItem).target.route()
                    (subject as NavController).navigateToRoute(route)
                }
            }
            // The selected id is written to the state only when enabled, but the callback in extra
            // receives the id either way.
            1 -> {
                val item = subject as Identifiable
                if (enabled) {
                    (host as MutableState<Any?>).value = item.id
                }
                (extra as (Any?) -> Unit)(item.id)
            }
            // Enabled raises the flag in extra and dispatches a confirm request; disabled runs the
            // subject lambda instead and touches neither.
            2 -> {
                if (enabled) {
                    (extra as MutableState<Any?>).value = true
                    (host as ActionViewModel).dispatch(ConfirmRequested)
                } else {
                    (subject as () -> Unit)()
                }
            }
            3 -> {
                val tile = subject as ApplianceTile
                val type = tile.type
                val callback = StateCallback(14, extra as MutableState<Any?>)
                val id = tile.id
                // Power-mode appliances use a different command than run-state appliances
                val command = when (type.ordinal) {
                    5, 14 -> SetPowerModeCommand(
                        id,
                        if (enabled) PowerMode.Auto else PowerMode.PowerOff,
                        null,
                        onResult = ResultCallback(callback, 0)
                    )
                    28 -> SetRunStateCommand(
                        id,
                        if (enabled) RunState.Running else RunState.Off,
                        ResultCallback(callback, 1)
                    )
                    else -> SetRunStateCommand(
                        id,
                        if (enabled) RunState.Running else RunState.Off,
                        ResultCallback(callback, 2)
                    )
                }
                (host as ActionViewModel).dispatch(command)
            }
            // Same as kind 7 except for the tile type and the code given to StateCallback; enabled
            // means Auto, otherwise PowerOff.
            4 -> {
                val tile = subject as PowerControlTile
                val mode = if (enabled) PowerMode.Auto else PowerMode.PowerOff
                val callback = StateCallback(18, extra as MutableState<Any?>)
                (host as ActionViewModel).dispatch(SetPowerModeCommand(tile.id, mode, onResult = callback))
            }
            5 -> {
                val program = ProgramRef.from(ProgramKey(subject as String))
                val request = FavoriteRequest(program, extra as Int?)
                val viewModel = host as FavoritesViewModel
                // At least one item must be selected, because first throws NoSuchElementException
                // when none match.
                val selected = viewModel.uiState.value.items.first { it.isSelected }
                val analytics = viewModel.analytics
                // Without analytics no event is sent; with it, enabled sends MEATBALL_SAVE and
                // disabled sends MEATBALL_CHANGE_FAV_SAVE, both with the selected item's
                // parameters.
                if (analytics != null) {
                    if (enabled) {
                        trackEvent(analytics, AnalyticsEvent.MEATBALL_SAVE, shortcutParams(selected))
                    } else {
                        trackEvent(analytics, AnalyticsEvent.MEATBALL_CHANGE_FAV_SAVE, shortcutParams(selected))
                    }
                }
                // Saving runs in a task launched on the view model, so invoke returns before the
                // favorite is stored.
                launchTask(viewModel) { viewModel.saveFavorite(request) }
            }
            // The back stack is always popped first; only when enabled is the appliance selected
            // and its expanded view opened.
            6 -> {
                val navController = subject as NavController
                navController.popBackStack()
                if (enabled) {
                    val viewModel = host as ApplianceCardViewModel
                    val applianceId = extra as String
                    viewModel.onApplianceSelected(applianceId)
                    // For an id of abc the route becomes
                    // appliance_card_expanded/ovenExpandedViewRoute/abc?checkWaterStatus=false&recipeOptimizerPromoScroll=true.
                    navController.openRoute(
                        "appliance_card_expanded/ovenExpandedViewRoute/" + applianceId
                            + "?checkWaterStatus=false&recipeOptimizerPromoScroll=true"
                    )
                }
            }
            7 -> {
                val tile = subject as PowerSwitchTile
                val mode = if (enabled) PowerMode.Auto else PowerMode.PowerOff
                val callback = StateCallback(29, extra as MutableState<Any?>)
                (host as ActionViewModel).dispatch(SetPowerModeCommand(tile.id, mode, onResult = callback))
            }
            // The picker opens at the selection's current hour and minute, and enabled is passed
            // as TimePickerDialog's is24HourView argument, with the numeric value as its theme
            // resource id.
            8 -> {
                val callback = TimeChangeCallback(extra as (Int, Int) -> Unit, 1)
                val selection = subject as TimeSelection
                val hour = selection.time.hour
                val minute = selection.time.minute
                val listener = TimeSetListener(0, callback, selection)
                val context = host as Context
                TimePickerDialog(context, 2131886522, listener, hour, minute, enabled).show()
            }
            else -> {
                (host as ActionViewModel).dispatch(ProceedAction)
                // Every kind outside 0 to 8, including 9 from the view model constructor,
                // dispatches ProceedAction first and then finishes the flow with the callback, nav
                // controller and enabled flag.
                completeFlow(extra as (Any?) -> Unit, subject as NavController, enabled)
            }
        }
    }
}

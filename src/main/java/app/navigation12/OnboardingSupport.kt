/*
 * Provides the onboarding layer's abstract action processors, plus static helpers that draw
 * checkbox sections and drive the post-setup and account-completion navigation. The two
 * composables nest: renderSection draws a title and then calls renderCheckboxRow once per item,
 * and every row reports taps as the item itself rather than a new checked value. The non-UI
 * helpers read or update shared state only through the ActionViewModel: logSourceAndComplete and
 * openSignInOptions log an analytics event and dispatch actions, and navigateNextStep reads the
 * current AppState to pick one of three destinations. Subclasses supply the four processAction
 * variants, which differ only in the continuation type they receive.
 */
package app.navigation12

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavHostController
import app.account2.NavigateScreenFlowEvent
import app.actions2.ActionViewModel
import app.analytics4.logEvent
import app.analytics5.StartupDestination as ViewActionHandler
import app.auth.gigya.ProfileField
import app.care.debugmenu.AppState
import app.connectivity2.TrackingDispatcher
import app.events.AnalyticsEvents
import app.provisioning3.SetSignInSource
import flow.FlowHandlerContinuation
import app.menu.SectionData
import app.menu.items.CheckboxItem
import app.scope.ActionScope
import app.setup2.SelectRemoteAppliance
import app.setup2.SetupParams
import app.setup2.SignInOptionsAction
import kotlin.coroutines.Continuation
import app.ui11.AppText
import theme.AppTheme
import app.ui11.navigateTo

/**
 * Onboarding UI and navigation helpers.
 */
abstract class OnboardingSupport {

    constructor(map: HashMap<*, *>)

    constructor()

    /**
     * The default body does nothing, so a subclass that does not override it copies nothing from
     * the other instance.
     */
    open fun copyFrom(from: OnboardingSupport) {
    }

    /**
     * The four variants take the same scope and params and differ only in continuation type; each
     * result is returned untyped as Any?, so callers must know what an implementation produces.
     */
    abstract fun processAction(
        scope: ActionScope,
        params: SetupParams,
        continuation: FlowHandlerContinuation,
    ): Any?

    abstract fun processActionSuspending(
        scope: ActionScope,
        params: SetupParams,
        continuation: Continuation<Any?>,
    ): Any?

    abstract fun processActionResuming(
        scope: ActionScope,
        params: SetupParams,
        continuation: Continuation<Any?>,
    ): Any?

    abstract fun processActionLater(
        scope: ActionScope,
        params: SetupParams,
        continuation: FlowHandlerContinuation,
    ): Any?

    companion object {

        /**
         * Renders a section title followed by one checkbox row per item.
         *
         * @param data The section title and its items.
         * @param onItemClick Callback invoked when a row is toggled.
         */
        @JvmStatic
        @Composable
        fun renderSection(
            modifier: Modifier = Modifier,
            data: SectionData,
            onItemClick: (CheckboxItem) -> Unit,
        ) {
            // The caller's modifier is applied first; the column then fills the width with top
            // padding.
            Column(modifier = modifier.fillMaxWidth().padding(top = AppTheme.defaults.spacing.sectionTopPadding())) {
                // The title's content description is set to the title text itself, and its bottom
                // padding separates it from the first row.
                AppText(
                    modifier = Modifier
                        .padding(
                            start = AppTheme.defaults.spacing.contentPadding(),
                            end = AppTheme.defaults.spacing.contentPadding(),
                            bottom = AppTheme.defaults.spacing.contentPadding(),
                        )
                        .semantics { contentDescription = data.title },
                    text = data.title,
                    style = AppTheme.defaults.typography.sectionTitle(),
                    color = AppTheme.colors().textPrimary(),
                )
                // Rows appear in list order and each fills the width instead of reusing the
                // caller's modifier; an empty item list leaves only the title.
                for (item in data.items) {
                    renderCheckboxRow(Modifier.fillMaxWidth(), item, onItemClick)
                }
            }
        }

        /**
         * Renders a single checkbox row with a label.
         *
         * @param modifier Modifier applied to the row
         * @param item The item shown in the row
         * @param onCheckedChange Callback triggered when the user toggles the row or its checkbox
         */
        @JvmStatic
        @Composable
        fun renderCheckboxRow(
            modifier: Modifier,
            item: CheckboxItem,
            onCheckedChange: (CheckboxItem) -> Unit,
        ) {
            // The state is read here for the row's toggle semantics and again inside the row for
            // the visible checkbox.
            val checked = item.isChecked()

            // The whole row is toggleable with a checkbox role, so a tap anywhere on it counts.
            // onValueChange discards the proposed value and passes the item, which means the
            // callback must flip or store the state itself.
            Row(
                modifier = modifier
                    .toggleable(
                        value = checked,
                        enabled = true,
                        role = Role.Checkbox,
                        onValueChange = { onCheckedChange(item) },
                    )
                    .padding(
                        horizontal = AppTheme.defaults.spacing.contentPadding(),
                        vertical = AppTheme.defaults.spacing.rowVerticalPadding(),
                    )
                    .semantics { contentDescription = item.label() },
                horizontalArrangement = Arrangement.spacedBy(AppTheme.defaults.spacing.contentPadding()),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val boxChecked = item.isChecked()
                // The checkbox reports through the same callback as the row, so a tap on the box
                // and a tap on the label both deliver the same item; the error state is fixed off.
                AppCheckbox(
                    checked = boxChecked,
                    isError = false,
                    onCheckedChange = { onCheckedChange(item) },
                )
                AppText(
                    text = item.label(),
                    style = AppTheme.defaults.typography.body(),
                    color = AppTheme.colors().textPrimary(),
                )
            }
        }

        /** Logs the source and dispatches [SelectRemoteAppliance]. */
        @JvmStatic
        fun logSourceAndComplete(
            viewModel: ActionViewModel,
            analytics: TrackingDispatcher,
            source: ViewActionHandler,
        ) {
            // The event uses the setupComplete name with the source's name as its label, and it is
            // logged before the dispatch below.
            analytics.logEvent(
                AnalyticsEvents.current.setupComplete.name,
                label = source.name,
            )
            // Completion is signalled by dispatching SelectRemoteAppliance with true; this helper
            // performs no navigation itself.
            viewModel.dispatch(SelectRemoteAppliance(true))
        }

        /** Routes the user to the next account step based on the missing profile fields. */
        @JvmStatic
        fun navigateNextStep(
            viewModel: ActionViewModel,
            navController: NavHostController,
        ) {
            // The cast throws ClassCastException if the handler's state is not an AppState, so
            // this must only run where that state is installed.
            val state = viewModel.actionHandler.state.value as AppState

            val coreState = state.coreState
            val remaining = coreState.accountFlowState.missingFields
            // A missing return route gives null options, and null counts as empty below, so
            // noSignInOptions is then true.
            val remainingOptions = coreState.accountFlowState.returnRoute?.signInOptions
            val noSignInOptions = remainingOptions.isNullOrEmpty()

            // The marketing screen needs all three conditions: the ToS field is missing, a guest
            // account is being created, and sign-in options exist. For example, with ToSOneApp and
            // FirstName both missing but no guest creation, control falls through to the name
            // screen instead.
            if (ProfileField.ToSOneApp in remaining &&
                coreState.accountFlowState.guestAccountCreation != null &&
                !noSignInOptions
            ) {
                navController.navigate("complete_marketing", null)
            } else if (ProfileField.FirstName in remaining) {
                // FirstName is checked only when the marketing branch is not taken, so a missing
                // first name waits behind that step.
                navController.navigate("complete_account_name", null)
            } else {
                // When neither screen applies, no route is navigated here; the flow continues by
                // dispatching an event carrying the credentials value read from errorTitle.
                val email = coreState.errorTitle.credentials
                viewModel.dispatch(NavigateScreenFlowEvent(email))
            }
        }

        /** Records the sign-in source and navigates to the guest sign-in options screen. */
        @JvmStatic
        fun openSignInOptions(
            navController: NavHostController,
            viewModel: ActionViewModel,
            analyticsService: TrackingDispatcher,
            source: ViewActionHandler,
        ) {
            // The source is stored first so that later handlers can read it, then the choice is
            // logged with the source's name as its label, and the options action is dispatched
            // before the screen change.
            viewModel.dispatch(SetSignInSource(source))
            analyticsService.logEvent(
                AnalyticsEvents.current.signInMethod.name,
                label = source.name,
            )
            viewModel.dispatch(SignInOptionsAction)
            // Unlike navigateNextStep, this helper goes through navigateTo with the route alone.
            navController.navigateTo("guest_sign_in_options_view")
        }

        /** renderSection in the compiled form (app.feedback3.DispatchLambda). No file gives its content: it shows its title key. */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun renderSection(modifier: androidx.compose.ui.Modifier, state: routines.RoutineListState, onSelect: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) {
            app.navigation9.showPlainDestination("renderSection", null, composer, changed)
        }

        /** renderCheckboxRow in the compiled form (app.feedback3.DispatchLambda). No file gives its content: it shows its title key. */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun renderCheckboxRow(modifier: androidx.compose.ui.Modifier, option: survey.checkbox.MenuOptionKindD, onCheckedChange: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) {
            app.navigation9.showPlainDestination("renderCheckboxRow", null, composer, changed)
        }
    }
}

/*
 * Dispatches UI click callbacks. Each instance captures an integer kind, a target and a payload,
 * and invoke casts the target and payload to the types that kind expects, then navigates, sends a
 * view-model event, dispatches an action or calls a captured lambda. Instances share no state, and
 * the kind picks the branch on every call. A target or payload of the wrong type for its kind
 * throws ClassCastException at the cast. Every kind returns Unit except 21, which returns a header
 * title or an empty string.
 */
package app.ui4

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.actions2.ActionViewModel
import app.appliance.model.Appliance
import app.appliance.model.ConnectionState
import app.appliance.viewmodel.FavoriteEditViewModelAction
import app.appliance.viewmodel.RefreshFavoritesCoroutine
import app.reader.FavoriteEditViewModel as ShortcutEditViewModel
import app.reader.FavoritesViewState as ViewState
import app.appliance21.CavityControlsViewModel as ApplianceViewModel
import app.appliance21.ApplianceViewModel as CavitySelectorViewModel
import app.appliance21.TurnOnCoroutine as SelectCavityTask
import app.appliance32.ResetDehumidifierFilterLifetime
import app.appliance32.ResetFilterLifetime
import app.appliance32.SetRobotLanguage
import app.automation.Routine
import app.coldstorage.FilterMedium as LifetimeContinuation
import app.common.HeaderState
import app.events.EventSink
import app.feed.model.FeedAcCleanFilter
import app.feed12.FeedItem
import app.filter.FilterOption
import app.filter.FilterType
import app.fridge.control.SendResetFilterCommand
import app.home.product.HomeProduct
import app.home.product.SmallProduct
import app.household.HouseholdViewModel
import app.household.members.MemberViewModel
import app.household.ui.AlexaLinkedAction
import app.household.ui.LinkAlexaAction
import app.household.ui.OpenVoiceAssistantAction
import app.household.ui.SetVoiceTextAction
import app.household.ui.ShowVoiceAssistantDialog
import app.state.Navigate as NavigationSideEffect
import app.links.DeepLinkItem
import app.navigation.RouteItem
import app.navigation13.SchedulerAction
import app.navigation16.FavoriteUpdateScreenDestination
import app.navigation9.ModuleInitializer2 as ModuleInitializer
import appliance.oven.CavityPosition
import appliance.oven.OvenCavity
import appliance.oven.OvenProgram
import appliance.oven.OvenStatus
import app.oven.programs.ProgramItem
import app.oven2.ItemType
import app.payments.ops.ProgramStateMapper
import app.picker.ProductPickerState
import app.products.ProductCategory
import app.products.ProductModel
import app.products.Product
import app.reader.navigate
import app.robot.GoodToKnowTipItem
import app.robot.LanguageOption
import app.robot.model.RobotAppliance
import app.robot.settings.LanguagePickerContext
import app.screens.appendFromQuery
import app.settings.commands.SetZalbeLioGoodToKnowTip
import app.favorite.Favorite as ShortcutItemState
import shortcut2.LoadShortcutsCoroutine as RefreshShortcutsCoroutine
import shortcut2.SetShortcutViewModel
import shortcut2.ShortcutEditViewModel as ShortcutsViewModel
import app.snackbar.SnackbarController
import app.updates.StateUpdate
import app.uikit.navigateToLink
import checkout.StatefulViewModel
import app.voice.alexa.AlexaSettings
import app.voice.items.VoiceAssistantItem
import app.voice.viewmodel.VoiceAssistantViewModel
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import app.ui4.isSelecting

/**
 * Runs one of several click callbacks, selected by [kind], on the captured [target] and [payload].
 */
@Suppress("UNCHECKED_CAST")
class ClickHandler(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?
) : () -> Any {

    /**
     * Builds kind 3. The navigation controller becomes the target and the view model becomes the
     * payload, which is the reverse of this constructor's parameter order.
     */
    constructor(viewModel: SetShortcutViewModel, navController: NavController) : this(3, navController, viewModel)

    /**
     * Any kind outside 0 to 28, negative values included, falls to the final branch, which expects
     * a SmallProduct payload and a matching callback as target.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val navController = target as NavController
                val action = payload as SchedulerAction
                // The route is the fixed view name combined with the scheduler action by
                // appendFromQuery, so each action yields its own route string.
                val route = appendFromQuery(
                    "CareSchedulerHowItWorksView",
                    action
                )
                navController.navigate(route)
            }

            1 -> {
                val popBackStack = target as NavHostController
                val navigateUp = payload as SnackbarController
                // Each click pops one back-stack entry and then dismisses the snackbar, in that
                // order.
                popBackStack.popBackStack()
                navigateUp.dismissSnackbar()
            }

            2 -> {
                val stateSnapshot = target as Appliance
                val navController = payload as NavHostController
                // Both Connected and Updating count as reachable and go back. Any other connection
                // state replaces the back navigation with a jump to "home".
                val shouldGoBack = stateSnapshot.connectionState.let { it == ConnectionState.Connected || it == ConnectionState.Updating }

                if (shouldGoBack) {
                    navController.popBackStack()
                } else {
                    navController.navigate("home", ModuleInitializer(11))
                }
            }

            3 -> {
                (payload as SetShortcutViewModel).updateState(StateUpdate(20, null))
                val navController = target as NavController
                navController.popBackStack()
            }

            4 -> {
                val product = (target as ProductPickerState).selection.product
                // With no product selected, the click is ignored and the callback never runs.
                if (product != null) {
                    (payload as (Product) -> Unit).invoke(product)
                }
            }

            5 -> {
                (target as (ProductModel) -> Unit).invoke(payload as ProductModel)
            }

            6 -> {
                (target as (Product) -> Unit).invoke(payload as Product)
            }

            7 -> {
                (target as (ProductCategory) -> Unit).invoke(payload as ProductCategory)
            }

            8 -> {
                val isEnabled = (target as VoiceAssistantItem).isEnabled
                val voiceAssistants = (payload as HouseholdViewModel).voiceAssistants
                // An enabled assistant is opened directly. A disabled one instead triggers the
                // assistant dialog with the flag set to true.
                if (isEnabled) {
                    (voiceAssistants.viewModel as VoiceAssistantViewModel).events.send(OpenVoiceAssistantAction)
                } else {
                    val viewModel = voiceAssistants.viewModel as VoiceAssistantViewModel
                    viewModel.events.send(ShowVoiceAssistantDialog(true))
                }
            }

            9 -> {
                val alexaState = (payload as AlexaSettings).alexaState
                val viewModel = target as MemberViewModel
                val voiceViewModel = viewModel.voiceAssistants.viewModel as VoiceAssistantViewModel
                val events = voiceViewModel.events
                // The Alexa link state decides between the already-linked action and the
                // start-linking action. Both events go through the same voice assistant event
                // channel.
                if (alexaState.isLinked) {
                    events.send(AlexaLinkedAction)
                } else {
                    events.send(LinkAlexaAction)
                }
            }

            10 -> {
                val viewModel = target as MemberViewModel
                val text = payload as String
                val voiceViewModel = viewModel.voiceAssistants.viewModel as VoiceAssistantViewModel
                // The payload string is forwarded unchanged as the voice text.
                voiceViewModel.events.send(SetVoiceTextAction(text))
            }

            11 -> {
                val stateHolder = payload as MutableState<*>
                // The position is read from the state holder when the click happens, not when the
                // handler is built, so the latest selection is used.
                val otherClickedPosition = stateHolder.value as CavityPosition
                val viewModel = target as CavitySelectorViewModel
                val loadState = viewModel.loadState.value
                // If the view model has no load state yet, or that state holds no OvenStatus, the
                // click does nothing.
                if (loadState != null) {
                    val status = loadState.get() as OvenStatus?
                    if (status != null) {
                        val newCavity: OvenCavity = status.cavityFor(otherClickedPosition)
                        val lock = viewModel.isSelecting
                        // Only one cavity selection may run at a time
                        if (!lock.value) {
                            // The flag is set synchronously before launch. A second click arriving
                            // before the coroutine runs therefore sees true and is skipped. This
                            // branch never resets the flag.
                            lock.value = true
                            viewModel.viewModelScope.launch {
                                SelectCavityTask(viewModel, status, newCavity)(this)
                            }
                        }
                    }
                }
            }

            12 -> {
                val stateHolder = payload as MutableState<*>
                val position = stateHolder.value as CavityPosition
                val viewModel = target as ApplianceViewModel
                // The position is read at click time and sent with the DELAYED_START control type.
                viewModel.onControlSelected(ItemType.DELAYED_START, position)
            }

            13 -> {
                val tip = payload as GoodToKnowTipItem
                val viewModel = target as ActionViewModel
                val message = tip.tipId
                // Only the tip's id reaches the dispatched action.
                viewModel.dispatch(SetZalbeLioGoodToKnowTip(message))
            }

            14 -> {
                val navController = target as NavController
                val destination = payload as RouteItem
                val dest = destination.route
                // Navigates to the route string stored on the item, unchanged.
                navController.navigate(dest)
            }

            15 -> {
                // The callback receives the program unwrapped from the list item, not the item
                // itself.
                val program = (payload as ProgramItem).program
                (target as (OvenProgram) -> Unit).invoke(program)
            }

            16 -> {
                // Only the option's id reaches the callback. For example, an option with id "x"
                // calls the callback with "x".
                val filter = (payload as FilterOption).id
                (target as (String) -> Unit).invoke(filter)
            }

            17 -> {
                val selected = payload as LanguageOption
                val context = target as LanguagePickerContext
                val robot = context.robot as RobotAppliance
                val newLanguage = selected.code
                // Nothing is sent when the chosen code equals the robot's current language. For
                // example, picking "en" while the robot is on "en" sends no event.
                if (newLanguage != robot.language) {
                    val sink: EventSink = context.eventSink
                    sink.send(SetRobotLanguage(robot.id, newLanguage))
                }
            }

            18 -> {
                // Only the item's link is handed to navigateToLink.
                val link = (payload as DeepLinkItem).link
                (target as NavController).navigateToLink(link)
            }

            19 -> {
                val viewModel = target as ShortcutEditViewModel
                val favorite = payload as ShortcutItemState
                // The favorite is passed to updateState with 0 before anything else. The selected
                // favorite is read afterwards from the view state.
                viewModel.updateState(FavoriteEditViewModelAction(viewModel, favorite, 0))
                val appliance = viewModel.appliance
                if (appliance != null) {
                    val selectedFavorite = (viewModel.state.value as ViewState).selectedFavorite
                    // Navigation to the update screen happens only when both an appliance and a
                    // selected favorite are present. It uses their two ids.
                    if (selectedFavorite != null) {
                        val destination = FavoriteUpdateScreenDestination(appliance.id, selectedFavorite.id)
                        viewModel.navigate(NavigationSideEffect(destination), viewModel.navigator)
                    }
                }
            }

            // The boolean state is cleared before the stored function runs. That function is read
            // from the reference's element at click time, so it reflects the last assignment.
            20 -> {
                (payload as MutableState<Boolean>).value = false
                ((target as Ref.ObjectRef<*>).element as () -> Any?).invoke()
            }

            21 -> {
                val interacted = payload as MutableState<*>
                // This is the only branch with its own return. The title is shown while the flag
                // is false, and an empty string once it is true.
                return if (!(interacted.value as Boolean)) {
                    (target as HeaderState).title
                } else {
                    ""
                }
            }

            22 -> {
                val viewModel = target as ShortcutEditViewModel
                // Two independent refreshes are launched, first the favorites and then the
                // shortcuts. Each runs in its own view model's context.
                StatefulViewModel.launchInViewModelContext(viewModel, RefreshFavoritesCoroutine(viewModel))
                val shortcutsViewModel = payload as ShortcutsViewModel
                StatefulViewModel.launchInViewModelContext(shortcutsViewModel, RefreshShortcutsCoroutine(shortcutsViewModel))
            }

            23 -> {
                val item = target as FeedItem
                val code = item.notificationType
                // A null notification type does nothing. The inner when has no else, so an
                // unrecognised type string also does nothing.
                if (code != null) {
                    val viewModel = payload as ActionViewModel
                    when (code) {
                        "notification_dh_clean_hepa_filter" -> {
                            // The dehumidifier reset carries the feed item's appliance id along
                            // with a ProgramStateMapper built from 18.
                            val type = ProgramStateMapper(18)
                            viewModel.dispatch(
                                ResetDehumidifierFilterLifetime(
                                    item.applianceId,
                                    type
                                )
                            )
                        }

                        "notification_cr_airfilter_finished" -> {
                            // The two fridge notifications differ only in the filter medium, Air
                            // or Water. Neither command carries an appliance id, and both pass
                            // false.
                            val filterLifetimeContinuation =
                                LifetimeContinuation.Air
                            viewModel.dispatch(
                                SendResetFilterCommand(
                                    filterLifetimeContinuation,
                                    false
                                )
                            )
                        }

                        "notification_cr_waterfilter_finished" -> {
                            val filterLifetimeContinuation =
                                LifetimeContinuation.Water
                            viewModel.dispatch(
                                SendResetFilterCommand(
                                    filterLifetimeContinuation,
                                    false
                                )
                            )
                        }
                    }
                }
            }

            24 -> {
                val linkedCycle = payload as FeedAcCleanFilter
                val navController = target as NavController
                val cycle = linkedCycle.applianceId
                // The route is the view name, a slash and the appliance id. For example, appliance
                // id "abc" gives "acDustFilterCleaningViewRoute/abc".
                val sb = StringBuilder()
                sb.append("acDustFilterCleaningViewRoute")
                sb.append('/')
                sb.append(cycle)
                val route = sb.toString()
                navController.navigate(route)
            }

            25 -> {
                val alertId = payload as FeedAcCleanFilter
                val viewModel = target as ActionViewModel
                val conversationId = alertId.applianceId
                // The ProgramStateMapper is cast to a one-argument function before being handed to
                // the reset action.
                viewModel.dispatch(ResetFilterLifetime(conversationId, ProgramStateMapper(18) as Function1<Any, Any>))
            }

            26 -> {
                val feedItem = payload as FeedItem
                val navController = target as NavController
                val applianceId = feedItem.applianceId
                // The route ends with the string form of FilterType.Particle, after the appliance
                // id.
                navController.navigate("dehumidifierDustFilterCleaningViewRoute/$applianceId/${FilterType.Particle}")
            }

            27 -> {
                // Only the product's id reaches the callback.
                val productId = (payload as HomeProduct).id
                (target as (String) -> Unit).invoke(productId)
            }

            28 -> {
                (target as (Routine) -> Unit).invoke(payload as Routine)
            }

            else -> {
                // Fallback for every unlisted kind. It casts the payload to SmallProduct and
                // passes it to the target callback.
                val product = payload as SmallProduct
                val routine = target as (SmallProduct) -> Unit
                routine.invoke(product)
            }
        }
        return Unit
    }
}

/*
 * Collects many one-argument callbacks in one function object. invoke picks a branch by switchId,
 * casts the bound receiver and the argument to the types that branch expects, and forwards them to
 * a view model, screen, controller or helper. Most branches return Unit. The water hardness,
 * abbreviation and address field branches return the value they compute. A switchId paired with
 * the wrong receiver or argument type fails with ClassCastException at the cast, and any id not
 * matched by a numbered branch goes to the address field branch.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.navigation.events

import app.coldstorage.BoostMode
import app.coldstorage.TemperatureSetting as Loaded
import appliance.protein.ProteinType
import app.navigation7.NavigateToPage
import app.navigation7.NavigateToWebShop
import app.navigation7.NavigateToWebUrl
import app.navigation7.NavigationAction
import app.feed7.FeedEntry
import app.navigation.events.OpenFeedEntry
import app.callback.AssistedFoodProbeViewModel
import app.callback.NavigateTo
import app.viewmodel2.FlowViewModel
import app.navigation.events.ItemLoaderAlias
import app.coroutine4.HouseholdMemberDetailsScreen
import app.coroutine4.HouseholdPrototypeScreen
import app.usage.HistoryPeriod
import care.history.CareHistoryGraphViewState
import app.navigation.events.GraphStateUpdate
import care.history.HistoryGraphViewModel
import app.boost.ApplianceViewModelBase
import app.appliance.ui.ScannerViewModelBase
import app.coldstorage2.BaseRemoteViewModel
import app.coldstorage2.ProbeEvent
import app.navigation.events.Abbreviator
import app.coldstorage3.CoolerController
import app.search.SearchViewModel
import app.appliance21.OvenViewModel
import app.elneto.WaterHardness
import app.elneto.WaterHardnessResources
import app.elneto.nameToken
import app.elneto.descriptionToken
import app.elneto.imageResource
import app.navigation.events.LoaderTask
import app.meatball.ViewModelLoader
import app.sound.settings.BaseSettingsViewModel
import app.address.AddressField
import app.address2.AutofillFieldMapper
import app.coldstorage4.ApplianceController
import app.household.model.HouseholdUser
import app.feed.items.WebshopRedirectFeed as WebshopRedirectBuilder

// Bound function reference; switchId selects the referenced member.
class CallbackAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val switchId: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * The suppression covers the casts of receiver to a function type in branches 9 and 10, which
     * cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // The id decides both the receiver type and the argument type; nothing checks the pairing
        // first, so the casts inside each branch are the only guard.
        return when (switchId) {
            // arg indexes programs; an out-of-range index throws from the list access before
            // lastTemperature or the view state change.
            0 -> { val idx = arg as Int
                with(receiver as ProgramSelectionViewModel) {
                    lastTemperature = programs[idx]
                    val current = viewState
                    // Steam is read from the current view state because only the temperature
                    // changes in this branch.
                    val isSteamOn = viewState.isSteamOn
                    // When no initial values were recorded, the screen always counts as changed.
                    var modified = true
                    if (initialValues != null) {
                        val proteinType = ProteinType.fromName(selectedProtein)
                        val initial = InitiallySetValues(proteinType, lastTemperature, doneness, isSteamOn)
                        // hasDataChanged comes from comparing with != against the values recorded
                        // at load, so the equals of InitiallySetValues decides whether a return to
                        // the loaded values reads as unchanged.
                        modified = initialValues != initial
                    }
                    val newState = current.copy(
                        hasDataChanged = modified,
                    )
                    viewStateHolder.value = newState
                }
                Unit
            }
            1 -> { val isOn = arg as Boolean
                with(receiver as ProgramSelectionViewModel) {
                    val current = viewState
                    var modified = true
                    if (initialValues != null) {
                        val proteinType = ProteinType.fromName(selectedProtein)
                        // The new isOn is used instead of viewState.isSteamOn, because the state
                        // has not been updated yet at this point.
                        val initial = InitiallySetValues(proteinType, lastTemperature, doneness, isOn)
                        modified = initialValues != initial
                    }
                    val newState = current.copy(
                        hasDataChanged = modified,
                        isSteamOn = isOn,
                    )
                    viewStateHolder.value = newState
                    // Runs after the state write, so program selection runs on filteredPrograms
                    // with the new steam flag.
                    selectProgram(filteredPrograms, isOn)
                }
                Unit
            }
            2 -> { val idx = arg as Int
                with(receiver as AssistedFoodProbeViewModel) {
                    // This list fixes the index-to-protein mapping: 0 is BEEF, 4 is POULTRY, 5 is
                    // OTHER. Any other index throws IndexOutOfBoundsException.
                    val proteinType = listOf(
                        ProteinType.BEEF,
                        ProteinType.FISH,
                        ProteinType.LAMB,
                        ProteinType.PORK,
                        ProteinType.POULTRY,
                        ProteinType.OTHER,
                    )
                    val protein = proteinType[idx]
                    val proteinName = protein.name
                    // The route carries the appliance id, cavity id and the protein's enum name,
                    // for example ".../BEEF" for index 0.
                    _navigationState.value = NavigateTo(true, "assistedFoodProbeProgramSelectionViewRoute/$applianceId/$cavityId/$proteinName")
                }
                Unit
            }
            3 -> { val user = arg as HouseholdUser
                with(receiver as HouseholdMemberDetailsScreen) {
                    memberDetailsViewModel.onUser(user)
                }
                Unit
            }
            4 -> { val user = arg as HouseholdUser
                with(receiver as HouseholdPrototypeScreen) {
                    prototypeViewModel.onFeedUser(user)
                }
                Unit
            }
            5 -> { val user = arg as HouseholdUser
                with(receiver as HouseholdPrototypeScreen) {
                    prototypeViewModel.onSetPerson(user)
                }
                Unit
            }
            6 -> { val period = arg as HistoryPeriod
                with(receiver as HistoryGraphViewModel) {
                    // Changing the period resets selectedIndex to -1, so no point from the
                    // previous period stays selected.
                    val nextState = (viewState.value as CareHistoryGraphViewState).graphState.copy(period = period, selectedIndex = -1)
                    // Graph data is loaded for the new state from its key and fields, so the data
                    // and the state emitted together match.
                    val nextData = probeStore.loadGraph(nextState.key(), nextState.period, nextState.selectedIndex, nextState.phase, nextState.discretePrimary, nextState.discreteSecondary)
                    // The last argument differs from the 0 used when only the selection changes.
                    emit(GraphStateUpdate(nextState, nextData, 3))
                }
                Unit
            }
            7 -> { val index = arg as Int
                with(receiver as HistoryGraphViewModel) {
                    // Only the selection changes; the period and the other graph fields are kept.
                    val snapshot = (viewState.value as CareHistoryGraphViewState).graphState.copy(selectedIndex = index)
                    val snapshot2 = probeStore.loadGraph(snapshot.key(), snapshot.period, snapshot.selectedIndex, snapshot.phase, snapshot.discretePrimary, snapshot.discreteSecondary)
                    emit(GraphStateUpdate(snapshot, snapshot2, 0))
                }
                Unit
            }
            8 -> { val enabled = arg as Boolean
                (receiver as OvenViewModel).boostEnabled.value = enabled
                Unit
            }
            9 -> { val checked = arg as Boolean
                (receiver as (Boolean) -> Any?).invoke(checked)
                Unit
            }
            10 -> { val checked = arg as Boolean
                (receiver as (Boolean) -> Any?).invoke(checked)
                Unit
            }
            11 -> { val mode = arg as BoostMode
                with(receiver as ApplianceViewModelBase) {
                    onBoostMode(mode)
                }
                Unit
            }
            12 -> {
                // The referenced parameter type is never instantiated, so every call fails.
                if (arg != null) throw ClassCastException()
                throw NullPointerException("p0")
            }
            13 -> { val idx = arg as Int
                with(receiver as ScannerViewModelBase) {
                    emitState(idx)
                }
                Unit
            }
            14 -> { val idx = arg as Int
                with(receiver as ScannerViewModelBase) {
                    emitEffect(idx)
                }
                Unit
            }
            15 -> { val exception = arg as Throwable
                (receiver as kotlinx.coroutines.CompletableDeferred<*>).completeExceptionally(exception)
                Unit
            }
            16 -> { val flag = arg as Boolean
                with(receiver as BaseRemoteViewModel) {
                    setLoading(flag)
                }
                Unit
            }
            17 -> { val entry = arg as FeedEntry
                with(receiver as FlowViewModel) {
                    // Only the entry's id is passed on, wrapped as OpenFeedEntry inside a
                    // FeedUiEvent, together with the current items.
                    onAction(
                        UiEventFor(entry),
                        items,
                    )
                }
                Unit
            }
            18 -> { val active = arg as Boolean
                with(receiver as CoolerController) {
                    setHolidayMode(active)
                }
                Unit
            }
            19 -> { val action = arg as NavigationAction
                with(receiver as ItemLoaderAlias) {
                    // Web URLs open directly, and webshop actions log a redirect and then open
                    // their shop URL. NavigateToPage and any other action type fall through with
                    // no effect.
                    if (action is NavigateToWebUrl) {
                        navigator.openUri(action.webUrl)
                    } else if (action !is NavigateToPage && action is NavigateToWebShop) {
                        // A null applianceId is passed as an empty string through orEmpty.
                        val redirectUrl = WebshopRedirectBuilder().buildWebshopRedirect(
                            action.feedItem.applianceId.orEmpty(),
                            action.feedItem.feedType,
                            null,
                        )
                        resources.log(redirectUrl)
                        // The URL opened is action.webShopUrl; the redirect built above is only
                        // passed to the log.
                        navigator.openUri(action.webShopUrl)
                    }
                }
                Unit
            }
            20 -> { val event = arg as ProbeEvent
                with(receiver as BaseRemoteViewModel) {
                    handleEvent(event)
                }
                Unit
            }
            21 -> { val flag = arg as Boolean
                with(receiver as BaseRemoteViewModel) {
                    onFlag(flag)
                }
                Unit
            }
            22 -> { val flag = arg as Boolean
                with(receiver as BaseRemoteViewModel) {
                    onOther(flag)
                }
                Unit
            }
            23 -> { val filter = arg as String
                with(receiver as SearchViewModel) {
                    // Only the query inside the search field's input is replaced; the other input
                    // and field properties are copied over.
                    val field = currentState().searchField
                    val input = currentState().searchField.input.copy(query = filter)
                    update(searchField = field.copy(input = input))
                }
                Unit
            }
            24 -> { val hardness = arg as WaterHardness
                // Returns the resource bundle instead of Unit; the name, description and image all
                // come from the same hardness value.
                WaterHardnessResources(hardness.nameToken, hardness.descriptionToken, hardness.imageResource)
            }
            25 -> { val text = arg as String
                Abbreviator.abbreviate(text)
            }
            26 -> { val block = arg as Function1<*, *>
                (receiver as ViewModelLoader).launchInBackground(LoaderTask(block, null))
                Unit
            }
            27 -> { val flag = arg as Boolean
                with(receiver as BaseSettingsViewModel) {
                    onSettingChanged(flag)
                }
                Unit
            }
            28 -> { val state = arg as Loaded
                with(receiver as ApplianceController) {
                    applyState(state)
                }
                Unit
            }
            else -> { val field = arg as AddressField
                AutofillFieldMapper.suggestionTypesFor(field)
            }
        }
    }

    /**
     * Builds the feed event from the entry id alone, so other entry fields are not passed to
     * onAction.
     */
    private fun UiEventFor(entry: FeedEntry) = FeedUiEvent(OpenFeedEntry(entry.entryId))
}

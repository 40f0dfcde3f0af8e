/*
 * Computes the next CountryFlowState from the current state and one action, returning a new value
 * rather than changing the old one. The outer when picks an action family, and that family's
 * helper supplies a ScreenFactory and a ScreenStack. The branch builds a content object, wraps it
 * into a screen with create or, for a loading screen, createLoading, and passes it to the stack's
 * push or replace, whose result becomes the next state. NavigateBack, CloseFlow and ResetAction
 * instead edit the back stack directly and fall back to a start screen resolved from the
 * dependency container. Every branch reads the screen captured before the action, so nothing
 * depends on the order of steps inside a branch.
 */
package app.country

import actions.AddressAction
import actions.CloseFlow
import app.actions3.CountryAction
import actions.EditMember
import actions.GoBackInHousehold
import app.household.ui.HouseholdUiEvent
import app.household.ui.ItemSelectAction
import app.household.ui.JoinRequestAction
import app.household.ui.LinkAlexaAction
import actions.LoadCountries
import app.household.ui.NavigateBack
import app.household.ui.NoOpAction
import actions.OpenAlexaLink
import actions.PickerAction
import actions.ProfileAction
import actions.RefreshPrototype
import app.household.ui.ResetAction
import actions.ResetProgress
import actions.SetAddressProgress
import actions.SetBusy
import app.household.ui.SetMembersAction
import app.household.ui.SetPrimaryButtonProgress
import actions.SetProfileProgress
import app.household.ui.SetSecondaryButtonProgress
import actions.ShowAddress
import actions.ShowAddressDialog
import actions.ShowCountries
import actions.ShowCountry
import actions.ShowCountryTerms
import actions.ShowCreateHousehold
import actions.ShowHouseholdForm
import actions.ShowHouseholdFormLoading
import actions.ShowInvitation
import actions.ShowInvitationDetails
import app.household.ui.ShowLeaveHouseholdAlert
import app.household.ui.ShowManageHousehold
import app.household.ui.ShowManageHouseholdScreenIsLoading
import actions.ShowMember
import actions.ShowMembersLoading
import actions.ShowProfile
import actions.ShowProfileLoading
import actions.ShowSelection
import actions.ShowSelectionLoading
import actions.ShowVoiceAssistants
import actions.ShowVoiceAssistantsLoading
import actions.StartAlexaLinking
import actions.StartButtonProgress
import actions.StartPrimaryProgress
import actions.StopProgress
import actions.VoiceAssistantAction
import assistants.AlexaLinkContent
import assistants.AssistantsContent
import button.ButtonType
import org.koin.core.registry.ScopeRegistry as DependencyContainer
import app.country2.AccountCountrySelectorState
import countryselection.CountryTermsState
import app.country2.MissingCountrySelectorState
import creation.HouseholdCreationContent
import details.CountryContent
import factory.ScreenFactory
import app.household.model.UserRole
import householddetail.HouseholdDetailContent
import householdform.HouseholdFormContent
import injection.Injector
import manage.ManageHouseholdContent
import members.MembersContent
import model.Address
import picker.ItemPickerContent
import profile.ProfileContent
import prompt.Prompt
import app.wellbeing.reducer.Action2 as Action
import reducer.ReducerDependencies
import screen.ScreenFlow
import app.onboarding.ScreenId as ScreenType
import app.country2.CountrySelectionScreen
import start.StartContent
import state.CountryFlowState
import state.ScreenStack
import voice.VoiceAssistantsContent

/**
 * Stateless holder for the reducer, so callers invoke StateReducer.reduce without creating an
 * instance.
 */
object StateReducer {
    /**
     * Returns oldState itself when an action matches no handled case, or when a nested check such
     * as an instanceof test on the current content fails.
     */
    fun reduce(oldState: CountryFlowState, action: Action): CountryFlowState {
        // Starts as the old state so that any branch which assigns nothing falls through to the
        // final return unchanged.
        var newState = oldState
        // Captured once, so every branch works from the screen that was showing before this
        // action.
        val currentScreen = oldState.screen
        when (action) {
            is CountryAction -> {
                // The integer passed to SubReducer selects its setup, and each action family
                // passes its own value; its stack and factory are exposed as lazy references.
                val reducer = SubReducer(0)
                val stackRef = reducer.stackLazy
                val factoryRef = reducer.factoryLazy
                when (action) {
                    is ShowCountry -> {
                        val languageService = reducer.languageService()
                        val content = CountryContent(languageService, action.country)
                        // Both lazy references are cast to Lazy<*> and their values to the
                        // concrete types, so a wrong binding fails here with a ClassCastException
                        // rather than at compile time.
                        val screen = ((factoryRef as Lazy<*>).value as ScreenFactory).create(content)
                        // Uses replace rather than push, unlike the other country branches.
                        newState = ((stackRef as Lazy<*>).value as ScreenStack).replace(oldState, screen)
                    }

                    is LoadCountries -> {
                        // Chosen by the flow of the current screen, not its exact type: the NONE
                        // flow gets the account selector and MISSING_COUNTRY gets the
                        // missing-country selector, each with an empty country list and no
                        // selection.
                        val content: CountrySelectionScreen = when (currentScreen.type.flow()) {
                            // The return in the fallback branch below leaves reduce entirely, so
                            // an unsupported flow gets back the unchanged old state.
                            ScreenFlow.NONE -> AccountCountrySelectorState(reducer.languageService(), emptyList(), null)
                            ScreenFlow.MISSING_COUNTRY -> MissingCountrySelectorState(reducer.languageService(), emptyList(), null)
                            else -> return newState
                        }
                        // createLoading shows the selector in its loading form until ShowCountries
                        // arrives with the data.
                        val screen = ((factoryRef as Lazy<*>).value as ScreenFactory).createLoading(content)
                        newState = ((stackRef as Lazy<*>).value as ScreenStack).push(oldState, screen)
                    }

                    is ShowCountries -> {
                        // Handles MISSING_COUNTRY and CHANGE_COUNTRY flows; the NONE flow that
                        // LoadCountries accepts falls to the return below and leaves the state
                        // unchanged.
                        val content: CountrySelectionScreen = when (currentScreen.type.flow()) {
                            ScreenFlow.MISSING_COUNTRY -> MissingCountrySelectorState(reducer.languageService(), action.countries, action.selected)
                            ScreenFlow.CHANGE_COUNTRY -> AccountCountrySelectorState(reducer.languageService(), action.countries, action.selected)
                            else -> return newState
                        }
                        // Unlike LoadCountries, this uses create, because the action carries the
                        // country list and the selected entry.
                        val screen = ((factoryRef as Lazy<*>).value as ScreenFactory).create(content)
                        newState = ((stackRef as Lazy<*>).value as ScreenStack).push(oldState, screen)
                    }

                    is ShowCountryTerms -> {
                        // Matches the exact screen type rather than its flow, and the two terms
                        // states differ only in their last constructor argument.
                        val content = when (currentScreen.type) {
                            ScreenType.CHANGE_COUNTRY_TERMS -> CountryTermsState(reducer.languageService(), action.country, 0)
                            ScreenType.MISSING_COUNTRY_TERMS -> CountryTermsState(reducer.languageService(), action.country, 1)
                            else -> return newState
                        }
                        val screen = ((factoryRef as Lazy<*>).value as ScreenFactory).create(content)
                        newState = ((stackRef as Lazy<*>).value as ScreenStack).push(oldState, screen)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            is PickerAction -> {
                // Picker actions use SubReducer setup 3; there is no else branch here, so unlisted
                // picker actions leave the state unchanged.
                val reducer = SubReducer(3)
                val factoryRef = reducer.factoryLazy
                val stackRef = reducer.stackLazy
                when (action) {
                    is ShowSelectionLoading -> {
                        val factory = (factoryRef as Lazy<*>).value as ScreenFactory
                        // Passes null options and takes the screen type from the action, since the
                        // options are not loaded yet.
                        val content = reducer.pickerContent(null, action.screenType, action.country)
                        val screen = factory.createLoading(content)
                        newState = ((stackRef as Lazy<*>).value as ScreenStack).push(oldState, screen)
                    }

                    is ShowSelection -> {
                        // Unlike the loading branch, the screen type comes from the current screen
                        // rather than from the action, so the loaded picker keeps the type of
                        // whatever is showing.
                        val type = currentScreen.type
                        val factory = (factoryRef as Lazy<*>).value as ScreenFactory
                        val content = reducer.pickerContent(action.options, type, action.country)
                        val screen = factory.create(content)
                        newState = ((stackRef as Lazy<*>).value as ScreenStack).push(oldState, screen)
                    }

                    is ItemSelectAction -> {
                        // Only a screen whose content is an ItemPickerContent is updated; for any
                        // other content the action is ignored.
                        val content = currentScreen.content
                        if (content is ItemPickerContent) {
                            val selection = content.selection
                            val isSelected = action.isSelected
                            val isSecondary = action.isSecondary
                            // updated applies the change for one item id and returns the list that
                            // replaces either the primary or the secondary items, chosen by
                            // isSecondary.
                            val items = selection.updated(action.itemId, isSelected, isSecondary)
                            // For example, isSecondary false rewrites only primaryItems and keeps
                            // secondaryItems as they were.
                            val newSelection = when (isSecondary) {
                                false -> selection.copy(primaryItems = items)
                                true -> selection.copy(secondaryItems = items)
                            }
                            // Rebuilt with the same multi-select flag, title and editable flag, so
                            // only the selection changes.
                            val newContent = ItemPickerContent(newSelection, content.isMultiSelect, content.title, content.isEditable)
                            // withContent keeps the current screen's other settings and swaps in
                            // the new content.
                            val screen = ((factoryRef as Lazy<*>).value as ScreenFactory).withContent(currentScreen, newContent)
                            newState = ((stackRef as Lazy<*>).value as ScreenStack).push(oldState, screen)
                        }
                    }

                    is SetPrimaryButtonProgress -> {
                        val isLoading = action.isLoading
                        // Couples the two buttons: isLoading true spins the primary button and
                        // disables the secondary one, and false stops the spinner and re-enables
                        // it.
                        val screen = currentScreen.withLoading(ButtonType.PRIMARY, isLoading).withEnabled(ButtonType.SECONDARY, !isLoading)
                        newState = ((stackRef as Lazy<*>).value as ScreenStack).push(oldState, screen)
                    }

                    is SetSecondaryButtonProgress -> {
                        // Reads no field of the action, so it always starts the secondary spinner
                        // and disables the primary button.
                        val screen = currentScreen.withLoading(ButtonType.SECONDARY, true).withEnabled(ButtonType.PRIMARY, false)
                        newState = ((stackRef as Lazy<*>).value as ScreenStack).push(oldState, screen)
                    }
                }
            }

            is HouseholdUiEvent -> {
                // Read before any change so that the back-navigation branches see the stack as it
                // was.
                val backStack = oldState.backStack
                // Household branches use SubReducer setup 2 through its factory() and stack()
                // accessors instead of casting lazy references; there is no else branch, so
                // unlisted events leave the state unchanged.
                val reducer = SubReducer(2)
                when (action) {
                    is ShowMembersLoading -> {
                        val content = MembersContent(reducer.householdLanguageService(), isLoading = true)
                        val screen = reducer.factory().createLoading(content)
                        newState = reducer.stack().push(oldState, screen)
                    }

                    is SetMembersAction -> {
                        val members = action.members
                        // Picks the first member with the ADMIN role; a null member list gives no
                        // admin.
                        val admin = members?.firstOrNull { it.role == UserRole.ADMIN }
                        // Collects only MEMBER roles, so a member whose role is neither ADMIN nor
                        // MEMBER appears nowhere on the screen.
                        val regularMembers = members?.filter { it.role == UserRole.MEMBER }
                        // A null member list becomes an empty list here.
                        val content = MembersContent(reducer.householdLanguageService(), admin, regularMembers ?: emptyList(), action.isAdmin)
                        val stack = reducer.stack()
                        val screen = reducer.factory().create(content)
                        newState = stack.push(oldState, screen)
                    }

                    is ShowManageHousehold -> {
                        val content = ManageHouseholdContent(reducer.householdLanguageService(), action.isOwner)
                        val stack = reducer.stack()
                        val screen = reducer.factory().create(content)
                        newState = stack.push(oldState, screen)
                    }

                    is ShowLeaveHouseholdAlert -> {
                        reducer.householdLanguageService()
                        // Sets the dialog when isVisible is true and clears it when false, on a
                        // copy of the current screen.
                        val dialog = if (action.isVisible) Prompt(11) else null
                        val screen = oldState.screen.copy(dialog = dialog)
                        newState = reducer.stack().push(oldState, screen)
                    }

                    is ShowManageHouseholdScreenIsLoading -> {
                        // Always passes false for the owner flag, whichever screen form isLoading
                        // selects.
                        val content = ManageHouseholdContent(reducer.householdLanguageService(), false)
                        val screen = if (action.isLoading) {
                            reducer.factory().createLoading(content)
                        } else {
                            reducer.factory().create(content)
                        }
                        newState = reducer.stack().push(oldState, screen)
                    }

                    is ShowCreateHousehold -> {
                        val content = HouseholdCreationContent(reducer.householdLanguageService())
                        val stack = reducer.stack()
                        val screen = reducer.factory().create(content)
                        newState = stack.push(oldState, screen)
                    }

                    is ShowInvitation -> {
                        val content = HouseholdDetailContent(reducer.householdLanguageService(), action.invitation)
                        val stack = reducer.stack()
                        val screen = reducer.factory().create(content)
                        newState = stack.push(oldState, screen)
                    }

                    is ShowInvitationDetails -> {
                        val content = HouseholdDetailContent(reducer.householdLanguageService(), action.invitation)
                        val screen = reducer.factory().create(content)
                        newState = reducer.stack().push(oldState, screen)
                    }

                    is ShowHouseholdFormLoading -> {
                        // Loading form with a null name and description, to be followed by
                        // ShowHouseholdForm with the real values.
                        val content = HouseholdFormContent(reducer.householdLanguageService(), null, null)
                        val screen = reducer.factory().createLoading(content)
                        newState = reducer.stack().push(oldState, screen)
                    }

                    is ShowHouseholdForm -> {
                        val content = HouseholdFormContent(reducer.householdLanguageService(), action.name, action.description)
                        val stack = reducer.stack()
                        val screen = reducer.factory().create(content)
                        newState = stack.push(oldState, screen)
                    }

                    is StartPrimaryProgress -> {
                        val screen = currentScreen.withLoading(ButtonType.PRIMARY, true)
                        newState = reducer.stack().push(oldState, screen)
                    }

                    is StopProgress, is ResetProgress -> {
                        // Turns off both spinners but leaves the enabled flags untouched, so a
                        // secondary button disabled by a primary progress action stays disabled.
                        val screen = currentScreen.withLoading(ButtonType.PRIMARY, false).withLoading(ButtonType.SECONDARY, false)
                        newState = reducer.stack().push(oldState, screen)
                    }

                    is JoinRequestAction -> {
                        reducer.householdLanguageService()
                        // The prompt is filled through its setters: title from the household name,
                        // message from the inviter name, and detail from the request id.
                        val prompt = Prompt()
                        prompt.title = action.householdName
                        prompt.message = action.inviterName
                        prompt.detail = action.requestId
                        prompt.screenType = ScreenType.HOUSEHOLD_JOIN_REQUEST
                        val stack = reducer.stack()
                        // The prompt is passed to create in place of a content object.
                        val screen = reducer.factory().create(prompt)
                        newState = stack.push(oldState, screen)
                    }

                    is StartButtonProgress -> {
                        // isPrimary selects which button spins; the other is left as it is.
                        val screen = currentScreen.withLoading(if (action.isPrimary) ButtonType.PRIMARY else ButtonType.SECONDARY, true)
                        newState = reducer.stack().push(oldState, screen)
                    }

                    is GoBackInHousehold -> {
                        // The last back-stack entry is the screen to return to; an empty back
                        // stack leaves the state unchanged.
                        val previous = backStack.lastOrNull()
                        if (previous != null) {
                            if (previous.type == ScreenType.HOUSEHOLD_PROTOTYPE) {
                                // The prototype screen is rebuilt in its loading state instead of being restored.
                                val content = MembersContent(reducer.householdLanguageService())
                                val screen = reducer.factory().createLoading(content)
                                newState = reducer.stack().replace(oldState, screen)
                            } else {
                                // Any other previous screen is restored as it was saved, through
                                // replace rather than push.
                                newState = reducer.stack().replace(oldState, previous)
                            }
                        }
                    }

                    is ShowMember -> {
                        val content = HouseholdDetailContent(reducer.householdLanguageService(), action.user)
                        val screen = reducer.factory().create(content)
                        newState = reducer.stack().push(oldState, screen)
                    }

                    is EditMember -> {
                        // Opens the household form prefilled from the selected user.
                        val content = HouseholdFormContent(reducer.householdLanguageService(), action.user)
                        val screen = reducer.factory().create(content)
                        newState = reducer.stack().push(oldState, screen)
                    }

                    is RefreshPrototype -> {
                        // Looks two entries from the end: with a back stack of size 3 it reads
                        // index 1, and with size 0 or 1 the index is negative, so getOrNull gives
                        // null and nothing changes.
                        val previous = backStack.getOrNull(backStack.size - 2)
                        if (previous != null) {
                            // Only a prototype screen at that position triggers a reload; the
                            // current screen is replaced with the loading members screen.
                            if (previous.type == ScreenType.HOUSEHOLD_PROTOTYPE) {
                                val content = MembersContent(reducer.householdLanguageService())
                                val screen = reducer.factory().createLoading(content)
                                newState = reducer.stack().replace(oldState, screen)
                            }
                        }
                    }
                }
            }

            is ProfileAction -> {
                // Profile actions take their factory and stack from ReducerDependencies rather
                // than SubReducer.
                val dependencies = ReducerDependencies(2)
                val factoryRef = dependencies.factoryLazy
                when (action) {
                    is ShowProfileLoading -> {
                        val factory = (factoryRef as Lazy<*>).value as ScreenFactory
                        val content = ProfileContent(null, null, null, null, null, null)
                        // Sets the screen directly on a copy of the state instead of going through
                        // the stack, leaves backStack as it was, and clears isBackNavigation.
                        newState = oldState.copy(screen = factory.createLoading(content), isBackNavigation = false)
                    }

                    is ShowProfile -> {
                        val factory = (factoryRef as Lazy<*>).value as ScreenFactory
                        val content = ProfileContent(action.profileType, action.address, action.country, action.email, action.name, action.items)
                        // Also bypasses the stack, but unlike the loading branch it keeps whatever
                        // isBackNavigation value the old state had.
                        newState = oldState.copy(screen = factory.create(content))
                    }

                    is SetProfileProgress -> {
                        val screen = currentScreen.withLoading(ButtonType.PRIMARY, action.isLoading)
                        // The stack is resolved only in this branch, through the same lazy cast as
                        // the factory.
                        newState = ((dependencies.stackLazy as Lazy<*>).value as ScreenStack).push(oldState, screen)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            is AddressAction -> {
                val reducer = SubReducer(1)
                val stackRef = reducer.stackLazy
                when (action) {
                    is ShowAddress -> {
                        // The address content is built from the action's address, screen type and
                        // country.
                        val content = reducer.addressContent(action.address, action.screenType, action.country)
                        val screen = ((reducer.factoryLazy as Lazy<*>).value as ScreenFactory).create(content)
                        newState = ((stackRef as Lazy<*>).value as ScreenStack).push(oldState, screen)
                    }

                    is ShowAddressDialog -> {
                        // Built from an Address of empty fields with the current screen type and
                        // no country, and used only to produce the dialog when isVisible is true.
                        val content = reducer.addressContent(Address("", "", "", ""), currentScreen.type, null)
                        // isVisible false clears any dialog on the current screen.
                        val dialog = if (action.isVisible) content.toDialog() else null
                        val screen = oldState.screen.copy(dialog = dialog)
                        newState = ((stackRef as Lazy<*>).value as ScreenStack).push(oldState, screen)
                    }

                    is SetAddressProgress -> {
                        val screen = currentScreen.withLoading(ButtonType.PRIMARY, action.isLoading)
                        newState = ((stackRef as Lazy<*>).value as ScreenStack).push(oldState, screen)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            is VoiceAssistantAction -> {
                // Voice-assistant actions use ReducerDependencies with setup 3.
                val dependencies = ReducerDependencies(3)
                val factoryRef = dependencies.factoryLazy
                val stackRef = dependencies.stackLazy
                when (action) {
                    is ShowVoiceAssistantsLoading -> {
                        val factory = (factoryRef as Lazy<*>).value as ScreenFactory
                        val content = AssistantsContent(null, null)
                        // Like the profile loading branch, this replaces the screen directly and
                        // clears isBackNavigation without touching backStack.
                        newState = oldState.copy(screen = factory.createLoading(content), isBackNavigation = false)
                    }

                    is ShowVoiceAssistants -> {
                        val factory = (factoryRef as Lazy<*>).value as ScreenFactory
                        val content = AssistantsContent(action.assistants, action.alexaState)
                        val screen = factory.create(content)
                        newState = ((stackRef as Lazy<*>).value as ScreenStack).push(oldState, screen)
                    }

                    is LinkAlexaAction -> {
                        // Changes only the screen type to LINK_ALEXA; content, dialog and back
                        // stack stay the same.
                        newState = oldState.copy(screen = oldState.screen.copy(type = ScreenType.LINK_ALEXA))
                    }

                    is StartAlexaLinking -> {
                        val content = currentScreen.content
                        // Only voice-assistants content can be marked as linking; any other
                        // content leaves the state unchanged.
                        if (content is VoiceAssistantsContent) {
                            // Same content, with the Alexa link marked as in progress.
                            val linkingContent = VoiceAssistantsContent(
                                content.voiceAssistantsHeader,
                                content.voiceAssistantsBody,
                                content.googleIconResource,
                                content.googleHeader,
                                content.googleBody,
                                content.googleButtonTitle,
                                content.isGoogleLinked,
                                content.googleLinkUrl,
                                content.alexaIconResource,
                                content.alexaHeader,
                                content.alexaBody,
                                content.alexaButtonTitle,
                                true,
                                content.alexaState,
                                content.otherServicesHeader,
                                content.otherServices
                            )
                            // withContent keeps the screen's other settings so only the content
                            // differs.
                            val screen = ((factoryRef as Lazy<*>).value as ScreenFactory).withContent(currentScreen, linkingContent)
                            newState = ((stackRef as Lazy<*>).value as ScreenStack).push(oldState, screen)
                        }
                    }

                    is OpenAlexaLink -> {
                        // The Alexa link screen opens only from the voice-assistants screen; from
                        // anywhere else the URL is ignored.
                        if (currentScreen.content is VoiceAssistantsContent) {
                            val factory = (factoryRef as Lazy<*>).value as ScreenFactory
                            val content = AlexaLinkContent(action.url)
                            val screen = factory.create(content)
                            newState = ((stackRef as Lazy<*>).value as ScreenStack).push(oldState, screen)
                        }
                    }

                    is NoOpAction -> {
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            is SetBusy -> {
                // Changes only the busy flag and keeps the current screen and back stack.
                newState = oldState.copy(isBusy = action.isBusy)
            }

            is NavigateBack -> {
                val backStack = oldState.backStack
                // count is how many saved screens to skip. With backStack [A, B, C], a count of 0
                // shows C and leaves [A, B], and a count of 1 shows B and leaves [A]. A negative
                // count makes dropLast throw IllegalArgumentException.
                var screen = backStack.dropLast(action.count).lastOrNull()
                // When count reaches or passes the back-stack size there is no screen to return
                // to, so a start screen is built.
                if (screen == null) {
                    // The factory is resolved from the Koin root scope with no qualifier and no
                    // parameters, independent of any SubReducer setup.
                    val factory = (Injector.current().container as DependencyContainer).rootScope
                        .get(ScreenFactory::class, null, null) as ScreenFactory
                    screen = factory.create(StartContent(21))
                }
                // Drops one more entry than was skipped, so the screen now shown is no longer kept
                // in the back stack.
                newState = oldState.copy(
                    screen = screen,
                    backStack = backStack.dropLast(action.count + 1),
                    isBackNavigation = true
                )
            }

            is CloseFlow -> {
                // The flow of the screen being closed; the trailing back-stack screens with the
                // same flow are removed with it.
                val flow = currentScreen.type.flow()
                // Drops every trailing screen that belongs to the current flow.
                val remaining = oldState.backStack.dropLastWhile { it.type.flow() == flow }
                // An empty remainder means nothing outside the flow is left to show, so the start
                // screen is used with an empty back stack.
                if (remaining.isEmpty()) {
                    val factory = (Injector.current().container as DependencyContainer).rootScope
                        .get(ScreenFactory::class, null, null) as ScreenFactory
                    newState = oldState.copy(screen = factory.create(StartContent(21)), backStack = emptyList(), isBackNavigation = true)
                } else {
                    // Shows the top of the remaining entries and keeps the rest as the back stack,
                    // marking the change as back navigation.
                    newState = oldState.copy(screen = remaining.last(), backStack = remaining.dropLast(1), isBackNavigation = true)
                }
            }

            is ResetAction -> {
                // Resolved from the Koin root scope in the same way as the back-navigation
                // fallbacks.
                val factory = (Injector.current().container as DependencyContainer).rootScope
                    .get(ScreenFactory::class, null, null) as ScreenFactory
                val screen = factory.create(StartContent(21))
                // Builds a fresh state rather than copying, so nothing of the old state survives:
                // an empty back stack and two false arguments.
                newState = CountryFlowState(screen, emptyList(), false, false)
            }
        }
        // Every branch that did not return early ends here, including those that left newState as
        // the old state.
        return newState
    }
}

package actions

import app.actions3.CountryAction
import app.onboarding.ScreenId
import app.wellbeing.reducer.Action2
import app.household.ui.HouseholdUiEvent

/** Show the country [country]. */
class ShowCountry(val country: Any?) : CountryAction()
/** Load the countries to choose from. */
class LoadCountries : CountryAction()
/** Show [countries] with [selected] chosen. */
class ShowCountries(val countries: List<Any?>, val selected: Any?) : CountryAction()
/** Show the terms of [country]. */
class ShowCountryTerms(val country: Any?) : CountryAction()

/** An action of the item pickers. */
interface PickerAction : Action2
/** Show the picker of [screenType] for [country] while its items load. */
class ShowSelectionLoading(val screenType: ScreenId, val country: Any?) : PickerAction
/** Show the picker's [options] for [country]. */
class ShowSelection(val options: List<picker.SelectableItem>?, val country: Any?) : PickerAction

class ShowMembersLoading : HouseholdUiEvent()
class ShowCreateHousehold : HouseholdUiEvent()
class ShowInvitation(val invitation: Any?) : HouseholdUiEvent()
class ShowInvitationDetails(val invitation: Any?) : HouseholdUiEvent()
class ShowHouseholdFormLoading : HouseholdUiEvent()
class ShowHouseholdForm(val name: String?, val description: String?) : HouseholdUiEvent()
class StartPrimaryProgress : HouseholdUiEvent()
class StopProgress : HouseholdUiEvent()
class ResetProgress : HouseholdUiEvent()
class StartButtonProgress(val isPrimary: Boolean) : HouseholdUiEvent()
class GoBackInHousehold : HouseholdUiEvent()
class ShowMember(val user: Any?) : HouseholdUiEvent()
class EditMember(val user: Any?) : HouseholdUiEvent()
class RefreshPrototype : HouseholdUiEvent()

/** An action of the profile flow. */
interface ProfileAction : Action2
class ShowProfileLoading : ProfileAction
class ShowProfile(
    val profileType: Any?,
    val address: Any?,
    val country: Any?,
    val email: String?,
    val name: String?,
    val items: List<Any?>?,
) : ProfileAction
class SetProfileProgress(val isLoading: Boolean) : ProfileAction

/** An action of the address flow. */
interface AddressAction : Action2
class ShowAddress(val address: model.Address, val screenType: ScreenId, val country: Any?) : AddressAction
class ShowAddressDialog(val isVisible: Boolean) : AddressAction
class SetAddressProgress(val isLoading: Boolean) : AddressAction

/** An action of the voice assistants flow. */
interface VoiceAssistantAction : Action2
class ShowVoiceAssistantsLoading : VoiceAssistantAction
class ShowVoiceAssistants(val assistants: List<Any?>?, val alexaState: Any?) : VoiceAssistantAction
class StartAlexaLinking : VoiceAssistantAction
class OpenAlexaLink(val url: String) : VoiceAssistantAction

/** The flow is busy ([isBusy]) or not. */
class SetBusy(val isBusy: Boolean) : Action2
/** Close the current flow. */
class CloseFlow : Action2

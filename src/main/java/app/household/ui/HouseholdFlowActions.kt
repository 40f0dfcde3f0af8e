package app.household.ui

import app.household.model.HouseholdUser

/** The picker's item [itemId] was selected or not, in its primary or [isSecondary] list. */
class ItemSelectAction(val itemId: String, val isSelected: Boolean, val isSecondary: Boolean) : actions.PickerAction

/** A join request to [householdName] from [inviterName], as [requestId]. */
class JoinRequestAction(val householdName: String?, val inviterName: String?, val requestId: String?) : HouseholdUiEvent()

/** The household's [members] arrived; [isAdmin] when the user administers it. */
class SetMembersAction(val members: List<HouseholdUser>?, val isAdmin: Boolean) : HouseholdUiEvent()

/** An action that changes nothing. */
class NoOpAction : actions.VoiceAssistantAction

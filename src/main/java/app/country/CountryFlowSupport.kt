package app.country

import app.household.ui.NavigateBack
import app.household.ui.SetPrimaryButtonProgress
import app.household.ui.ShowLeaveHouseholdAlert
import app.household.ui.ShowManageHousehold
import app.onboarding.ScreenId
import screen.ScreenFlow

/** The flow the screen belongs to, by its name: the missing-country or change-country screens, else none. */
fun ScreenId.flow(): ScreenFlow = when {
    name.startsWith("MISSING_COUNTRY") -> ScreenFlow.MISSING_COUNTRY
    name.startsWith("CHANGE_COUNTRY") || name.startsWith("ACCOUNT_COUNTRY") -> ScreenFlow.CHANGE_COUNTRY
    else -> ScreenFlow.NONE
}

val SetPrimaryButtonProgress.isLoading: Boolean get() = inProgress
val ShowLeaveHouseholdAlert.isVisible: Boolean get() = showAlert
val ShowManageHousehold.isOwner: Boolean get() = isAdmin
val NavigateBack.count: Int get() = numberOfScreens

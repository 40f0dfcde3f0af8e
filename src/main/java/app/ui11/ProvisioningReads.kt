package app.ui11

import app.model4.CurrentProvisioningAppliances
import app.setup2.ApplianceState
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.State

/** The store's state now. */
val FlowViewModel.value: State
    get() = getState()

/** The appliances of the setup under way: the one selected and the ones discovered. */
val ApplianceState.state: CurrentProvisioningAppliances
    get() = appliances.current

/** The appliances discovered during the setup. */
val CurrentProvisioningAppliances.items: List<*>
    get() = discoveredAppliances

/** [app.connectivity2.LabelResolver.getFormattedString] with one argument that may be missing (then ""). */
fun app.connectivity2.LabelResolver.getFormattedString(key: app.api.TextKey?, arg: String?): String =
    getFormattedString(key, arg.orEmpty())

/** The region the app runs for: the account's [country]. */
class RegionSelection(val country: app.country.Country?)

/** The region the app runs for (the account's country), as the landing screens read it. */
val app.state.CoreState.region: RegionSelection
    get() = RegionSelection(accountState.country)

/** Whether the account is loading. */
val app.account2.AccountState.isLoading: Boolean
    get() = loadProgress

/** The accounts signed in on the app: the account's user, once it has one. */
val app.account2.AccountState.accounts: List<String>
    get() = listOfNotNull(userId)

/** The account deleted last, to tell the user about; the app's state keeps none, so it is empty. */
val app.account2.AccountState.deletedAccount: String
    get() = ""

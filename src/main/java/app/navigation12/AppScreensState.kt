package app.navigation12

import app.account2.AccountState
import app.actions2.ActionViewModel
import app.appliance.location.ApplianceLocationState
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.care.debugmenu.AppState
import app.care.debugmenu.ApplianceSelection
import app.legal.LegalInformation
import app.permissions.PermissionFlow
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.State
import app.ui11.ApplianceNavigation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.AppButton
import app.button.ButtonStyle
import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.MutableStateFlow
import location.LocationEntity
import org.koin.core.context.GlobalContext

// The app state's slices as the device location and guest access screens (AppScreens.kt) read
// them; the store holds an AppState.

/** The account's slices: its appliances (the selection) and its legal settings. */
val State.account: AccountSlice
    get() = AccountSlice(this as AppState)

/** The appliance location state. */
val State.location: ApplianceLocationState
    get() = (this as AppState).applianceLocationState

/** The signed-in account's profile. */
val State.profile: AccountState
    get() = (this as AppState).accountState

/** The account's appliances and legal settings, read from [state]. */
class AccountSlice(private val state: AppState) {
    val appliances: ApplianceSelection
        get() = state.applianceState.selection

    val legalSettings: GuestLegalSettings
        get() = GuestLegalSettings(
            state.accountFlowState.legalInformation,
            state.privacyAndTermsApprovedByGuestUser,
            state.accountFlowState.isMarketingAlreadyChecked == true
        )
}

/**
 * The legal settings of a guest: the legal information of the chosen country (null until it is
 * loaded), whether the guest approved the terms, and whether the marketing consent is given.
 */
data class GuestLegalSettings(
    val legalInformation: LegalInformation?,
    val termsAccepted: Boolean,
    val consentGiven: Boolean
)

/** The appliance the screens work on now, or null. */
fun ApplianceSelection.selected(): Appliance? = current()

/** The appliance's stored location, or null. */
val ApplianceLocationState.entity: LocationEntity?
    get() = location

/**
 * The result of the location permission request: granted when every requested permission was
 * granted; otherwise the denial is handed on (without a rationale).
 */
fun ActionViewModel.onLocationPermissionResult(result: Map<String, Boolean>) {
    if (result.isNotEmpty() && result.values.all { it }) {
        PermissionFlow.onLocationEnabled(this)
    } else {
        PermissionFlow.onPermissionDenied(this, false)
    }
}

/** The app store's state holder ([FlowViewModel.stateFlow]), as these screens collect it. */
val FlowViewModel.mutableState: MutableStateFlow<State>
    get() = stateFlow

/**
 * Opens a link of the terms ([url]; [title] names the page) in the app that handles web links.
 */
fun ActionViewModel.openLink(url: String, title: String) {
    val context: Context = GlobalContext.get().get()
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * The prompt to verify the account's e-mail address: a button that runs [onVerifyEmail]
 * ([modifier], when given, places it).
 */
@Composable
fun ApplianceNavigation.placeholder(modifier: Modifier?, onVerifyEmail: () -> Unit) {
    AppButton(
        modifier = modifier ?: Modifier,
        text = app.connectivity2.ResourceStrings.getString2(app.api.Keys.textKey("VerifyEmail_Button")),
        style = ButtonStyle.EMPHASIS,
        onClick = onVerifyEmail,
    )
}

/** Whether the appliance is a cooker: the hob (the cooking top), the one cooking type with no pin of its own. */
fun ApplianceType.isCooker(): Boolean = this == ApplianceType.Hob

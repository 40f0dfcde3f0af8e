/*
 * Computes the next app-wide request state from the previous one and one action, as a pure
 * function with no side effects apart from one log line. Each slice of the state (app, account,
 * account flow, auth, connectivity details, reset password, verify email, appliance list,
 * connection, history, continuation) is worked out on its own: some in chains of type checks
 * written here, the rest by the slice reducers it calls. One action may change several slices at
 * once. All slices are then put back together in a single copy of the old state.
 */
package app.state

import account.model.MeasurementUnits
import account.model.Terms
import app.account2.AccountFlowReducer
import app.account2.AccountFlowState
import app.account2.AccountIsMissingRequiredFields
import app.account2.AccountState
import app.account2.AccountUpdater
import app.account2.CompleteAccountRegistration
import app.account2.ContactInformationSaved
import app.account2.DeleteUserDone
import app.account2.EditName
import app.account2.Error
import app.account2.FinishSave
import app.account2.GetFirmwareUpdatesDone
import app.account2.GigyaInitialized
import app.account2.LegalInformationDone
import app.account2.LegalInformationRequested
import app.account2.LoadAccountPreferences
import app.account2.LoadAccountPreferencesAsyncDone
import app.account2.LoadAccountPreferencesDone
import app.account2.NameSaved
import app.account2.RegistrationCancelled
import app.account2.RegistrationFailed
import app.account2.RegistrationStarted
import app.account2.ResetAccount
import app.account2.SaveAcceptMarketingChannels
import app.account2.SaveContactInformation
import app.account2.SaveStarted
import app.account2.SetAccountFlag
import app.account2.SetCountry
import app.account2.SetDistanceUnit
import app.account2.SetLegalItem
import app.account2.SetLegalUrls
import app.account2.SetLegalUrls2
import app.account2.SetRegistrationToken
import app.account2.SetSurfaceUnit
import app.account2.SetTemperatureUnit
import app.account2.SetVolumeUnit
import app.account2.SetWeightUnit
import app.account2.UserAlreadyExists
import app.actions3.CountryAction
import app.actions3.SetCountry as SetCountryAction
import app.actions3.TermsAccepted
import app.actions3.TermsAction
import app.actions3.UpdateTerms
import app.auth.AuthReducer
import app.auth.AuthState
import app.auth.LoginAction
import app.auth.RefreshSessionAction
import app.auth.ResetPasswordAction
import app.auth.SwitchAccountAction
import app.auth.UserIsAuthenticated
import app.connectivity2.ConnectionState
import app.messaging.state.HistoryReducer
import app.payment.PaymentModelAdapter
import app.provisioning3.AppCoreReducer
import app.provisioning3.ApplianceDisconnect
import app.provisioning3.ClearEmail
import app.provisioning3.ClearLoadCountries
import app.provisioning3.LoadCountries
import app.provisioning3.LoadCountriesDone
import app.provisioning3.ResetState
import app.provisioning3.SetAccountAlertState
import app.provisioning3.SetAuthCode
import app.provisioning3.SetDeletedAccount
import app.provisioning3.SetGoogleLinkingData
import app.provisioning3.SetLifecycle
import app.provisioning3.SetServiceUnavailable
import app.websocket.ApplianceListReducer
import app.wellbeing.reducer.Action2
import app.setup2.ConnectionLost
import app.verifyemail.VerifyEmailReducer
import auth.resetpassword.ResetPassword
import auth.resetpassword.ResetPasswordState
import session.ClearSessionEvent

/**
 * Of the constructor's parameters, only the appliance list reducer and the connectivity logger are
 * kept as fields, and only those two are used by reduce. The verify email, history and
 * continuation slices are reduced through calls on their reducer types rather than on the passed
 * instances.
 */
class StateReducer(
    appCoreReducer: AppCoreReducer,
    accountUpdater: AccountUpdater,
    accountFlowReducer: AccountFlowReducer,
    authReducer: AuthReducer,
    connectivityDetailsReducer: ConnectivityDetailsReducer,
    resetPasswordReducer: ResetPasswordReducer,
    verifyEmailReducer: VerifyEmailReducer,
    private val handler: ApplianceListReducer,
    private val logger: ConnectivityLogger,
    historyReducer: HistoryReducer,
    continuationReducer: ContinuationReducer
) {

    /**
     * Each slice's if/else chain stops at the first match, so the order of checks inside a chain
     * decides which branch an action takes. The chains of different slices are independent,
     * though. For example, SetAccountAlertState sets accountAlertState in the app slice, ends
     * saveProgress in the account flow slice and ends inProgress in the connectivity details
     * slice, all in one call.
     */
    fun reduce(
        oldState: ApplianceRequest,
        action: Action2
    ): ApplianceRequest {
        val appState = oldState.appState
        // Starts as the old app slice, so an action that matches no branch below leaves the slice
        // exactly as it was.
        var newAppState = appState
        if (action is SetLifecycle) {
            val appState1 = oldState.appState
            // The lifecycle it replaces is kept as previousLifecycle. Going from lifecycle A to B
            // gives lifecycle B with previousLifecycle A; repeating B then gives B with previous
            // B.
            newAppState = appState1.copy(lifecycle = action.lifecycle, previousLifecycle = appState1.lifecycle)
        } else if (action is SetServiceUnavailable) {
            val appState1 = oldState.appState
            newAppState = appState1.copy(serviceUnavailable = action.enabled)
        } else if (action is ApplianceDisconnect) {
            val appState1 = oldState.appState
            newAppState = appState1.copy(disconnected = true)
        } else if (action is LoadCountriesDone) {
            val appState1 = oldState.appState
            // Loading the countries also clears the disconnected flag that ApplianceDisconnect
            // sets.
            newAppState = appState1.copy(disconnected = false, countries = action.countries)
        } else if (action is SetDeletedAccount) {
            val appState1 = oldState.appState
            newAppState = appState1.copy(showAccountDeleted = action.value)
        } else if (action is ClearEmail) {
            val appState1 = oldState.appState
            newAppState = appState1.copy(showAccountDeleted = "")
        } else if (action is LoadCountries) {
            val appState1 = oldState.appState
            newAppState = appState1.copy(loadCountries = true)
        } else if (action is ClearLoadCountries) {
            val appState1 = oldState.appState
            newAppState = appState1.copy(loadCountries = false)
        } else if (action is SetGoogleLinkingData) {
            val appState1 = oldState.appState
            newAppState = appState1.copy(googleLinkingData = action.linkingData)
        } else if (action is SetAuthCode) {
            val appState1 = oldState.appState
            newAppState = appState1.copy(authCode = action.authCode)
        } else if (action is SetAccountAlertState) {
            val appState1 = oldState.appState
            newAppState = appState1.copy(accountAlertState = action.accountAlertState)
        } else {
            // ResetState changes nothing in this slice but accountAlertState, which it sets to
            // null.
            if (action is ResetState) {
                val appState1 = oldState.appState
                newAppState = appState1.copy(accountAlertState = null)
            }
        }
        val accountState = oldState.accountState
        // A CountryAction or TermsAction never reaches the checks after its own branch, even when
        // it is not SetCountryAction, TermsAccepted or UpdateTerms; the account slice then comes
        // back unchanged.
        val newAccountState = if (action is CountryAction) {
            if (action is SetCountryAction) {
                accountState.copy(country = action.country)
            } else
                accountState
        } else if (action is TermsAction) {
            if (action is TermsAccepted) {
                // Acceptance rebuilds Terms with the same approval-required value, tags and
                // entitlements, passing true as the second argument. When no terms are loaded yet,
                // they stay null.
                val terms = accountState.terms
                val acceptedTerms: Terms?
                if (terms != null) {
                    val tags = terms.tags
                    val entitlements = terms.entitlements
                    acceptedTerms = Terms(terms.termsApprovalRequired, true, tags, entitlements)
                } else {
                    acceptedTerms = null
                }
                accountState.copy(terms = acceptedTerms)
            } else if (action is UpdateTerms) {
                accountState.copy(terms = action.terms)
            } else
                accountState
        } else if (action is ResetAccount) {
            // A fresh account slice: empty names and phone list, default measurement units, and
            // the legal links PaymentModelAdapter supplies at this moment.
            AccountState(
                false, false, null, null,
                ArrayList(), "", "", null,
                null, null, MeasurementUnits.defaultUnits, false,
                null, PaymentModelAdapter.getLegalLinks(), null, null,
                false, null
            )
        } else if (action is SaveStarted) {
            // Only the first SaveStarted while no save is running takes effect. It stores the
            // action's value and clears any earlier error title and description; later ones leave
            // the slice as it is.
            if (!accountState.saveProgress) accountState.copy(
                saveProgress = action.value, errorTitle = null, errorDescription = null
            )
            else
                accountState
        } else if (action is LoadAccountPreferencesDone) {
            // Both the synchronous and the asynchronous preference results are merged into the
            // current slice the same way, through AccountUpdater.toUpdate.
            AccountUpdater.toUpdate(action.preferences, accountState)
        } else if (action is LoadAccountPreferencesAsyncDone) {
            AccountUpdater.toUpdate(action.preferences, accountState)
        } else if (action is SetLegalUrls2) {
            accountState.copy(legalInformationUrls = action.legalInformationUrls)
        } else if (action is DeleteUserDone) {
            // DeleteUserDone marks loading as started, and does so only when no load is already
            // running.
            if (!accountState.loadProgress) {
                accountState.copy(loadProgress = true)
            } else
                accountState
        } else if (action is EditName) {
            // EditName gives the same fresh slice as ResetAccount, with defaults and the current
            // legal links.
            AccountState(
                false, false, null, null, ArrayList(), "", "", null,
                null, null, MeasurementUnits.defaultUnits, false,
                null, PaymentModelAdapter.getLegalLinks(), null, null,
                false, null
            )
        } else {
            val measurementUnits = accountState.measurementUnits
            if (action is SetDistanceUnit) {
                // Each unit action replaces one field of measurementUnits. If the units are null
                // they stay null, so a unit change is dropped until units exist.
                accountState.copy(measurementUnits = measurementUnits?.copy(distance = action.distanceUnit))
            } else if (action is SetTemperatureUnit) {
                accountState.copy(measurementUnits = measurementUnits?.copy(temperature = action.temperatureUnit))
            } else if (action is SetWeightUnit) {
                accountState.copy(measurementUnits = measurementUnits?.copy(mass = action.weightUnit))
            } else if (action is SetVolumeUnit) {
                accountState.copy(measurementUnits = measurementUnits?.copy(volume = action.volumeUnit))
            } else if (action is SetSurfaceUnit) {
                accountState.copy(measurementUnits = measurementUnits?.copy(area = action.surfaceUnit))
            } else if (action is LoadAccountPreferences) {
                if (!accountState.loadProgress) {
                    accountState.copy(loadProgress = true)
                } else
                    accountState
            } else if (action is NameSaved) {
                accountState.copy(name = action.name, familyName = action.familyName)
            } else if (action is SaveContactInformation) {
                // SaveContactInformation starts loadProgress and ContactInformationSaved ends it.
                // FinishSave, Error and AccountIsMissingRequiredFields also end it.
                accountState.copy(loadProgress = true)
            } else if (action is ContactInformationSaved) {
                accountState.copy(
                    loadProgress = false, phoneNumbers = action.phoneNumbers?.filterIsInstance<account.model.PhoneNumber>(), address = action.address
                )
            } else if (action is SaveAcceptMarketingChannels) {
                accountState.copy(enabledMarketingChannels = action.marketingChannels.toMutableList())
            } else if (action is FinishSave) {
                accountState.copy(loadProgress = false)
            } else if (action is UserAlreadyExists) {
                accountState.copy(userAlreadyExists = action.value)
            } else if (action is Error) {
                // An error ends both save and load progress and stores the title and description
                // that the next SaveStarted clears.
                accountState.copy(
                    saveProgress = false, loadProgress = false,
                    errorTitle = action.errorTitle, errorDescription = action.errorDescription
                )
            } else if (action is AccountIsMissingRequiredFields) {
                accountState.copy(saveProgress = false, loadProgress = false, missingRequiredFields = true)
            } else
                accountState
        }
        val accountFlowState = oldState.accountFlowState
        // RegistrationStarted and CompleteAccountRegistration both replace the whole account flow
        // slice with the fresh one in the else branch. Every other action goes through the chain
        // below.
        val newAccountFlowState = if (action !is RegistrationStarted && action !is CompleteAccountRegistration)
            if (action is SetCountry) {
                // A new country drops the loaded legal items and marks the legal check as not
                // done, so legal availability must be worked out again for that country.
                accountFlowState.copy(
                    country = action.country, legalInformation = null,
                    legalItemsAvailable = false, legalCheckDone = false
                )
            } else if (action is SetLegalUrls) {
                accountFlowState.copy(legalInformationUrls = action.legalInformationUrls)
            } else
                if (action is SetLegalItem) {
                    val legalItems = accountFlowState.legalInformation
                    // When legalInformation is null there is nothing to update, and the result
                    // stays null. When withAccessories returns null, legalInformation becomes
                    // null.
                    val accessories = legalItems?.withAccessories(action.itemIdentifier, action.accepted, action.isOptIn)
                    // An opt-in item updates the marketing opt-ins; any other item updates the
                    // required items list instead.
                    if (action.isOptIn) {
                        accountFlowState.copy(
                            legalInformation = if (accessories != null) legalItems?.copy(marketingOptIns = accessories) else null
                        )
                    } else
                        accountFlowState.copy(
                            legalInformation = if (accessories != null) legalItems?.copy(termsAndConditions = accessories) else null
                        )
                } else
                    if (action is LegalInformationRequested) {
                        // Starts legal progress only if it is not already running; a repeated
                        // request leaves the slice unchanged.
                        if (!accountFlowState.isLegalInformationProgress) accountFlowState.copy(isLegalInformationProgress = true)
                        else
                            accountFlowState
                    } else if (action is SetAccountFlag) {
                        // The action's legal items replace the stored ones even when they are
                        // null, and any legal progress is ended.
                        val hasLegalItems = action.legalInformationUrls != null
                        val isDialogVisible = accountFlowState.isLegalInformationProgress
                        val newIsDialogVisible = if (isDialogVisible) false else isDialogVisible
                        // Availability is read from the new legal items this action sets.
                        val newLegalItemsAvailable = accountFlowState.legalCheckDone && hasLegalItems
                        accountFlowState.copy(
                            legalInformation = action.legalInformationUrls,
                            isLegalInformationProgress = newIsDialogVisible,
                            legalItemsAvailable = newLegalItemsAvailable
                        )
                    } else if (action is LegalInformationDone) {
                        // Ends a running legal request and drops the stored legal items; with no
                        // request running it has no effect.
                        if (accountFlowState.isLegalInformationProgress) {
                            accountFlowState.copy(legalInformation = null, isLegalInformationProgress = false)
                        } else
                            accountFlowState
                    } else if (action is GetFirmwareUpdatesDone) {
                        accountFlowState.copy(
                            legalItemsAvailable = accountFlowState.legalInformation != null, legalCheckDone = true
                        )
                    } else if (action is GigyaInitialized) {
                        accountFlowState.copy(email = action.email)
                    } else if (action is SetRegistrationToken) {
                        accountFlowState.copy(saveProgress = true)
                    } else if (action is RegistrationCancelled) {
                        // Cancelling ends the save and clears every error field, hasError
                        // included.
                        accountFlowState.copy(
                            saveProgress = false, errorTitle = null,
                            errorDescription = null, hasError = false
                        )
                    } else if (action is RegistrationFailed) {
                        // A failed registration keeps the token and what was already filled in
                        // (marketing channels and whether marketing was checked), together with
                        // the missing fields, so a later step can pick them up.
                        val missingFields = action.missingFields
                        val isMarketingChecked = action.isMarketingChecked
                        accountFlowState.copy(
                            regToken = action.regToken,
                            alreadyAddedMarketingChannels = action.alreadyAddedMarketingChannels,
                            missingFields = missingFields,
                            isMarketingAlreadyChecked = isMarketingChecked
                        )
                    } else if (action is SetAccountAlertState) {
                        accountFlowState.copy(saveProgress = false)
                    } else
                        accountFlowState
            else
                AccountFlowState(false, null, "", "", "", "", false, null, null, PaymentModelAdapter.getLegalLinks(), null, false, false, null, emptyList<Any>(), emptyList<Any>(), null, false, false)
        val authState = oldState.authState
        val newAuthState = if (action is RefreshSessionAction)
            // A session refresh replaces the whole auth slice; the other branches change only one
            // or two fields.
            AuthState(true, false, null)
        else if (action is LoginAction)
            // Login starts progress only when it is not already running. UserIsAuthenticated ends
            // progress and stores the result.
            if (!authState.progress) authState.copy(progress = true)
            else
                authState
        else if (action is SwitchAccountAction)
            authState.copy(userIsGuest = true)
        else if (action is ResetPasswordAction)
            authState.copy(userIsGuest = false)
        else if (action is UserIsAuthenticated)
            authState.copy(progress = false, userIsAuthenticated = action.userIsAuthenticated)
        else
            authState
        val detailsState = oldState.connectivityDetails
        val newDetailsState = if (action is ClearSessionEvent)
            // Clearing the session empties every connectivity detail, tokens included, and puts
            // inProgress back to false.
            ConnectivityDetails(false, "", "", null, null, null, null)
        else if (action is SetSessionToken)
            detailsState.copy(sessionToken = action.token)
        else if (action is SetRegistrationTokenEvent)
            detailsState.copy(registrationToken = action.token)
        else if (action is SetEmail)
            detailsState.copy(email = action.email)
        else if (action is SetConnectionMessage)
            detailsState.copy(message = action.message)
        else if (action is SetPhone)
            detailsState.copy(phone = action.phone)
        else if (action is SetRegistrationToken || action is ConnectionRefresh || action is ConnectionPoll || action is ConnectionTick) {
            val inProgress = detailsState.inProgress
            if (!inProgress) detailsState.copy(inProgress = true, error = null)
            else
                detailsState
        } else if (action is ConnectionRestored) {
            val inProgress = detailsState.inProgress
            // A restore that arrives while nothing is running is ignored, so its error is recorded
            // only for a request that is still going.
            if (inProgress) detailsState.copy(inProgress = false, error = action.error)
            else
                detailsState
        } else if (action is ConnectionLost) {
            val inProgress = detailsState.inProgress
            if (inProgress) detailsState.copy(inProgress = false)
            else
                detailsState
        } else {
            if (action is ConnectionRequested) {
                val inProgress = detailsState.inProgress
                // ConnectionRequested ends a running request and clears its error;
                // ConnectionEstablished, below, starts one and clears the error.
                if (inProgress) {
                    detailsState.copy(inProgress = false, error = null)
                } else
                    detailsState
            } else if (action is ConnectionEstablished) {
                val inProgress = detailsState.inProgress
                if (!inProgress) {
                    detailsState.copy(inProgress = true, error = null)
                } else
                    detailsState
            } else if (action is SetError) {
                // With keepToken the session token stays and only email, error and progress are
                // cleared. Without it, every detail is emptied, as ClearSessionEvent does.
                if (action.keepToken) {
                    val token = detailsState.sessionToken.takeIf { it.isNotEmpty() }
                    detailsState.copy(inProgress = false, sessionToken = token ?: "", email = "", error = null)
                } else {
                    val clearedState = ConnectivityDetails(false, "", "", null, null, null, null)
                    clearedState
                }
            } else if (action is SetCountry) {
                // SetCountry and SetAccountAlertState both end any running connectivity request.
                detailsState.copy(inProgress = false)
            } else {
                if (action is SetAccountAlertState) {
                    detailsState.copy(inProgress = false)
                } else {
                    detailsState
                }
            }
        }
        val resetState = oldState.resetPasswordState
        val newResetState = if (action is ResetPasswordReset) {
            val inProgress = resetState.inProgress
            // The reset keeps the current inProgress value, clears the error and sets the last
            // flag to false.
            ResetPasswordState(inProgress, null, false)

        } else if (action is ResetPassword) {
            val inProgress = resetState.inProgress
            // Only an idle state starts a reset, so a second ResetPassword while one is running
            // has no effect.
            if (!inProgress) {
                ResetPasswordState(true, null, false)
            } else
                resetState
        } else if (action is ResetPasswordError) {
            val inProgress = resetState.inProgress
            // Error and success take effect only while a reset is running. An error stores the
            // action's error; success gives no error and sets the last flag to true; both end
            // progress.
            if (inProgress) {
                val error = action.error
                ResetPasswordState(false, error, false)
            } else
                resetState
        } else if (action is ResetPasswordSuccess) {
            val inProgress = resetState.inProgress
            if (inProgress) {
                ResetPasswordState(false, null, true)
            } else {
                resetState
            }
        } else
            resetState
        val verifyEmailState = VerifyEmailReducer.reduce(oldState.verifyEmailState, action)
        // The appliance list slice is reduced by the injected handler, so its behaviour depends on
        // the instance passed in.
        val applianceListState = handler.reduce(oldState.applianceListState, action)
        val connectivity = logger
        val connection = oldState.connectionInfo
        // ConnectivityChange sets the connection state to Unknown without logging.
        // ConnectivityChanged writes the new state's name through the logger's log writer, then
        // stores that state.
        val newConnection = if (action is ConnectivityChange)
            ConnectionInfo(ConnectionState.Unknown)
        else if (action is ConnectivityChanged) {
            (connectivity.logWriter.value).logMessage("Connectivity has changed: " + action.state.name)
            ConnectionInfo(action.state)
        } else
            connection
        val historyState = HistoryReducer.reduce(oldState.historyState, action)
        val continuationState = ContinuationReducer.reduce(oldState.continuationState, action)
        // The slices are passed by position, so their order here must match the parameter order of
        // copy; swapping two slices of the same type would not be caught by the compiler.
        return oldState.copy(newAppState, newAccountState, newAccountFlowState, newAuthState, newDetailsState, newResetState,
            verifyEmailState, applianceListState, newConnection, historyState, continuationState)
    }

}

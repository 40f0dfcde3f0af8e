package app.account2

import app.legal.LegalInformation

// The account flow's actions that the core state's reducer (app.state.StateReducer) reduces and
// that the tree lacked: each carries what the reducer reads of it.

/** A registration starts: the account flow starts again from its defaults. */
object RegistrationStarted : AccountAction()

/** The registration was cancelled: it is no longer in progress and its error is cleared. */
object RegistrationCancelled : AccountAction()

/** The registration failed for the reasons given (the same as AccountIsMissingRequiredFields). */
data class RegistrationFailed(
    val regToken: String?,
    val missingFields: List<*>,
    val alreadyAddedMarketingChannels: List<*>,
    val isMarketingChecked: Boolean?,
) : AccountAction()

/** The registration token was received: the registration is in progress. */
object SetRegistrationToken : AccountAction()

/** The legal information is asked for: it is loading. */
object LegalInformationRequested : AccountAction()

/** The legal information was shown and is done with: it is dropped. */
object LegalInformationDone : AccountAction()

/** The legal information arrived ([legalInformationUrls]: its items). */
data class SetAccountFlag(val legalInformationUrls: LegalInformation?) : AccountAction()

/** The sign-in SDK is set up, with the e-mail it remembers. */
data class GigyaInitialized(val email: String) : AccountAction()

/** The account goes back to its defaults. */
object ResetAccount : AccountEvent()

/** A save of the account starts ([value]: saving). */
data class SaveStarted(val value: Boolean) : AccountEvent()

/** A save of the account is over. */
object FinishSave : AccountEvent()

/** Whether the account's e-mail belongs to an existing user. */
data class UserAlreadyExists(val value: Boolean) : AccountEvent()

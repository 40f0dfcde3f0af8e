package app.account2

import app.wellbeing.reducer.Action2
import country.Country
import helpers.Consent

/*
 * The actions and effects of the account flow that AccountStateHandler answers and emits.
 */

/** Signs in with the session of the account whose uid is [token]. */
data class LogIn(val token: String) : Action2

/** The sign-in of [LogIn] was accepted. */
data object CredentialsVerified : Action2

/** Resolves the flow's country; [confirmed] says whether the user confirmed it. */
data class ProbeParameterKey(val confirmed: Boolean) : Action2

/** The flow's country is [country] (null when none of the configured countries matched). */
data class FeatureKey2(val country: Country?) : Action2

/** Loads the legal documents of the flow's country. */
data object Cavity : Action2

/** Registers the account; [details] is the e-mail address the user registers with. */
data class CavityMode(val details: String) : Action2

/** The consent built from the country's legal information. */
data class SetConsent(val consent: Consent) : Action2

/** The legal documents could not be loaded. */
data object LegalInformationUnavailable : Action2

/** Effect: the account was registered. */
data object RegistrationCompletedEffect

/** The e-mail of the registration belongs to an account that exists already. */
data object ExistingAccountDetected : Action2

/** Effect: the registration found an existing account for its e-mail. */
data object ExistingAccountEffect

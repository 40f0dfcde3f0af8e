package registration

import app.wellbeing.reducer.Action2

/** The account was registered for the country whose code is [countryCode]. */
data class AccountCreated(val countryCode: String?) : Action2

/** The registered account's country could not be fetched. */
data object CountryFetchFailed : Action2

/** The e-mail of the registration is in use by another account. */
data object DuplicateEmail : Action2

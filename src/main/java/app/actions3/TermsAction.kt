package app.actions3

import app.wellbeing.reducer.Action2

/**
 * A store action about the terms and conditions ([GetTermsAndConditionsUrls], [UpdateTerms],
 * [TermsAccepted]); the reducer keeps the account's terms from it.
 */
abstract class TermsAction : Action2

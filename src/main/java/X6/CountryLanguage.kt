package X6

import app.country.Country
import app.wellbeing.reducer.Action2

/**
 * The store action that the sign-in and account refresh jobs (app.refresh.CacheRefreshJob,
 * DelayedCacheRefreshJob, DelayedRefreshJob) dispatch once they ran: the account's [country] and
 * the app's [language] as they stand then.
 */
data class CountryLanguage(val country: Country?, val language: String) : Action2

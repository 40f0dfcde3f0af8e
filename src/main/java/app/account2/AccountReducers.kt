package app.account2

import account.model.AccountPreferences

/**
 * The account flow's reducer, as the core state's reducer (app.state.StateReducer) is built with it;
 * StateReducer reduces the account flow itself, so this carries nothing of its own.
 */
class AccountFlowReducer

/**
 * Writes the account's preferences, as the account service loaded them, into the account state
 * (app.state.StateReducer, on LoadAccountPreferencesDone and LoadAccountPreferencesAsyncDone).
 */
class AccountUpdater {
    companion object {
        /**
         * The account with what [preferences] hold: a value the preferences lack (null) keeps the
         * account's own; the loading ends. No preferences leave the account as it is, loaded.
         */
        @JvmStatic
        fun toUpdate(preferences: AccountPreferences?, accountState: AccountState): AccountState {
            if (preferences == null) return accountState.copy(loadProgress = false)
            return accountState.copy(
                loadProgress = false,
                email = preferences.email ?: accountState.email,
                country = preferences.country ?: accountState.country,
                enabledMarketingChannels = preferences.enabledMarketingChannels ?: accountState.enabledMarketingChannels,
                name = preferences.givenName ?: accountState.name,
                familyName = preferences.familyName ?: accountState.familyName,
                phoneNumbers = preferences.phoneNumbers ?: accountState.phoneNumbers,
                identities = preferences.identities ?: accountState.identities,
                measurementUnits = preferences.measurementUnits ?: accountState.measurementUnits,
                terms = preferences.terms ?: accountState.terms,
                userId = preferences.userId ?: accountState.userId,
            )
        }
    }
}

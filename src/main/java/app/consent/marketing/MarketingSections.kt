/*
 * Two thin wrappers around the same contact preferences content. Each passes its label resolver,
 * channel state, account state and action view model through unchanged, and gives its own group
 * value.
 */
package app.consent.marketing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.account2.AccountState
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.contact.preferences.ContactPreferencesContent

/** The e-mail marketing consent toggle (ContactPreferencesContent's group 0). */
@Composable
fun MarketingConsentSection(
    labelResolver: LabelResolver,
    enabledMarketingChannels: MutableState<*>,
    accountState: AccountState,
    actionViewModel: ActionViewModel,
) {
    // The two sections differ only in this last argument: 0 here and 6 below.
    ContactPreferencesContent(labelResolver, enabledMarketingChannels, accountState, actionViewModel, 0)
}

/** The other marketing channels' toggles: SMS, phone and post (ContactPreferencesContent's default group). */
@Composable
fun MarketingChannelsSection(
    labelResolver: LabelResolver,
    enabledMarketingChannels: MutableState<*>,
    accountState: AccountState,
    actionViewModel: ActionViewModel,
) {
    ContactPreferencesContent(labelResolver, enabledMarketingChannels, accountState, actionViewModel, 6)
}

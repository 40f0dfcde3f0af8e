package app.contact.preferences

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.account2.AccountState
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.connectivity2.LogTag

/**
 * The consent toggle tiles of one [section] of the contact preferences (the groups of
 * [ContactPreferencesContent]), called with named parameters from Kotlin; without a section it
 * shows the full group (SMS, phone and post).
 */
@Composable
fun ContactPreferencesContent(
    labelResolver: LabelResolver,
    enabledMarketingChannels: MutableState<*>,
    accountState: AccountState,
    actionViewModel: ActionViewModel,
    section: Int = 6,
) {
    val logTag = labelResolver as? LogTag ?: LogTag()
    ContactPreferencesContent(logTag, enabledMarketingChannels, accountState, actionViewModel, section)
        .invoke(currentComposer, 0)
}

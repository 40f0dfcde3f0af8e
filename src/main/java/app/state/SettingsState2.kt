package app.state

import account.model.Address3
import app.country.Country

/**
 * The settings state in the shape app.account2.ActionEffectHandler reads: the account's
 * [accountSettings] and the settings [flags].
 */
interface SettingsState2 {
    val flags: Flags
    val accountSettings: AccountSettings

    /** [syncCountry]: the account's country is applied to the app when the account loads. */
    data class Flags(val syncCountry: Boolean = false)

    /** The signed-in account as the settings show it. */
    data class AccountSettings(
        val username: String? = null,
        val region: Country? = null,
        val options: List<String>? = null,
        val addresses: List<Address3>? = null,
    )
}

/*
 * Builds the new-country sign-in dialog and inserts the country's localized name into both the
 * header and the body. All strings are resolved once, at construction.
 */
package app.alerts2

import app.api.Keys
import app.connectivity2.ResourceStrings
import app.util.LocaleHelper
import app.country.Country
import org.koin.core.context.GlobalContext

data class DuplicateAccountAlert(
    private val country: Country?
): AccountAlert {
    override val title: String
    override val body: String
    override val okButton: String
    override val cancelButton: String? = null

    init {
        val strings: ResourceStrings = GlobalContext.get().get()
        // The country code goes through LocaleHelper before the lookup. A null country passes null
        // to getString.
        val countryName = strings.getString(country?.let { LocaleHelper.getCountryName(it.code) })
        title = strings.getFormattedString(Keys.of("Dialog_SignIn_NewCountry_Header"), countryName)
        body = strings.getFormattedString(Keys.of("Dialog_SignIn_NewCountry"), countryName)
        okButton = strings.getString(Keys.of("Ok_Button"))
    }
}

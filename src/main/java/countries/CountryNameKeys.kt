package countries

import app.api.TextKey
import app.util.LocaleHelper

/** The text key of the name of the country with ISO [code] (LocaleHelper.getCountryName); null for a country it does not list. */
fun countryNameKey(code: String): TextKey? = LocaleHelper.getCountryName(code)

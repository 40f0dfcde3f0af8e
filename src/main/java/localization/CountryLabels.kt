package localization

import app.api.TextKey
import countries.countryNameKey

/** The text key of the name of the country whose ISO code this is (LocaleHelper's country names); null for a code it does not list. */
val String.countryLabel: TextKey?
    get() = countryNameKey(this)

package branding

import java.util.Locale
import locale.LocaleProvider

/** The appliance brand [brand] (its code, e.g. "ELECTROLUX") as a name in the app's locale ("Electrolux"). */
fun localizedBrandName(locale: LocaleProvider, brand: String): String {
    val language = Locale.forLanguageTag(locale.getLocale())
    return brand.lowercase(language).replaceFirstChar { it.titlecase(language) }
}

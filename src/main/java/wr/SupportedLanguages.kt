package wr

import java.util.Locale

/**
 * The languages that the hood's language list is matched against (MiscHelpers.filterSupportedLocales),
 * each named as "language_COUNTRY" (the form of [Locale.toString]), so that a match by the start of
 * the name gives its code after the last underscore. No file of the app lists them; a placeholder
 * (the README lists it): the locales that the platform offers, in its order.
 */
val supportedLanguages: List<String> by lazy {
    Locale.getAvailableLocales()
        .map { it.toString() }
        .filter { it.isNotEmpty() }
        .distinct()
}

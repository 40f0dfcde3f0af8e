package util

import java.util.Locale

/** The locale settings of the app. */
object LocaleConfig {
    /** The settings now in force (the device's locale). */
    val settings: LocaleSettings get() = LocaleSettings(AppLocale(Locale.getDefault()))
}

/** Locale settings: the [locale]. */
class LocaleSettings(val locale: AppLocale)

/** A locale as the screens read it. */
class AppLocale(private val locale: Locale) {
    /** Its language code (ISO 639, e.g. "de"). */
    fun languageCode(): String = locale.language
}

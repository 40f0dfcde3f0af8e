package i18n

import localization.Localizer

/** Holds the [Localizer] that screens without one of their own read texts through. */
object LocalizerProvider {
    @JvmStatic
    val localizer: Localizer = Localizer()
}

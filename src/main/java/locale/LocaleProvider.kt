package locale

import java.util.Locale

/**
 * The phone's locale as the shop and care requests send it (the `locale` parameter of the hero
 * products, pickup points and warranty plan calls): its IETF language tag, such as "en-GB".
 */
open class LocaleProvider {
    open fun getLocale(): String = Locale.getDefault().toLanguageTag()
}

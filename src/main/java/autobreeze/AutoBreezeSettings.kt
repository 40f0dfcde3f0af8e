package autobreeze

import app.text.TextKeys
import hob.Hob
import texts.Texts

/**
 * The auto breeze setting of [hob] (its paired hood running on after cooking) as the settings menu
 * shows it: [title] is the entry's text. Built through Koin with the hob as its parameter.
 */
class AutoBreezeSettings(val hob: Hob) {
    val title: String get() = Texts.resolve(TextKeys.of("AutoBreeze_Header"))
}

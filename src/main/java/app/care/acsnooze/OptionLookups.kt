package app.care.acsnooze

import app.viewmapper.ViewMapperScreen
import componentvalue.OptionKey

/** The options the appliance's screen mapping offers (an empty list where it gives none). */
internal fun ViewMapperScreen.options(): List<Any?> = options.orEmpty()

/** The component's name on the wire, by which [caldatia.OptionUtils.findOption] looks it up. */
internal fun OptionKey.toCode(): String = key

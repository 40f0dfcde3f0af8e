package app.settings.items

import app.viewmapper.CardModel
import app.viewmapper.OptionItem
import app.viewmapper.RoutineItem

/** The option a settings card holds: an option or routine card's own, none for other cards. */
internal fun CardModel.option(): Any? = when (this) {
    is OptionItem -> option()
    is RoutineItem -> option()
    else -> null
}

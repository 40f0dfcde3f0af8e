package app.items

import app.internal.MelroZaModel3
import app.viewmapper.ViewMapperOptionAdapter
import options.ApplianceOption2
import options.PlainItem

object OptionItemLists {
    /** The rows of one option: an on/off option as its adapter, any other as its card. */
    fun itemsFor(option: ApplianceOption2, resources: MelroZaModel3): List<Any> =
        if (option is PlainItem) listOf(ViewMapperOptionAdapter(option)) else listOf(OptionItems.create(option, resources))
}

package sharedmenu

import menumodel.MenuItem

/** The menu row that every appliance's settings menu starts with; [sharedItem] gives it. */
class SharedMenuItems(private val item: MenuItem) {
    fun sharedItem(): MenuItem = item
}

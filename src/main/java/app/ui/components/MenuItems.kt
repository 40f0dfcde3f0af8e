package app.ui.components

import menumodel.MenuItem
import welvemex.WelveMexSection
import welvemex.WelveMexTypeDependent

/** The rows of the appliance's settings menu (section 0 of [WelveMexSection]). */
fun WelveMexTypeDependent.toMenuItems(): List<MenuItem> =
    mutableListOf<MenuItem>().also { WelveMexSection(this, 0).invoke(it) }

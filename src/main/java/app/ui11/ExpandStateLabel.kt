package app.ui11

import app.api.Keys
import app.connectivity2.LabelResolver

/**
 * The screen reader's state description of an expandable item: the localized "expanded" text
 * while it is open, the "collapsed" text while it is closed (the same alt-text keys the other
 * expandable rows read).
 */
fun LabelResolver.expandState(expanded: Boolean): String =
    getString(Keys.keyOf(if (expanded) "alttext_Expanded" else "alttext_Collapsed"))

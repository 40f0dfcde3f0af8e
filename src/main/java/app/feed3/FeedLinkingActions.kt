package app.feed3

import app.feedback5.ButtonClickHandler
import app.ui10.linkingActionFor as clickHandlerFor

/** The click handler for feed items of this feed type (see [app.ui10.linkingActionFor]). */
fun String.linkingActionFor(): ButtonClickHandler = clickHandlerFor(this)

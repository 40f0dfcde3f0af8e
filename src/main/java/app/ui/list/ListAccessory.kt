package app.ui.list

import app.listitem.ListItemControl

/** What a list row shows at its start or end: a control of the list item. */
typealias ListAccessory = ListItemControl

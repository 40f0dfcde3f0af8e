package app.ui.list

import app.listitem.SlotControl

/** Content of its own at the start or end of a list row. */
typealias ListSlot = SlotControl

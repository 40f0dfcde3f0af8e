package app.ui.list

import app.listitem.IconControl

/** An icon at the start or end of a list row (a drawable and its tint). */
typealias ListIcon = IconControl

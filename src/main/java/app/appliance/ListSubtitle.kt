package app.appliance

import app.iconrow.IconText
import app.ui10.StatusSubtitle

/** A home card subtitle made of a row of icon texts ([items], shown in order). */
data class ListSubtitle(val items: List<IconText>) : StatusSubtitle

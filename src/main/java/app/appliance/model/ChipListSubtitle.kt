package app.appliance.model

import app.ui10.StatusSubtitle
import chips.StatusChip

/** A status card subtitle that is a row of chips, in order. */
data class ChipListSubtitle(val items: List<StatusChip>) : StatusSubtitle

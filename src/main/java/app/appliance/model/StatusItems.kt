package app.appliance.model

import app.status.StatusItem
import app.ui10.StatusBody

/** A status card body made of status rows, in the order they are shown (may be empty). */
data class StatusItems(val items: List<StatusItem>) : StatusBody

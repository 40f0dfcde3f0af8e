package appliances

import rows.StatusRow

/** The status rows of an appliance card, top to bottom. */
data class ApplianceRows(val rows: List<StatusRow>)

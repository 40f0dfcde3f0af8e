package app.appliance.settings

/**
 * One row of the summary of a program's selected options: its icon and title, the option key and
 * value it stands for (several keys and values joined with ", " where one row sums up several
 * options), the section header it is listed under, and a further line of text where the row has
 * one.
 */
data class SelectionSummary(
    val icon: String,
    val title: String,
    val key: String,
    val value: String,
    val header: String? = null,
    val description: String? = null,
)

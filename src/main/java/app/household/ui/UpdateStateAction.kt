package app.household.ui

import app.exportprogress.ProgressStatus

/**
 * Sets the state of the data export screen: where the export stands, the download [url] and the
 * [files] of a ready export, the user's [country] and the address of the export information
 * ([exportInfo]) before one is asked for, and the id of a request in progress. The defaults reset
 * the screen.
 */
data class UpdateStateAction(
    val progressStatus: ProgressStatus? = null,
    val url: String? = null,
    val files: List<String>? = null,
    val country: String? = null,
    val exportInfo: String? = null,
    val requestId: String? = null,
) : HouseholdCommand()

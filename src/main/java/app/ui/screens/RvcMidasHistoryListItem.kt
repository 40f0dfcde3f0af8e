/*
 * Holds one history row: a required headline plus optional text, icon and right-side string.
 */
package app.ui.screens

data class RvcMidasHistoryListItem(
    val headline: String,
    val text: String?,
    val icon: Int?,
    val stringForRightPart: String?,
)

/*
 * One dosage guide entry: an icon name with a header and description text.
 */
package app.pelrovo.ui

data class PelrovoDosageGuideInfoDataItem(
    val icon: String,
    val header: String,
    val description: String
)

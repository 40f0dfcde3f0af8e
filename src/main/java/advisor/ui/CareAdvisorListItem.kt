/*
 * Row data for an advisor list: an id and title, with image and texts defaulting to empty.
 */
package advisor.ui

data class CareAdvisorListItem(
    val id: Int,
    val imageName: String = "",
    val title: String,
    val description: String = "",
    val accessibilityDescription: String = ""
)

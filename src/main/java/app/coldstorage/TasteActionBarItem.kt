/*
 * One action bar entry with optional base image, alt text and divider.
 */
package app.coldstorage

data class TasteActionBarItem(
    val id: String,
    val baseImageName: String?,
    val imageName: String,
    val imageAltText: String?,
    val text: String?,
    val showDivider: Boolean
)

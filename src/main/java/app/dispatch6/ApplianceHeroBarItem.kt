/*
 * Bundles one hero bar entry's image token, title, optional background token and description.
 */
package app.dispatch6

data class ApplianceHeroBarItem(
    val imageToken: Int,
    val title: String = "",
    val backgroundToken: Int? = null,
    val contentDescription: String = ""
)

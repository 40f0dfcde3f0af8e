/*
 * A product document entry with its title, its description and the URL that locates it.
 */
package app.pricing

data class Documents(
    val title: String,
    val description: String,
    val url: String
)

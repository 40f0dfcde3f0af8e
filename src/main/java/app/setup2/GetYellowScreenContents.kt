/*
 * Setup action whose only value is one category string.
 */
package app.setup2

data class GetYellowScreenContents(
    val category: String
) : SetupAction()

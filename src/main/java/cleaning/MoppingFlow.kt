/*
 * Carries a title, body text and an optional illustration token.
 */
package cleaning

public data class RvcMoppingFlow(
    public val title: String,
    public val body: String,
    public val illustrationToken: String?,
)

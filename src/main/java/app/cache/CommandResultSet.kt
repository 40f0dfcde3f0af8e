/*
 * Holds one command's expected and actual response and whether they matched.
 */
package app.cache

data class CommandResultSet(
    val commandId: String,
    val expectedResponse: Any?,
    val actualResponse: Any?,
    val doesResponseMatch: Boolean
)

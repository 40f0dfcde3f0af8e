package app.wellbeing.reducer

/**
 * A value that writes itself to the logs in its own way ([describe]), such as an appliance answer
 * that must not show a network name or a secret.
 */
interface DescribedResponse {
    fun describe(): String
}

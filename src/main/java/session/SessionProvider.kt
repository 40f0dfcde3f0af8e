package session

/** Gives the id of the user's current shop session; a blank id means there is none. */
interface SessionProvider {
    fun getSessionId(): String
}

package app.session

/** A session whose active flag a screen follows (app/account/StateSetter's last kind reads [isActive]). */
interface SessionState {
    fun isActive(): Boolean
}

package app.startup

/** The store action that resets the pending household invitation ([reset]: drop it). */
data class InvitationReset(val reset: Boolean)

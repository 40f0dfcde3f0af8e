package app.cleaning.ui

/** A delayed start of a program, and whether it asks for the user's confirmation before it is sent. */
data class SuspendedStartup2(val requiresConfirmation: Boolean)

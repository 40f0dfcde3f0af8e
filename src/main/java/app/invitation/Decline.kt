/*
 * Request holding only the identifier of an invitation to decline; as a data class it compares by
 * that identifier.
 */
package app.invitation

data class Decline(val invitationId: String) : RequestBase()

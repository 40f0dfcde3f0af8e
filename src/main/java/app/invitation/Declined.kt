/*
 * Request holding the identifier of a declined invitation; data class equality compares by
 * invitationId alone.
 */
package app.invitation

data class Declined(val invitationId: String) : RequestBase()

package app.invitation

/*
 * The household command handler's one-off answers to an invitation by e-mail (HouseholdCommandHandler,
 * InviteMember): the address is already invited, or already a member. The invite screen
 * (app.screens2.InviteContent) shows a dialog for each.
 */

/** The address asked for is already invited to the household. */
object AlreadyInvited {
    override fun toString(): String = "AlreadyInvited"
}

/** The address asked for already belongs to a member of the household. */
object AlreadyMember {
    override fun toString(): String = "AlreadyMember"
}

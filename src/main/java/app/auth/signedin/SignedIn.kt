package app.auth.signedin

/** A signed-in session's status: the [account] signed in. */
class SignedIn(val account: SignedInAccount)

/** The account of a signed-in session, by its [id] (the user id). */
class SignedInAccount(val id: String)

package app.client

/** The HTTP client's identity: the [userAgent] it sends with every request. */
class Cavity(val userAgent: String)

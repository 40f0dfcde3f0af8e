package consentstore

/** Holds the user's analytics consent, as the privacy settings last gave it. */
class ConsentStore(
    @Volatile var analyticsAllowed: Boolean = false,
)

package privacy

/** The user's consent as a [consent.ConsentProvider] reports it. */
enum class ConsentStatus {
    GRANTED,
}

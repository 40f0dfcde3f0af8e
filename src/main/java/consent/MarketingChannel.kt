package consent

/** A way the user agrees to be contacted for marketing; the account keeps the names of the channels agreed to. */
enum class MarketingChannel {
    EMAIL,
    SMS,
    PHONE,
    POST,
    DATASHARE,
}

package remoteconfig

/** The remote config entries the app reads; each is read under its name. */
enum class RemoteFlag {
    /** The product numbers (comma-separated) of the ovens for which the taste feature stays off. */
    TEXT_TASTE_GUSTO_NUOVO_PNCS_FLAG,
}

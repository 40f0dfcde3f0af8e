package account.model

/** Unit the user reads weights in; the account's preference. */
enum class MassUnit {
    KiloGram,
    Pound,
}

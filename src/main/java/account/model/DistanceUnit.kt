package account.model

/** Unit the user reads distances in; the account's preference. */
enum class DistanceUnit {
    KiloMeter,
    Miles,
}

package account.model

/** Unit the user reads volumes in; the account's preference. */
enum class VolumeUnit {
    CentiLiter,
    MilliLiter,
    FluidOunce,
}

package app.coldstorage

/** The FridgeCavityType values that its callers name, in the order of their names. */
enum class FridgeCavityType {
    ChillCavity,
    FreezerCavity,
}

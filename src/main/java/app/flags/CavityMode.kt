package app.flags

/** A kind of pollen that the pollen service rates (see [Risk]): grass, tree and weed pollen. */
enum class CavityMode(val key: String) {
    GRASS_POLLEN("grass_pollen"),
    TREE_POLLEN("tree_pollen"),
    WEED_POLLEN("weed_pollen"),
}

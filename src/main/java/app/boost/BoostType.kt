package app.boost

/**
 * The kind of a boost, with the one entry that its only importer (app/boost4/BoostSwitchMap)
 * names (CYCLE.md ruling 2).
 */
enum class BoostType {
    BOOST,
}

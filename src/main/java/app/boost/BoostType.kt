package app.boost

/**
 * The kind of a boost, with the one entry that its only importer (app/boost4/BoostSwitchMap)
 * names.
 */
enum class BoostType {
    BOOST,
}

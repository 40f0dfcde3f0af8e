package wellbeing

/**
 * The kinds of a robot cleaner favourite's settings that its card treats apart: the map the
 * favourite cleans and the zones on it; [a] is the setting's name as the favourite stores it
 * (placeholder: the entry's name, README).
 */
enum class FavoriteSettingKind {
    ZoneSetting,
    MapSetting;

    fun a(): String = name
}

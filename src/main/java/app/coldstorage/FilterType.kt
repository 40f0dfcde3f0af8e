package app.coldstorage

/**
 * The filters a fridge holds and that its filter screens tell apart: the air filter
 * (GenesiAirFilter, MDR4AirFilter) and the water filter (WaterFilterInfo).
 */
enum class FilterType {
    Air,
    Water,
}

package fridge

/** The fridge filters the settings open (the entries callers name). */
enum class FridgeFilterType {
    Air,
    Water,
}

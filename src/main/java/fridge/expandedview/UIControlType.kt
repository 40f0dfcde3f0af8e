package fridge.expandedview

/** The controls of a fridge's expanded view that report their taps by type. */
enum class UIControlType {
    Boost,
    ChillDrinks,
}

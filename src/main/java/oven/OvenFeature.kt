package oven

/** A feature of an oven cavity that the cavity controls switch on and off. */
enum class OvenFeature {
    ASSISTED_FOOD_PROBE,
}

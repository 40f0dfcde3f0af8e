package cleaning

/**
 * What the water station of a mopping robot is doing with the mop (its cleaning phase):
 * nothing reported, washing the mop or drying it.
 */
enum class Spacing {
    NotSet,
    Washing,
    Drying,
}

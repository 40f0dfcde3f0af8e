package app.pelrovo.ui2

/**
 * Which flow of changing a tank's liquid is under way: none yet, or the one of the right tank
 * (the only flow in which saving replaces the tank's mode, see PelrovoViewModel).
 */
enum class ChangeLiquidFlow {
    None,
    RightTank,
}

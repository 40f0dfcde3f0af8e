package dorraLio

/**
 * The custom start mode of the oven timer screen; [UNKNOWN] while none is known (the only
 * mode the screen sets).
 */
enum class MenuOptionKindD {
    UNKNOWN,
}

package appliance.oven

import appliance.protein.ProteinType

/**
 * The assisted food probe programs of an oven, matched by name against a cavity's program name.
 * Each belongs to a [proteinType] (and [protein]), cooks to a [doneness] by a [cookingMethod] and
 * offers its [temperatures]. No file of the tree names a program, so the list holds none.
 */
enum class FanFunction(
    val proteinType: ProteinType,
    private val meatType: MeatType?,
    val doneness: Doneness?,
    val cookingMethod: CookingMode2,
    val temperatures: List<Int>,
) {
    ;

    /** The kind of meat the program cooks, when it is one. */
    fun protein(): MeatType? = meatType

    /** The doneness the program cooks to ([doneness]). */
    fun doneness(): Doneness? = doneness

    /** The program's cooking method ([cookingMethod]). */
    fun cookingMode(): CookingMode2 = cookingMethod
}

package appliance.oven

import appliance.protein.ProteinType

/** The food probe temperatures a program offers (degrees Celsius). */
private val PROBE_TEMPERATURES: List<Int> = (30..99).toList()

/**
 * The assisted food probe programs of an oven, matched by name against a cavity's program name.
 * Each belongs to a [proteinType] (and [protein]), cooks to a [doneness] by a [cookingMethod] and
 * offers its [temperatures]. No file of the tree names a program: the entries are the ones its
 * callers name (a README placeholder): one a protein and cooking method, and for
 * beef and lamb (the only proteins the probe's load step offers doneness levels for) one a doneness
 * level too, each named after its protein, doneness and method; every program offers the food probe
 * temperatures of the oven's target food probe temperature capability (30 to 99 degrees).
 */
enum class FanFunction(
    val proteinType: ProteinType,
    private val meatType: MeatType?,
    val doneness: Doneness?,
    val cookingMethod: CookingMode2,
    val temperatures: List<Int>,
) {
    BEEF_RARE_TRUE_FAN(ProteinType.BEEF, MeatType.BEEF, Doneness.RARE, CookingMode2.TRUE_FAN, PROBE_TEMPERATURES),
    BEEF_RARE_STEAM(ProteinType.BEEF, MeatType.BEEF, Doneness.RARE, CookingMode2.STEAM, PROBE_TEMPERATURES),
    BEEF_MEDIUM_TRUE_FAN(ProteinType.BEEF, MeatType.BEEF, Doneness.MEDIUM, CookingMode2.TRUE_FAN, PROBE_TEMPERATURES),
    BEEF_MEDIUM_STEAM(ProteinType.BEEF, MeatType.BEEF, Doneness.MEDIUM, CookingMode2.STEAM, PROBE_TEMPERATURES),
    BEEF_WELL_TRUE_FAN(ProteinType.BEEF, MeatType.BEEF, Doneness.WELL, CookingMode2.TRUE_FAN, PROBE_TEMPERATURES),
    BEEF_WELL_STEAM(ProteinType.BEEF, MeatType.BEEF, Doneness.WELL, CookingMode2.STEAM, PROBE_TEMPERATURES),
    FISH_TRUE_FAN(ProteinType.FISH, MeatType.FISH, null, CookingMode2.TRUE_FAN, PROBE_TEMPERATURES),
    FISH_STEAM(ProteinType.FISH, MeatType.FISH, null, CookingMode2.STEAM, PROBE_TEMPERATURES),
    LAMB_RARE_TRUE_FAN(ProteinType.LAMB, MeatType.LAMB, Doneness.RARE, CookingMode2.TRUE_FAN, PROBE_TEMPERATURES),
    LAMB_RARE_STEAM(ProteinType.LAMB, MeatType.LAMB, Doneness.RARE, CookingMode2.STEAM, PROBE_TEMPERATURES),
    LAMB_MEDIUM_TRUE_FAN(ProteinType.LAMB, MeatType.LAMB, Doneness.MEDIUM, CookingMode2.TRUE_FAN, PROBE_TEMPERATURES),
    LAMB_MEDIUM_STEAM(ProteinType.LAMB, MeatType.LAMB, Doneness.MEDIUM, CookingMode2.STEAM, PROBE_TEMPERATURES),
    LAMB_WELL_TRUE_FAN(ProteinType.LAMB, MeatType.LAMB, Doneness.WELL, CookingMode2.TRUE_FAN, PROBE_TEMPERATURES),
    LAMB_WELL_STEAM(ProteinType.LAMB, MeatType.LAMB, Doneness.WELL, CookingMode2.STEAM, PROBE_TEMPERATURES),
    PORK_TRUE_FAN(ProteinType.PORK, MeatType.PORK, null, CookingMode2.TRUE_FAN, PROBE_TEMPERATURES),
    PORK_STEAM(ProteinType.PORK, MeatType.PORK, null, CookingMode2.STEAM, PROBE_TEMPERATURES),
    POULTRY_TRUE_FAN(ProteinType.POULTRY, MeatType.POULTRY, null, CookingMode2.TRUE_FAN, PROBE_TEMPERATURES),
    POULTRY_STEAM(ProteinType.POULTRY, MeatType.POULTRY, null, CookingMode2.STEAM, PROBE_TEMPERATURES),
    OTHER_TRUE_FAN(ProteinType.OTHER, null, null, CookingMode2.TRUE_FAN, PROBE_TEMPERATURES),
    OTHER_STEAM(ProteinType.OTHER, null, null, CookingMode2.STEAM, PROBE_TEMPERATURES);

    /** The kind of meat the program cooks, when it is one. */
    fun protein(): MeatType? = meatType

    /** The doneness the program cooks to ([doneness]). */
    fun doneness(): Doneness? = doneness

    /** The program's cooking method ([cookingMethod]). */
    fun cookingMode(): CookingMode2 = cookingMethod
}

package app.program

/**
 * The programs of a washer, dryer or dishwasher that the code tells apart by id. A program's wire
 * value is its name as spelled here; [NotSet] stands for an id that names no program.
 */
enum class ProgramId {
    NotSet,
    IntelliQuick,
    MachineSettingsHiddenTests,
    SteamRefresh,
    SteamRefreshPRFreshScent,
    SteamRefreshPrSteamRefresh,
    SteamModeRubyDefaultProgram,
    SteamDewrinklerPRVaporRefresh,
    SteamDewrinklerPrSteamCashmere,
    Eco,
    Cotton,
    CottonECOWasher,
    Synthetic,
    MachineCare,
    Jacket;

    /** The program's wire value. */
    val value: String get() = name

    /** The program's wire value, the same as [value]. */
    fun value(): String = name

    /** The program's key name, the same as [value]. */
    fun keyName(): String = name

    companion object {
        /** The program with the wire value [id]; [NotSet] when none has it. */
        @JvmStatic
        fun parse(id: String?): ProgramId = entries.firstOrNull { it.name == id } ?: NotSet

        /** The same as [parse]. */
        @JvmStatic
        fun fromString(id: String?): ProgramId = parse(id)

        /** The same as [parse]. */
        @JvmStatic
        fun from(id: String?): ProgramId = parse(id)

        /** The same as [parse]. */
        @JvmStatic
        fun fromValue(value: String?): ProgramId = parse(value)

        /** The same as [parse]. */
        @JvmStatic
        fun fromName(name: String): ProgramId = parse(name)

        /** The wire values of every program (all but [NotSet]). */
        @JvmStatic
        fun allIds(): List<String> = entries.filter { it != NotSet }.map { it.value }

        /** The wire values of the eco programs, whose start the analytics track ("Start_Oko"). */
        @JvmStatic
        fun trackedPrograms(): List<String> = listOf(Eco.value, CottonECOWasher.value)

        /** The wire values of the drum clean programs. */
        @JvmStatic
        fun drumCleanIds(): List<String> = listOf(MachineCare.value)
    }
}

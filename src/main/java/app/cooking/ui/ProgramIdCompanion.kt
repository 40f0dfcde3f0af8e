package app.cooking.ui

/**
 * The dryness levels a laundry dryer program can be set to, as the dryness mapper (icons and title
 * keys per level) names them: the three wool levels (minimum, medium, maximum), iron, cupboard,
 * cupboard plus (strong) and extra dry, and the two "no level" values, not set and none.
 * Their wire values are not part of this class.
 */
enum class ProgramIdCompanion {
    MinimumDry,
    IronDry,
    MediumDry,
    CupboardDry,
    Strong,
    ExtraDry,
    MaximumDry,
    NotSet,
    None;

    companion object {
        /** The level with the wire value [value] (its name); [NotSet] when none has it. */
        @JvmStatic
        fun fromValue(value: String?): ProgramIdCompanion = entries.firstOrNull { it.name == value } ?: NotSet
    }
}

package programs

/**
 * The dryness a dryer program aims at, under the names its option value spells; null for any
 * other value.
 */
enum class DryingType {
    IronDry,
    CupboardDry,
    ExtraDry;

    companion object {
        fun fromValue(value: String?): DryingType? = entries.firstOrNull { it.name == value }
    }
}

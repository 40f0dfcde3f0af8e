package wellbeing

/** The model variant of a robot cleaner; Unknown where the program does not tell it. */
enum class RvcVariant {
    Unknown,
}

package filter

/**
 * The commands that reset a hob's extractor filter; [value] is the command the appliance takes,
 * the constant's name.
 */
enum class FilterCommand {
    RESET_FILTER,
    RESET_GREASE_FILTER;

    val value: String get() = name
}

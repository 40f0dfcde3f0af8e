package app.hood

/** The filters of a hood. */
enum class FilterType {
    GREASE,
    ODOR,
    TVOC;

    companion object {
        /** The filters whose reset hint the hood screens show. */
        fun supportedTypes(): List<FilterType> = entries
    }
}

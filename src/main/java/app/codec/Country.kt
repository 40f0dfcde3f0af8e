package app.codec

/**
 * The countries that the support pages are kept by (app.core2.SupportLocaleCoroutine), each with
 * the country codes it stands for. No file gives the table: its callers name only [OTHERS], the
 * entry for every country without one of its own, so that is the one entry (placeholder:
 * its code is its name).
 */
enum class Country(val codes: List<String>) {
    OTHERS(listOf("others"));

    companion object {
        /** Every entry, in order. */
        fun all(): List<Country> = entries
    }
}

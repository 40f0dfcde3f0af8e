package wellbeing

/**
 * A switch as the appliance reports it: [stringValue] is its text form and [numericValue] its
 * digit form; both are null for NotSet.
 */
enum class OnOffState3(val stringValue: String?, val numericValue: String?) {
    NotSet(null, null),
    Off("OFF", "0"),
    On("ON", "1");

    companion object {
        /** The state whose text form matches [value] (normalized, any case); NotSet otherwise. */
        fun parse(value: String?): OnOffState3 = ValueParser.parse(value)
    }
}

package app.appliance

/**
 * An appliance as the feed's appliance row shows it (app.feed11's renderContentScreen): the key of
 * its [name] and its [kind], which gives the key of the kind's label and the name of its icon.
 */
data class ApplianceEntry(val name: String, val kind: Kind) {
    /** A kind of appliance as the row shows it. */
    interface Kind {
        /** The key of the kind's label. */
        fun label(): String

        /** The name of the kind's icon (a drawable). */
        fun iconName(): String
    }
}

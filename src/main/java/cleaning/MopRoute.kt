package cleaning

/** The route a robot mops along; NotSet when none was reported or chosen. */
enum class MopRoute {
    NotSet,
    SShape,
    YShape;

    companion object {
        /** The routes a user can choose (every route but NotSet). */
        fun available(): List<MopRoute> = entries.filter { it != NotSet }
    }
}

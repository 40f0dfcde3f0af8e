package navigation

/** A screen's name as analytics tracks it. */
@JvmInline
value class TrackingName(val value: String)

/** The screens of the account flow that analytics tracks, each with its tracked name. */
enum class Screen(val tracking: TrackingName) {
    /** The account registration ("CreateAccount", as the tree's CreateAccount.* screens name it). */
    REGISTRATION(TrackingName("CreateAccount")),
}

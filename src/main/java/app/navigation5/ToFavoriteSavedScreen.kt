package app.navigation5

/** Shows the confirmation that a favorite was saved. */
object ToFavoriteSavedScreen : AccountAlertState() {
    override val screenName: String
        get() = "ToFavoriteSavedScreen"
}

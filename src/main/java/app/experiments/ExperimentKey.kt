package app.experiments

/** The A/B experiments the care screens check for exposure, each under its [key]. */
enum class ExperimentKey(val key: String) {
    careSuggestOkoProgram("careSuggestOkoProgram"),
    CareSuggestAddToFavorite("CareSuggestAddToFavorite"),
    CareSuggestAddToFavoriteWhenLaundryDone("CareSuggestAddToFavoriteWhenLaundryDone"),
}

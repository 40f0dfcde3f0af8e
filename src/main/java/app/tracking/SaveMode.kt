package app.tracking

/**
 * How the favorite being saved came about (app.reader.FavoriteEditViewModel.saveMode, set by
 * app.reader.SaveSuggestionLambda): saved by the user ([SAVE]) or saved from the app's suggestion
 * ([SAVE_SUGGESTION]).
 */
enum class SaveMode {
    SAVE,
    SAVE_SUGGESTION,
}

package app.state

import app.api.TextKey
import wellbeing.Visibility
import wellbeing.WellbeingPurifierError

/**
 * The latest error of an appliance's history as its card shows it: whether it shows
 * ([visibility]), its title and description keys and the values each one is formatted with
 * ([errorActions] for the title, [errorDescriptionParams] for the description).
 */
class LatestApplianceError(
    val visibility: Visibility,
    val errorTitle: TextKey,
    val errorDescription: TextKey,
    val errorActions: List<TextKey>,
    val errorDescriptionParams: List<TextKey>,
)

/** The latest error of a history of errors; null when it holds none. */
fun List<*>.mapLatestEntryToError(): LatestApplianceError? =
    filterIsInstance<WellbeingPurifierError>().lastOrNull()?.let {
        LatestApplianceError(
            visibility = it.heroViewVisibilityState,
            errorTitle = it.message,
            errorDescription = it.description,
            errorActions = it.messagePlaceholderValues,
            errorDescriptionParams = it.descriptionPlaceholderValues,
        )
    }

package app.ui11

import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureArea
import app.ui10.logError
import core.getApp
import core.getKoin
import drawables.Dimens

// String.resolveDrawableId, as it stood in ComposeUiKt.kt (moved here unchanged, so that the callers
// of the drawable lookup need not wait for the rest of that file).

inline fun String.resolveDrawableId(): Int {
    // A name that findDrawable maps wins. A blank name, a name with no drawable of that type in
    // the app package, or any lookup failure all fall back to the same drawable id.
    return Dimens.findDrawable(this) ?: if (!isBlank()) {
        try {
            val resourceId = getApp().resources.getIdentifier(
                this, "drawable",
                getApp().packageName
            )
            // getIdentifier reports a missing resource as 0 rather than throwing, so 0 has to be
            // checked here.
            if (resourceId == 0) {
                if (isNotEmpty()) {
                    getKoin().get<DatadogLogger>()
                        .logDebug(
                            "Resources: resource not found for: $this",
                            FeatureArea.General
                        )
                }
                2131165976 // fallback drawable
            }
            else {
                resourceId
            }
        } catch (e: Exception) {
            getKoin().get<DatadogLogger>()
                .logError(
                    e,
                    "Resources: An error occurred while retrieving resource: $this",
                    FeatureArea.General
                )
            2131165976 // fallback drawable
        }
    } else {
        2131165976 // fallback drawable
    }
}

package app.compose4

import aC.a0_2
import androidx.compose.runtime.MutableState
import app.refresh2.ActionHandler

suspend fun mapLoadCoroutine(
    actions: a0_2?,
    applianceId: MutableState<String?>,
    effect: MutableState<*>,
    selectedLocale: MutableState<*>,
    previewMode: MutableState<Boolean>
) {
    // With null actions nothing is collected and the coroutine returns at once.
    actions?.b(
        ActionHandler(
            applianceId,
            effect,
            selectedLocale,
            previewMode,
            4
        )
    )
}

/*
 * Passes the four states to an ActionHandler of kind 4 through the flow's b call. With no flow,
 * nothing happens.
 */
package app.compose4

import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.compose.runtime.MutableState
import app.refresh2.ActionHandler

suspend fun mapLoadCoroutine(
    actions: MutableSharedFlow<Any>?,
    applianceId: MutableState<String?>,
    effect: MutableState<*>,
    selectedLocale: MutableState<*>,
    previewMode: MutableState<Boolean>
) {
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

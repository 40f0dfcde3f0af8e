/*
 * Saves a new spoken language on a robot vacuum and then mirrors it into local state. The matching
 * appliance is looked up first, and a missing appliance or a null or blank language ends the
 * action with nothing emitted. A changing-language flag brackets the update call. Its outcome is
 * sent as a snackbar effect on the shared channel. Only on success does the collector receive the
 * appliance model rebuilt with the new language.
 */
package app.appliance32

import app.api.keyOf
import app.core2.UpdateApplianceFromModel
import app.appliance32.RvcLanguageTransforms as ApplianceMapper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import app.wellbeing.network.WellbeingRvcUpdateRequest
import app.wellbeing.reducer.Action2 as Action
import app.care.debugmenu.AppState

class SaveLanguageAction(
    private val repository: WellbeingRvcMiddleware,
    private val store: AppState,
    private val request: Action,
    private val channel: MutableSharedFlow<Any>
) : suspend (FlowCollector<Action>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action>) {
        val request = request as SetRobotLanguage
        val applianceId = request.applianceId
        // The request must be a SetRobotLanguage, or the cast above throws.
        val component = WellbeingRvcMiddleware.findWellbeingRvc(repository, store, applianceId) ?: return
        val language = request.language ?: return
        if (language.isBlank()) return

        collector.emit(SetIsChangingLanguage(true))
        // The update request sets only the language field.
        val response = repository.api.updateAppliance(
            applianceId,
            WellbeingRvcUpdateRequest(language = language)
        )
        collector.emit(SetIsChangingLanguage(false))

        // On failure the error effect is sent and the return leaves the stored appliance model
        // unchanged.
        if (!response.success) {
            channel.emit(
                UpdateRvcLanguageEffect(
                    keyOf("snackbar_save_failed"),
                    false
                )
            )
            return
        }

        channel.emit(
            UpdateRvcLanguageEffect(
                keyOf("Snackbar_LanguageUpdated"),
                true
            )
        )
        // request::language is a bound property reference, so the transform reads the language
        // from this request when it invokes it.
        collector.emit(
            UpdateApplianceFromModel(
                ApplianceMapper.applyApplianceTransformWithDefaults(
                    model = component,
                    languageOverride = request::language
                )
            )
        )
    }
}

package app.appliance32

import app.care.debugmenu.AppState
import app.feed3.FeedEffectHandler6
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.ActionHandler
import app.wellbeing.reducer.State
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

/**
 * The air quality's store middleware: FeedEffectHandler.java's last kind (7, its default branch) in
 * the shape that this version's air quality handlers take, with their environment [handler]
 * (FeedEffectHandler6). A sensor's history asked for
 * ([LoadAirQualityHistoricalData]) loads through [loadMelroZa] (its indoor chart and, for a sensor
 * with an outdoor reading, the outdoor one; the results go to the store as
 * LoadAirQualityHistoricalDataDone); an appliance's latest outdoor value asked for
 * ([LoadLatestOutdoorAirQualityValue]) is fetched by [OaqValueChangeCoroutine]. Other actions give
 * nothing.
 */
class AirQualityEffects(private val handler: FeedEffectHandler6) : ActionHandler {

    override suspend fun handle(state: State, action: Action2, channel: MutableSharedFlow<Any?>): Any? {
        val appState = state as? AppState ?: return emptyFlow<Any?>()
        return when (action) {
            is LoadAirQualityHistoricalData -> flow<Any> { loadMelroZa(appState, action, handler) }
            is LoadLatestOutdoorAirQualityValue -> flow<Any> { OaqValueChangeCoroutine(handler, action).invoke { emit(it) } }
            else -> emptyFlow<Any?>()
        }
    }
}

/*
 * Assorted helpers around hood and purifier models, HTTP client setup, multi-valued string maps
 * and bounded random numbers. getErrorTitle fetches a LabelResolver from Koin on each call, so
 * Koin must already be started when it runs.
 */
package app.ui10

import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.resolveLabel
import wellbeing.ConnectionStatus2
import wellbeing.PurifierErrorCode
import wellbeing.PurifierStatus
import app.semantics2.LambdaDispatcher2 as LambdaDispatcher
import app.brightness.HoodModel
import app.settings.items.EngineFactory
import app.settings.items.HttpClient
import app.settings.items.HttpEngine
import wr.supportedLanguages
import kotlin.random.Random
import io.ktor.util.StringValues
import org.koin.java.KoinJavaComponent
import app.ui10.isInError
import app.ui10.isUpgradingFirmware
import app.ui10.currentStatus
import app.ui10.titleKey

fun forEachEntry(map: StringValues, action : (String, List<String>) -> Unit ) {
    // The action gets one call per key, with the whole value list for that key, not one call per
    // value.
    map.entries().forEach { (key, value) ->
        action.invoke(key,value)
    }
}



/**
 * Keeps only languages found in supportedLanguages by the startsWith check, then joins them; an
 * empty language list yields an empty string.
 */
fun filterSupportedLocales(hoodModel: HoodModel) = hoodModel.languages.let { languages ->

    languages
        .takeIf(List<String>::isNotEmpty)?.mapNotNull { lang ->
            supportedLanguages.find { it.startsWith(lang, true) }
        }
        ?.joinToString(transform = LambdaDispatcher(5))
        .orEmpty()
}


fun HoodModel.getErrorTitle(): String =
    KoinJavaComponent.getKoin().get<LabelResolver>(LabelResolver::class, null, null).run {
        resolveLabel(
            when {
                // The checks run in order, so an appliance in error shows the error title even
                // while it is upgrading firmware or unavailable.
                isInError() -> Keys.keyOf("Error_SomethingWentWrong_Title")
                isUpgradingFirmware() -> Keys.keyOf("RVCStatus_FWUpgrade_Title")
                isUnavailable() -> Keys.keyOf("Appliance_Unavailable_Header")
                else -> currentStatus().titleKey()
            }
        )
    }

fun Random.nextRandomInt(range: IntRange): Int {
    if (range.isEmpty()) throw IllegalArgumentException("Cannot get random in empty range: $range")

    val fromInclusive = range.first
    val untilExclusive = range.last
    return when {

        // When the last value is below Int.MAX_VALUE, adding one makes it an exclusive bound. For
        // example, 1..10 calls nextInt(1, 11).
        untilExclusive < Int.MAX_VALUE -> this.nextInt(fromInclusive, untilExclusive + 1)
        // Otherwise the bounds shift down by one and the result shifts back up. For example,
        // 5..Int.MAX_VALUE draws from nextInt(4, MAX) and adds 1. Only the full Int range reaches
        // nextInt().
        fromInclusive > Int.MIN_VALUE -> this.nextInt(fromInclusive - 1, untilExclusive) + 1

        else -> this.nextInt()
    }
}

fun createStateFlow(configure: (Any?) -> Unit): HttpClient {
    return AppScreens.createHttpClient(EngineFactory { config -> HttpEngine(config) }) { configure(this) }
}

fun List<PurifierStatus>.containsActiveId(id: PurifierErrorCode): Boolean {
    for (purifierStatus in this) {
        if (purifierStatus.id == id && purifierStatus.status == ConnectionStatus2.Active) {
            return true
        }
    }
    return false
}

fun findActive(purifierStatuses : List<PurifierStatus>)
= purifierStatuses.find { it.status == ConnectionStatus2.Active }

@file:JvmName("RequestBuilderKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")
package app.ui10

import core.UseCase
import app.flow12.FlowEventHandler
import app.stepper.StepperLogger
import app.stepper.UseCaseLoggingCoroutine
import app.connectivity2.TrackingDispatcher
import app.connectivity2.FeatureArea as LogGroup
import app.connectivity2.ProviderType
import app.analytics.AnalyticsEvent
import app.zallemex.SuggestedSettingsBulletItem
import app.di.lambdas.FavoriteSettingItem
import app.ui11.resolveDrawableId
import kotlinx.datetime.format.AbstractDateTimeFormatBuilder
import kotlinx.datetime.internal.format.AlternativesParsingFormatStructure
import kotlinx.datetime.internal.format.CachedFormatStructure
import kotlinx.datetime.internal.format.ConstantFormatStructure
import kotlinx.datetime.internal.format.OptionalFormatStructure

fun <T, S : AbstractDateTimeFormatBuilder<T, S>> writeWithFormats(
    b: S,
    vararg otherFormats: (S) -> Unit,
    mainFormat: (S) -> Unit
) {
    // Each extra format is written into its own child builder from createEmpty() first, so the
    // main format is built after every alternative.
    val otherNodes = otherFormats.map { other ->
        b.createEmpty().also(other).actualBuilder.build()
    }
    val mainNode = b.createEmpty().also(mainFormat).actualBuilder.build()
    // Only the combined node is appended to this builder; the child builders from createEmpty()
    // are not appended on their own.
    b.actualBuilder.add(AlternativesParsingFormatStructure(mainNode, otherNodes))
}

fun <T, S : AbstractDateTimeFormatBuilder<T, S>> S.writeWithFallback(onZero: String, format: (S) -> Unit): Unit {
    val parent = actualBuilder
    // The format writes into a child builder from createEmpty(), so it cannot append straight to
    // the parent.
    val sub = createEmpty().also(format).actualBuilder.build()
    parent.add(OptionalFormatStructure(onZero, sub))
}

fun <T, S : AbstractDateTimeFormatBuilder<T, S>> S.getFormats(): CachedFormatStructure<T> {
    return CachedFormatStructure(actualBuilder.build().formats)
}

fun <T, S : AbstractDateTimeFormatBuilder<T, S>> S.writeValue(value: String): Unit {
    actualBuilder.add(ConstantFormatStructure(value))
}

fun FlowEventHandler<*, *>.createUseCase(
    logger: StepperLogger,
    applianceId: String = "",
    params: Map<String, Any?> = emptyMap(),
    logGroup: LogGroup = LogGroup.Care
) = UseCase(UseCaseLoggingCoroutine(this, params, logger, logGroup, applianceId, null))

fun List<SuggestedSettingsBulletItem>.mapToItems(): ArrayList<FavoriteSettingItem> =
    mapTo(ArrayList(size)) { FavoriteSettingItem(resolveDrawableId(it.settingIcon), it.settingLabel, it.hasDivider, it.iconDescription) }

fun TrackingDispatcher.logAll(event: AnalyticsEvent, providers: Array<ProviderType>) {
    dispatch(event, providers, true)
}

fun TrackingDispatcher.logEvent(name: String, method: String? = null, flow: String? = null, view: String? = null, source: String? = null) {
    // Insertion order is kept, so the properties always appear as Method, Flow, View, Source when
    // present.
    val properties = LinkedHashMap<String, String>()
    if (method != null) {
        properties["Method"] = method
    }
    if (flow != null) {
        properties["Flow"] = flow
    }
    if (view != null) {
        properties["View"] = view
    }
    if (source != null) {
        properties["Source"] = source
    }

    // With no optional property set, the event carries null rather than an empty map.
    sendEvent(AnalyticsEvent(4, name, properties.takeIf { it.isNotEmpty() }))
}

/**
 * [logEvent] in the compiled form Java callers use: the trailing [mask] marks the arguments left to
 * their defaults (all of them default to null, so the values given are passed on as they are).
 */
@Suppress("UNUSED_PARAMETER")
fun logEvent(tracker: TrackingDispatcher, name: String, method: String?, flow: String?, view: String?, source: String?, mask: Int) =
    tracker.logEvent(name, method, flow, view, source)

package app.ui10

import com.ixretra.oneapp.components.domain.core.usecase.UseCase
import app.flow12.FlowEventHandler
import Ym.StepperLogger
import Ym.UseCaseLoggingCoroutine
import J8.TrackingDispatcher
import J8.LogGroup
import J8.ProviderType
import S5.AnalyticsEvent
import Kq.SuggestedSettingsBulletItem
import app.di.lambdas.FavoriteSettingItem
import app.ui11.resolveDrawableId

fun writeWithFormats(
    b: lC.b_2,
    vararg otherFormats: (lC.b_2) -> Unit,
    mainFormat: (lC.b_2) -> Unit
) {
    // Each extra format is written into its own child builder from r() first, so the main format
    // is built after every alternative.
    val otherNodes = otherFormats.map { other ->
        nC.g(b.r().also(other).a().a)
    }
    val mainNode = nC.g(b.r().also(mainFormat).a().a)
    // Only the combined node is appended to this builder; the child builders from r() are not
    // appended on their own.
    b.a().a(nC.b_2(mainNode, otherNodes))
}

fun lC.b_2.writeWithFallback(onZero: String, format: (lC.b_2) -> Unit): Unit {
    val parent = a()
    // The format writes into a child builder from r(), so it cannot append straight to the parent.
    val sub = nC.g(r().also(format).a().a)
    parent.a(nC.q_2(onZero, sub))
}

fun lC.b_2.getFormats(): nC.e_2 {
    return nC.e_2(a().a)
}

fun lC.b_2.writeValue(value: String): Unit {
    a().a(nC.i_2(value))
}

fun FlowEventHandler.createUseCase(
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

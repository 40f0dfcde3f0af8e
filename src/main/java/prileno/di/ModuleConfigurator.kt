/*
 * Dispatches on an integer kind fixed at construction to run one of many unrelated callbacks.
 * These register Koin definitions, configure kotlinx JSON and a Ktor client, build Compose
 * transitions and semantics, wrap content sources and format timer durations. It implements (Any?)
 * -> Any?, so an instance can stand in for a one-argument lambda. invoke casts the argument to the
 * type its kind needs, and a mismatched argument throws ClassCastException. Kinds 25 and 26 read
 * DurationLabels from the global Koin root scope, so Koin must be started first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package prileno.di

import com.ixretra.oneapp.prileno.domain.usecases.DeleteLiveActivityStartToken
import com.ixretra.oneapp.prileno.domain.usecases.DeleteLiveActivityUpdateTokens
import com.ixretra.oneapp.prileno.domain.usecases.SendLiveActivityStartToken
import com.ixretra.oneapp.prileno.domain.usecases.SendLiveActivityUpdateToken
import content.ContentEntry
import content.ContentItem
import content.ContentSource
import contentview.ContentViewItem
import definitions.AppDefinitionFactory
import app.config8.Dispatcher
import durationformat.DurationFormatter
import durationformat.DurationLabels
import app.device.DurationStyle
import holders.ValueHolder
import labels.Labeled
import app.di3.DefinitionFactory
import app.di3.LiveActivityGateway as LiveActivityManager
import app.di3.LiveActivityTokenManager as LiveActivityTokenHandler
import app.misc.UnusedHolder
import app.auth.remote.AuthorizedRemoteSource
import app.liveactivity.tokens.PushToStartTokenStore
import localization.LocalizedText
import app.navigation5.ShortcutNavigator
import shortcut2.SaveFavoriteViewModel
import shortcut2.SetAppProgramViewModel
import shortcut2.SetShortcutViewModel
import shortcut2.ShortcutEditViewModel
import core.TextResolver
import textresolution.TextResolverContext
import wellbeing.WellbeingTimerOption as TimerValue
import timeunits.TimeComponent
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.invisibleToUser
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.cache.HttpCache
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.java.KoinJavaComponent

/**
 * The OptIn covers the Koin internals used to build definitions and reach Module members directly.
 * Kind is not range-checked: a value without its own branch falls to the else branch.
 */
@OptIn(KoinInternalApi::class, ExperimentalComposeUiApi::class)
class ModuleConfigurator(private val kind: Int) : (Any?) -> Any? {

    // Selects the drain instructions header semantics.
    constructor(context: TextResolverContext) : this(15)

    override fun invoke(arg: Any?): Any? {
        // Matches Koin's root scope name, so every definition below belongs to the root scope.
        val rootScopeQualifier = StringQualifier("_root_")
        return when (kind) {
            // Kind 0 registers five factories and one ShortcutNavigator singleton, each without a
            // name qualifier and built by AppDefinitionFactory kinds 23 to 28.
            0 -> {
                val module = arg as Module
                val factory = Kind.Factory
                // A factory definition makes Koin build a fresh instance on every get;
                // indexPrimaryType stores the entry under its primary class.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, Dispatcher::class, null, AppDefinitionFactory(23), factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, ShortcutEditViewModel::class, null, AppDefinitionFactory(24), factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, SetAppProgramViewModel::class, null, AppDefinitionFactory(25), factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, SaveFavoriteViewModel::class, null, AppDefinitionFactory(26), factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, SetShortcutViewModel::class, null, AppDefinitionFactory(27), factory)))
                val navigatorEntry = SingleInstanceFactory(
                    BeanDefinition(rootScopeQualifier, ShortcutNavigator::class, null, AppDefinitionFactory(28), Kind.Singleton)
                ).also { module.indexPrimaryType(it) }
                // Only singletons join eagerInstances, and only when the module is createdAtStart,
                // so the navigator is then built at startup instead of on first lookup.
                if (module._createdAtStart) {
                    module.eagerInstances.add(navigatorEntry)
                }
                Unit
            }
            1 -> (arg as ValueHolder).value
            // Kind 2 registers AuthorizedRemoteSource (AppDefinitionFactory 29) and six factories
            // plus two singletons backed by DefinitionFactory kinds 0 to 7.
            2 -> {
                val module = arg as Module
                val factory = Kind.Factory
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, AuthorizedRemoteSource::class, null, AppDefinitionFactory(29), factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, SendLiveActivityStartToken::class, null, DefinitionFactory(0), factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, DeleteLiveActivityStartToken::class, null, DefinitionFactory(1), factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, SendLiveActivityUpdateToken::class, null, DefinitionFactory(2), factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, DeleteLiveActivityUpdateTokens::class, null, DefinitionFactory(3), factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, LiveActivityTokenHandler::class, null, DefinitionFactory(4), factory)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScopeQualifier, UnusedHolder::class, null, DefinitionFactory(5), factory)))
                val singleton = Kind.Singleton
                val managerEntry = SingleInstanceFactory(
                    BeanDefinition(rootScopeQualifier, LiveActivityManager::class, null, DefinitionFactory(6), singleton)
                ).also { module.indexPrimaryType(it) }
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.eagerInstances.add(managerEntry)
                }
                val storeEntry = SingleInstanceFactory(
                    BeanDefinition(rootScopeQualifier, PushToStartTokenStore::class, null, DefinitionFactory(7), singleton)
                ).also { module.indexPrimaryType(it) }
                if (createdAtStart) {
                    module.eagerInstances.add(storeEntry)
                }
                Unit
            }
            // Kind 3 makes decoding lenient: unknown keys are skipped, null properties are omitted
            // when encoding, and a null or unknown enum value for a property with a default falls
            // back to that default.
            3 -> {
                val builder = arg as JsonBuilder
                builder.ignoreUnknownKeys = true
                builder.explicitNulls = false
                builder.coerceInputValues = true
                Unit
            }
            // These kinds only tolerate unknown keys, without null omission or coercion.
            4, 14, 27 -> {
                val builder = arg as JsonBuilder
                builder.ignoreUnknownKeys = true
                Unit
            }
            // Kind 5 installs JSON content negotiation with a Json copied from the defaults and
            // configured by a kind 3 instance. The cast holds because both function types take one
            // argument at runtime.
            5 -> {
                (arg as ContentNegotiationConfig).json(Json(Json.Default, ModuleConfigurator(3) as JsonBuilder.() -> Unit))
                Unit
            }
            // Throws when arg is null or not a Boolean.
            8 -> arg as Boolean
            // The new content fades in over 80 ms after an 80 ms delay, while the old content
            // fades out over the first 80 ms. The old content is gone at 80 ms and the new one is
            // fully shown at 160 ms.
            9 -> fadeIn(tween<Float>(80, 80)) togetherWith fadeOut(tween<Float>(80))
            10 -> {
                (arg as SemanticsPropertyReceiver).invisibleToUser()
                Unit
            }
            // A null argument yields an empty string instead of null.
            11 -> (arg as Labeled?)?.label() ?: ""
            // Adds Ktor's HTTP cache; expectSuccess makes non-2xx responses throw.
            12 -> {
                val config = arg as HttpClientConfig<*>
                config.install(HttpCache)
                config.expectSuccess = true
                Unit
            }
            13 -> ContentItem(arg as ContentSource)
            // Sets the localized header text as the content description and marks the node as a
            // heading for screen readers.
            15 -> {
                val receiver = arg as SemanticsPropertyReceiver
                receiver.contentDescription = TextResolver.resolve(LocalizedText.fromKey("DrainIntructions_Header"))
                receiver.heading()
                Unit
            }
            6, 7, 16, 17, 18, 19, 20, 21, 23, 24 -> Unit
            22 -> ContentViewItem(arg as ContentSource)
            // Kind 25 formats the timer's seconds as abbreviated text using the SECOND and MINUTE
            // components. A null timer, or a null from the formatter, leaves the empty string as
            // the result.
            25 -> {
                val timer = arg as TimerValue?
                var result: Any = ""
                if (timer != null) {
                    // Resolved from the global root scope on every call, so this fails if Koin is
                    // not started or DurationLabels is undefined.
                    val labels = KoinJavaComponent.getKoin().scopeRegistry.rootScope.get<DurationLabels>(DurationLabels::class, null, null)
                    val formatted = DurationFormatter.format(
                        labels,
                        timer.seconds.toDuration(DurationUnit.SECONDS),
                        TimeComponent.SECOND,
                        TimeComponent.MINUTE,
                        DurationStyle.Abbreviated,
                        8
                    )
                    if (formatted != null) {
                        result = formatted
                    }
                }
                result
            }
            // Kind 26 mirrors kind 25 but uses the accessibility label style and takes the label's
            // text.
            26 -> {
                val timer = arg as TimerValue?
                var result: Any = ""
                if (timer != null) {
                    val labels = KoinJavaComponent.getKoin().scopeRegistry.rootScope.get<DurationLabels>(DurationLabels::class, null, null)
                    val formatted = DurationFormatter.formatLabel(
                        labels,
                        timer.seconds.toDuration(DurationUnit.SECONDS),
                        TimeComponent.SECOND,
                        TimeComponent.MINUTE,
                        DurationStyle.AccessibilityLabel,
                        8
                    ).text
                    if (formatted != null) {
                        result = formatted
                    }
                }
                result
            }
            // The byte prints as two lowercase hex digits; Java's formatter treats a negative Byte
            // as unsigned, so 10 gives 0a and -1 gives ff.
            28 -> "%02x".format(arg as Byte)
            else -> {
                // Every kind without its own branch lands here, for example 29 or a negative
                // value; a null textKey returns null.
                val entry = arg as ContentEntry
                entry.textKey?.let { LocalizedText.fromKey(it) }
            }
        }
    }
}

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
import durationformat.DurationStyle
import holders.ValueHolder
import labels.Labeled
import app.di3.DefinitionFactory
import liveactivity.LiveActivityManager
import liveactivity.LiveActivityTokenHandler
import app.misc.UnusedHolder
import app.auth.remote.AuthorizedRemoteSource
import app.liveactivity.tokens.PushToStartTokenStore
import localization.LocalizedText
import app.navigation5.ShortcutNavigator
import shortcut2.SaveFavoriteViewModel
import shortcut2.SetAppProgramViewModel
import shortcut2.SetShortcutViewModel
import shortcut2.ShortcutEditViewModel
import textresolution.TextResolver
import textresolution.TextResolverContext
import timers.TimerValue
import timeunits.TimeComponent
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * One function object whose behaviour is chosen by kind; each branch casts arg to the type it
 * expects and throws ClassCastException on a mismatch.
 */
class ModuleConfigurator(private val kind: Int) : (Any?) -> Any? {

    // Selects the drain instructions header semantics.
    constructor(context: TextResolverContext) : this(15)

    override fun invoke(arg: Any?): Any? {
        // Every registration in this class uses the root scope qualifier.
        val rootScopeQualifier = pE.a_2.c
        return when (kind) {
            0 -> {
                val module = arg as mE.a_2
                val factory = iE.b_2.Factory
                // Factory definitions create a new instance on each request, so they are never
                // added to the eager start list.
                module.d(kE.a_2(iE.a_2(rootScopeQualifier, Dispatcher::class, AppDefinitionFactory(23), factory), 0))
                module.d(kE.a_2(iE.a_2(rootScopeQualifier, ShortcutEditViewModel::class, AppDefinitionFactory(24), factory), 0))
                module.d(kE.a_2(iE.a_2(rootScopeQualifier, SetAppProgramViewModel::class, AppDefinitionFactory(25), factory), 0))
                module.d(kE.a_2(iE.a_2(rootScopeQualifier, SaveFavoriteViewModel::class, AppDefinitionFactory(26), factory), 0))
                module.d(kE.a_2(iE.a_2(rootScopeQualifier, SetShortcutViewModel::class, AppDefinitionFactory(27), factory), 0))
                // The navigator is a singleton and is queued for eager creation only when the
                // module's flag is set.
                val navigatorEntry = ja.b_2.u(
                    iE.a_2(rootScopeQualifier, ShortcutNavigator::class, AppDefinitionFactory(28), iE.b_2.Singleton),
                    module
                )
                if (module.a) {
                    module.c.add(navigatorEntry)
                }
                Unit
            }
            1 -> (arg as ValueHolder).value
            2 -> {
                val module = arg as mE.a_2
                val factory = iE.b_2.Factory
                module.d(kE.a_2(iE.a_2(rootScopeQualifier, AuthorizedRemoteSource::class, AppDefinitionFactory(29), factory), 0))
                // The number passed to DefinitionFactory selects which constructor each definition
                // runs.
                module.d(kE.a_2(iE.a_2(rootScopeQualifier, SendLiveActivityStartToken::class, DefinitionFactory(0), factory), 0))
                module.d(kE.a_2(iE.a_2(rootScopeQualifier, DeleteLiveActivityStartToken::class, DefinitionFactory(1), factory), 0))
                module.d(kE.a_2(iE.a_2(rootScopeQualifier, SendLiveActivityUpdateToken::class, DefinitionFactory(2), factory), 0))
                module.d(kE.a_2(iE.a_2(rootScopeQualifier, DeleteLiveActivityUpdateTokens::class, DefinitionFactory(3), factory), 0))
                module.d(kE.a_2(iE.a_2(rootScopeQualifier, LiveActivityTokenHandler::class, DefinitionFactory(4), factory), 0))
                module.d(kE.a_2(iE.a_2(rootScopeQualifier, UnusedHolder::class, DefinitionFactory(5), factory), 0))
                val singleton = iE.b_2.Singleton
                val managerEntry = ja.b_2.u(
                    iE.a_2(rootScopeQualifier, LiveActivityManager::class, DefinitionFactory(6), singleton),
                    module
                )
                // The flag is read once here and used for both singletons below.
                val createdAtStart = module.a
                if (createdAtStart) {
                    module.c.add(managerEntry)
                }
                val storeEntry = ja.b_2.u(
                    iE.a_2(rootScopeQualifier, PushToStartTokenStore::class, DefinitionFactory(7), singleton),
                    module
                )
                if (createdAtStart) {
                    module.c.add(storeEntry)
                }
                Unit
            }
            3 -> {
                val builder = arg as wC.h_2
                builder.c = true
                builder.b = false
                builder.g = true
                Unit
            }
            4, 14, 27 -> {
                val builder = arg as wC.h_2
                builder.c = true
                Unit
            }
            5 -> {
                // Applies kind 3's builder settings through a nested configurator.
                Xz.b_2.a(arg as Fz.b_2, sw.z4_2.a(ModuleConfigurator(3)))
                Unit
            }
            // Returns the argument unchanged, and it must be a Boolean.
            8 -> arg as Boolean
            9 -> app.ui10.S3_2.f(
                Z.K_2.d(a0.c_2.t(80, 80, null, 4), 0.0f, 2),
                Z.K_2.e(a0.c_2.t(80, 0, null, 6), 0.0f, 2)
            )
            10 -> {
                q1.v_2.g(arg as q1.l_2)
                Unit
            }
            // A null argument or a null label both give an empty string.
            11 -> (arg as Labeled?)?.label() ?: ""
            12 -> {
                val config = arg as vz.f_2
                config.a(Dz.f_2.c, vz.b_2.r)
                config.g = true
                Unit
            }
            13 -> ContentItem(arg as ContentSource)
            15 -> {
                val receiver = arg as q1.l_2
                q1.v_2.i(receiver, TextResolver.resolve(LocalizedText.fromKey("DrainIntructions_Header")))
                q1.v_2.f(receiver)
                Unit
            }
            // These kinds do nothing and return Unit.
            6, 7, 16, 17, 18, 19, 20, 21, 23, 24 -> Unit
            22 -> ContentViewItem(arg as ContentSource)
            25 -> {
                val timer = arg as TimerValue?
                var result: Any = ""
                if (timer != null) {
                    // Labels are fetched from the global container on every call, not injected.
                    val labels = (rw.k5_2.d().d as pE.a_2).b.a(DurationLabels::class, null, null) as DurationLabels
                    // Shows seconds up to minutes in abbreviated style; for example, 90 seconds
                    // becomes one minute and thirty seconds.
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
            26 -> {
                val timer = arg as TimerValue?
                var result: Any = ""
                if (timer != null) {
                    val labels = (rw.k5_2.d().d as pE.a_2).b.a(DurationLabels::class, null, null) as DurationLabels
                    // Uses the same range as kind 25 but the accessibility style, for screen
                    // readers.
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
            // Two lowercase hex digits per byte with zero padding, so 10 becomes "0a"; a negative
            // byte is formatted from its signed value.
            28 -> "%02x".format(arg as Byte)
            else -> {
                // Any kind not listed expects a ContentEntry; a null text key returns null.
                val entry = arg as ContentEntry
                entry.textKey?.let { LocalizedText.fromKey(it) }
            }
        }
    }
}

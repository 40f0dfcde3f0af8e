package datepicker

import adapters.ComposeBridge
import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import kotlin.jvm.internal.Intrinsics
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import topbar.BackHandlerState

/**
 * Small steps that the hand-compiled composables and navigation destinations share: closing a
 * group and opening the next, checking a destination's lambda parameters, building a screen's back
 * action, looking up texts by key, registering singletons in a Koin module.
 */
object ComposeUtils {

    /** Closes the current group: a node when [node] is set, a replace group otherwise. */
    private fun closeGroup(composer: Composer, node: Boolean) {
        if (node) composer.endNode() else composer.endReplaceGroup()
    }

    /**
     * Checks that the destination's content scope and back stack entry are present, naming the
     * missing one by the parameter name given; [changed] is the composition's flag and is unused.
     */
    @JvmStatic
    fun validateArgs(changed: Number, scope: Any?, scopeName: String, entry: Any?, entryName: String) {
        changed.toInt()
        Intrinsics.checkNotNullParameter(scope, scopeName)
        Intrinsics.checkNotNullParameter(entry, entryName)
    }

    /** Same checks as [validateArgs], then returns the arguments of the back stack entry. */
    @JvmStatic
    fun buildBundleArgs(changed: Number, scope: Any?, scopeName: String, entry: NavBackStackEntry, entryName: String): Bundle? {
        validateArgs(changed, scope, scopeName, entry, entryName)
        return entry.arguments
    }

    /** Closes the current group, opens one under [key] and returns the value remembered there. */
    @JvmStatic
    fun readSlot(key: Int, composer: Composer, node: Boolean): Any? {
        closeGroup(composer, node)
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    /** The same as [readSlot]. */
    @JvmStatic
    fun rememberInNextGroup(key: Int, composer: Composer, node: Boolean): Any? = readSlot(key, composer, node)

    /** Closes the current group, opens one under [key] and tells whether [value] changed. */
    @JvmStatic
    fun changedInNewGroup(key: Int, value: Any?, composer: Composer, node: Boolean): Boolean {
        closeGroup(composer, node)
        composer.startReplaceGroup(key)
        return composer.changedInstance(value)
    }

    /** The same as [changedInNewGroup]. */
    @JvmStatic
    fun applyToggleAndLoadAlt(key: Int, value: Any?, composer: Composer, node: Boolean): Boolean =
        changedInNewGroup(key, value, composer, node)

    /**
     * Closes the current group, opens a replaceable one under [key] and returns the view model
     * store owner of the composition.
     */
    @JvmStatic
    fun currentViewModelStoreOwner(composer: Composer, node: Boolean, key: Int, current: Composer): ViewModelStoreOwner? {
        closeGroup(composer, node)
        composer.startReplaceableGroup(key)
        return ComposeBridge.currentViewModelStoreOwner(current, 6)
    }

    /** Looks up the text of [name] and then opens a group under [key]. */
    @JvmStatic
    fun m(key: Int, resolver: LabelResolver, name: String, composer: Composer): String {
        val label = resolver.getString(Keys.of(name))
        composer.startReplaceGroup(key)
        return label
    }

    /** The same as [m]. */
    @JvmStatic
    fun formatLabel(key: Int, resolver: LabelResolver, name: String, composer: Composer): String =
        m(key, resolver, name, composer)

    /** The text of [name]. */
    @JvmStatic
    fun formatLabel(resolver: LabelResolver, name: String): String = resolver.getString(Keys.of(name))

    /** The text of [name], one element for each of its lines. */
    @JvmStatic
    fun splitLines(name: String): List<String> = ResourceStrings.getString(Keys.of(name)).lines()

    /** [prefix] followed by [value]. */
    @JvmStatic
    fun concat(value: Int, prefix: String): String = prefix + value

    /** Shifts [value] by [origin], scales it and adds [offset]: (value - origin) * scale + offset. */
    @JvmStatic
    fun lerpScaled(value: Float, origin: Float, scale: Float, offset: Float): Float = (value - origin) * scale + offset

    /** Creates the singleton factory of [definition] and indexes it in [module]. */
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun <T> registerSingle(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> {
        val factory = SingleInstanceFactory(definition)
        module.indexPrimaryType(factory)
        return factory
    }

    /** The same as [registerSingle]. */
    @JvmStatic
    fun <T> createMeasurable(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> =
        registerSingle(definition, module)

    /**
     * The back action of a screen: [onBack] runs on the top bar's back icon and on system back.
     * [closeIcon] and [defaults] are the caller's flags and do not change the action.
     */
    @JvmStatic
    fun createEntry(
        closeIcon: Boolean = false,
        onBack: () -> Any?,
        contentDescription: String? = null,
        defaults: Int = 0
    ): BackHandlerState = BackHandlerState({ onBack() }, contentDescription)

    /** Closes the current group and builds the back action, as [createEntry] does. */
    @JvmStatic
    fun createEntry(composer: Composer, node: Boolean, onBack: () -> Any?, contentDescription: String?, defaults: Int): BackHandlerState {
        closeGroup(composer, node)
        return createEntry(false, onBack, contentDescription, defaults)
    }

    /** The same as the [createEntry] that takes a composer. */
    @JvmStatic
    fun f(composer: Composer, node: Boolean, onBack: () -> Any?, contentDescription: String?, defaults: Int): BackHandlerState =
        createEntry(composer, node, onBack, contentDescription, defaults)

    /** The same as the [createEntry] that takes a composer. */
    @JvmStatic
    fun navigationIcon(composer: Composer, node: Boolean, onBack: () -> Any?, contentDescription: String?, defaults: Int): BackHandlerState =
        createEntry(composer, node, onBack, contentDescription, defaults)

    /**
     * Closes the caller's replaceable group (a node when [node] is set) and gives the switch of a
     * settings card: on when [checked], usable when [enabled], [onToggle] taking a new value.
     */
    @JvmStatic
    fun createPanel(composer: Composer, node: Boolean, checked: Boolean, enabled: Boolean, onToggle: (Boolean) -> Unit): Za.ToggleControl {
        if (node) composer.endNode() else composer.endReplaceableGroup()
        return Za.ToggleControl(enabled, checked, onToggle)
    }

    /** The same as [createPanel] (the short name that hand-compiled screens call). */
    @JvmStatic
    fun g(composer: Composer, node: Boolean, checked: Boolean, enabled: Boolean, onToggle: (Boolean) -> Unit): Za.ToggleControl =
        createPanel(composer, node, checked, enabled, onToggle)
}

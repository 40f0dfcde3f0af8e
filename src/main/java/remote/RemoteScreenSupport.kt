@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package remote

import adapters.ComposeBridge
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.actions2.ActionViewModel
import app.api.Keys
import app.api.TextKey
import app.appliance.model.ApplianceType
import app.capabilities.EcpCapabilitiesStepProgramOptionBase
import app.connectivity2.ResourceStrings
import app.di10.ScopeRegistry
import app.tabs.OnDehumSettingsChanged
import app.task.TaskItem
import app.task3.DehumTaskProperties
import app.ui11.AppText
import componentvalue.EcpApplianceComponent
import navigation.backNavigationIcon
import options.ApplianceOption2
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope
import scaffold.AppScaffold
import theme.AppTheme
import theme.LocalColors
import theme.ThemeColors
import theme.ThemeDimensions
import theme.ThemeTypography
import wellbeing.AirMode
import wellbeing.ApplianceMode2
import wellbeing.WellbeingDehumidifier
import wellbeing.WellbeingSettingKey
import java.util.Collections
import java.util.WeakHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * What remote/RemoteScreens.kt (the dehumidifier task's fan speed, mode and function screens, the
 * feed's empty state and the star rating bar, in hand-compiled Compose form) names and the tree
 * held nowhere: its restart and click lambdas, the theme values it reads, the option list screen
 * and the task and dehumidifier reads under the names it gives them.
 */

// ---- Settings and task reads ----

/**
 * The definition of a setting that the appliance reports: its component, whose name labels the
 * setting's value component (remote.toSettingItem).
 */
fun ApplianceOption2.definition(): EcpApplianceComponent = component

/** The task's appliance-specific settings (the name the remote screens give [TaskItem.properties]). */
val TaskItem.state: Any? get() = properties

/** The task's appliance (the name the remote screens give [TaskItem.appliance]). */
val TaskItem.device: Any? get() = appliance

/** The task's fan speed (the name the remote screens give [DehumTaskProperties.fanSpeedSetting]). */
val DehumTaskProperties.fanSpeed: ApplianceMode2 get() = fanSpeedSetting

/** The task's function (the name the remote screens give [DehumTaskProperties.function]); null when none is set. */
val DehumTaskProperties.airMode: AirMode? get() = function

/** The note the fan speed list shows under this mode (its fan speed description), or null. */
fun AirMode.placeholderText(): TextKey? = fanSpeedDescriptionKey

/** The option keys that the appliance's capability [key] offers and does not mark disabled, in order. */
private fun WellbeingDehumidifier.offeredOptions(key: WellbeingSettingKey): List<String> =
    (capabilities.getComponentState(key) as? EcpCapabilitiesStepProgramOptionBase)
        ?.options
        ?.filter { it.value.disabled != true }
        ?.keys
        ?.toList()
        .orEmpty()

/** The fan speeds the appliance offers (its fan speed capability's options). */
val WellbeingDehumidifier.fanSpeeds: List<ApplianceMode2>
    get() = offeredOptions(WellbeingSettingKey.FanSpeedSetting)
        .map { ApplianceMode2.fromQuotedName(it) }
        .filter { it != ApplianceMode2.NotSet }
        .distinct()

/** Every mode the appliance offers (its mode capability's options, read for its product line). */
val WellbeingDehumidifier.allModes: List<AirMode>
    get() = offeredOptions(WellbeingSettingKey.Mode)
        .map { AirMode.parseModeFallback(it, false, calneTec?.productLine) }
        .filter { it != AirMode.NotSet }
        .distinct()

/** The modes the appliance shows (see [allModes]). */
val WellbeingDehumidifier.modes: List<AirMode> get() = allModes

/** The modes of a Yushan appliance whose task has no function yet: those of the Complete function. */
val WellbeingDehumidifier.fallbackModes: List<AirMode>
    get() = ModeRepository.availableModes(allModes, AirMode.Complete, emptyList())

/** The kind of appliance whose function list the status screen shows (its type). */
val WellbeingDehumidifier.programKind: ApplianceType get() = type

// ---- Options ----

/** One entry of an option list: the [value] it selects and the key of its label. */
data class RemoteOption(val value: Any?, val titleKey: TextKey)

/** The fan speed [speed] as an option of the fan speed list (labelled with the speed's label). */
fun FanSpeed.Companion.toOption(speed: ApplianceMode2): RemoteOption = RemoteOption(speed, speed.getLabel())

/** The option lists and titles of the remote screens. */
object RemoteOptions {
    /** The fan speed options of a product line ([modelCode]): every offered speed, in order. */
    fun fanSpeedOptions(modelCode: String?, options: List<RemoteOption>): List<RemoteOption> = options

    /** The title of the function list of an appliance of kind [kind]. */
    fun title(kind: ApplianceType): TextKey = Keys.textKey("Function_Header")
}

/** The modes that a dehumidifier's function allows. */
class ModeRepository {
    companion object {
        /**
         * The [modes] under [function], less [excluded]: the smart mode takes the variant that
         * pairs with the function (SmartForComplete with Complete, Smart with any other), as the
         * task update does.
         */
        fun availableModes(modes: List<AirMode>, function: AirMode, excluded: List<AirMode>): List<AirMode> =
            modes.map {
                when {
                    function == AirMode.Complete && it == AirMode.Smart -> AirMode.SmartForComplete
                    function != AirMode.Complete && it == AirMode.SmartForComplete -> AirMode.Smart
                    else -> it
                }
            }.distinct().filterNot { it in excluded }
    }
}

/** The value an option list entry selects ([RemoteOption.value], or the entry itself). */
private fun optionValue(item: Any?): Any? = if (item is RemoteOption) item.value else item

/** The label key of an option list entry. */
private fun optionLabel(item: Any?): TextKey? = when (item) {
    is RemoteOption -> item.titleKey
    is AirMode -> item.titleKey
    is ApplianceMode2 -> item.getLabel()
    else -> null
}

/**
 * A screen that picks one of [items] under [title], with [note] above the list when there is
 * one: one row per entry, the one whose value is [selected] marked; picking a row hands its value
 * to [onItemClick], the back icon runs [onNavBack]. (Java callers in compiled form reach it
 * through [OptionScreens].)
 */
@Composable
fun RemoteOptionListScreen(
    title: TextKey,
    items: List<*>,
    selected: Any?,
    note: TextKey?,
    onNavBack: () -> Unit,
    onItemClick: (Any?) -> Unit,
) {
    AppScaffold(
        title = ResourceStrings.getString(title),
        navigationIcon = backNavigationIcon(onNavBack),
    ) {
        Column(modifier = Modifier.fillMaxWidth().selectableGroup()) {
            if (note != null) {
                AppText(text = ResourceStrings.getString(note), style = AppTheme.typography.body)
            }
            items.forEach { item ->
                val value = optionValue(item)
                val isSelected = value == selected
                Row(
                    modifier = Modifier.fillMaxWidth().selectable(
                        selected = isSelected,
                        role = Role.RadioButton,
                        onClick = { onItemClick(value) },
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = isSelected, onClick = null)
                    val label = optionLabel(item)
                    AppText(
                        text = if (label != null) ResourceStrings.getString(label) else item.toString(),
                        style = AppTheme.typography.body,
                    )
                }
            }
        }
    }
}

// ---- Theme values ----

/** The theme values the remote screens read: spacing and typography ([theme]) and colours. */
object Dimens {
    val theme: RemoteTheme = RemoteTheme

    /** The colours of the current composition (LocalColors). */
    fun colors(composer: Composer): RemoteColors = RemoteColors(composer.consume(LocalColors))
}

/** The app theme's spacing and typography. */
object RemoteTheme {
    val spacing: Spacing = Spacing(AppTheme.spacing)
    val typography: Typography = Typography(AppTheme.typography)
}

/** The theme's spacings in dp, as plain numbers. */
class Spacing(private val dimensions: ThemeDimensions) {
    fun itemSpacing(): Float = dimensions.itemSpacing().value
    fun horizontalPadding(): Float = dimensions.horizontalPadding().value
    fun verticalPadding(): Float = dimensions.verticalPadding().value
}

/** The theme's text styles. */
class Typography(private val typography: ThemeTypography) {
    fun headline(): TextStyle = typography.headline()
    fun body(): TextStyle = typography.body()
}

/** The theme's colours: text colours packed as the compiled Text call takes them. */
class RemoteColors(private val colors: ThemeColors) {
    /** The colour of a star that is not reached by the rating. */
    fun starInactive(): Color = colors.iconInactive()
    fun textPrimary(): Long = colors.textPrimary().value.toLong()
    fun textSecondary(): Long = colors.textSecondary().value.toLong()
}

// ---- Koin ----

/** The running Koin container, as the remote screens reach it. */
object DependencyContext {
    fun container(): DependencyContainer = DependencyContainer(GlobalContext.get())
}

/** A Koin container with its scope registry (whose root scope holds the app's definitions). */
class DependencyContainer(val koin: Koin) {
    val scopeRegistry: ScopeRegistry get() = ScopeRegistry(koin)
}

// ---- Compose helpers in compiled form ----

object ComposeHelpers {
    /** A new interaction source, stored as the composer's remembered value at the current slot. */
    fun rememberInteractionSource(composer: Composer): MutableInteractionSource =
        MutableInteractionSource().also { composer.updateRememberedValue(it) }

    /**
     * The Koin scope of the current composition, read inside two replace groups ([outerKey],
     * [innerKey]) that the caller closes.
     */
    fun injectionScope(composer: Composer, outerKey: Int, innerComposer: Composer, innerKey: Int): Scope {
        composer.startReplaceGroup(outerKey)
        innerComposer.startReplaceGroup(innerKey)
        return ComposeBridge.currentKoinScope(innerComposer, 0)
    }
}

object PointerInputs {
    /**
     * [modifier] with a pointer input handler keyed by [key]; [block] is a suspend handler in
     * compiled form (the input scope and a continuation).
     */
    fun pointerInput(modifier: Modifier, key: Any?, block: (Any?, Any?) -> Any?): Modifier =
        modifier.pointerInput(key) {
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> block(this, continuation) }
        }
}

object FeedLayout {
    /** A scroll state remembered in the composition. */
    fun scrollState(composer: Composer): ScrollState = ComposeBridge.rememberScrollState(0, composer, 0, 0)

    /** [modifier] scrolling vertically with [state]. */
    fun scrollable(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
}

object Images {
    /** [painter] drawn [sizeDp] dp square, tinted with [colorFilter]. */
    fun image(
        modifier: Modifier,
        sizeDp: Int,
        painter: Painter,
        contentDescription: String?,
        colorFilter: ColorFilter?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        ComposeBridge.Image(
            painter, contentDescription, modifier.size(sizeDp.dp), Alignment.Center, ContentScale.Fit, 1f,
            colorFilter, composer, 0, 0,
        )
    }
}

private val updateBlocks: MutableMap<ScopeUpdateScope, Function2<*, *, *>> =
    Collections.synchronizedMap(WeakHashMap())

/**
 * The block that recomposes this scope: setting it registers it with [ScopeUpdateScope.updateScope]
 * (it is called with the composer and the changed flags); reading it gives the block last set.
 */
var ScopeUpdateScope.updateBlock: Function2<*, *, *>?
    get() = updateBlocks[this]
    set(value) {
        if (value == null) return
        updateBlocks[this] = value
        @Suppress("UNCHECKED_CAST")
        updateScope(value as (Composer, Int) -> Unit)
    }

// ---- Lambdas ----

/**
 * The restart of the dehumidifier task screens, told apart by [kind]: 6, 8 and 9 recompose
 * [modeScreen], 10, 11 and 12 [fanSpeedScreen], 7, 13 and 14 [statusScreen], each with the task
 * and back action it was first called with.
 */
class ScreenRestart(
    private val task: TaskItem?,
    private val onNavBack: () -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            6, 8, 9 -> modeScreen(task, onNavBack, composer, changed or 1)
            10, 11, 12 -> fanSpeedScreen(task, onNavBack, composer, changed or 1)
            else -> statusScreen(task, onNavBack, composer, changed or 1)
        }
    }
}

/**
 * The restart of the feed's empty state, told apart by [kind]: 27 recomposes [feedContent], 28
 * [emptyFeedAnimation], 29 [emptyStateText].
 */
class ComposableRestart(private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            27 -> feedContent(changed or 1, composer)
            28 -> emptyFeedAnimation(changed or 1, composer)
            else -> emptyStateText(changed or 1, composer)
        }
    }
}

/**
 * A click on an entry of a dehumidifier task's list, told apart by [kind]: 13 sets the task's fan
 * speed, 12 its mode, 11 its function, through the store's dehumidifier settings change. Nothing
 * happens without a task.
 */
class RemoteItemClick(
    private val viewModel: ActionViewModel,
    private val task: TaskItem?,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val taskId = task?.uniqueId ?: return
        val change = when (kind) {
            13 -> OnDehumSettingsChanged(taskId, fanSpeedSetting = value as ApplianceMode2)
            12 -> OnDehumSettingsChanged(taskId, mode = value as AirMode)
            else -> OnDehumSettingsChanged(taskId, function = value as AirMode)
        }
        viewModel.dispatch(change)
    }
}

/**
 * The rating bar's sync effect (a suspend block in compiled form): sets the displayed [rating] to
 * [value], the rating the caller passed.
 */
class RatingSync(
    private val rating: MutableIntState,
    private val value: Int,
    private val completion: Continuation<*>?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        rating.intValue = value
        return Unit
    }
}

/**
 * The rating bar's drag handler (a suspend pointer input block in compiled form): dragging along
 * the row sets the rating to the star under the pointer ([starSize] dp stars 8 dp apart, 1 to
 * [starCount]) and reports each new rating to [onRatingChanged].
 */
class RatingDrag(
    private val onRatingChanged: (Int) -> Unit,
    private val rating: MutableIntState,
    private val starSize: Int,
    private val starCount: Int,
    private val completion: Continuation<*>?,
) : (Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        val block: suspend PointerInputScope.() -> Unit = {
            val step = starSize.dp.toPx() + 8.dp.toPx()
            detectHorizontalDragGestures { change, _ ->
                val star = ((change.position.x / step).toInt() + 1).coerceIn(1, starCount)
                if (rating.intValue != star) {
                    rating.intValue = star
                    onRatingChanged(star)
                }
                change.consume()
            }
        }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(receiver as PointerInputScope, continuation as Continuation<Unit>)
    }
}

/** A click on star [number] of the rating bar: sets the displayed [rating] and reports it (kind [kind]: 8). */
class StarClick(
    private val onRatingChanged: (Int) -> Unit,
    private val number: Int,
    private val rating: MutableIntState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        rating.intValue = number
        onRatingChanged(number)
    }
}

/**
 * The semantics block of the feed's empty state (kind 18): the column merges its texts
 * (mergeDescendants) and sets nothing more.
 */
class SemanticsLambda(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
    }
}

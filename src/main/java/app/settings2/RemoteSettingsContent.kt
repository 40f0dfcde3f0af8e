/*
 * Holds two composable bodies in one Function3, and the constructor used picks between them. The
 * constructor taking a FanMode builds kind 0, a single air-quality-light toggle row whose checked
 * value comes from a shared ObjectRef. The constructor taking ItemListData builds kind 1. Kind 1
 * reads the settings state, remembers four item callbacks bound to the view model, and hands them
 * with the items to ItemListSection.render.
 */
package app.settings2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.actions2.ActionViewModel
import app.api.Keys
import app.flow.CommandChannel
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.data.ItemListData
import app.ui.actions.ActionHandler
import app.itemactions.ItemAction
import app.itemevents.ItemEventHandler
import app.progress.MaterialTheme as ContentColor
import app.settingslist.ItemListSection
import app.state.SettingsState
import app.toggle.ToggleState
import app.ui10.TaskComposables
import wellbeing.ApplianceValueItem
import wellbeing.FanMode
import kotlin.jvm.internal.Ref

internal class RemoteSettingsContent private constructor(
    private val kind: Int,
    private val source: Any?,
    private val enabled: Boolean,
    private val state: Any,
    private val callback: ActionViewModel,
    private val viewState: Any,
) : Function3<Any, Composer, Int, Unit> {
    constructor(
        source: ItemListData,
        enabled: Boolean,
        state: CommandChannel,
        callback: ActionViewModel,
        viewState: State<*>,
    ) : this(1, source, enabled, state, callback, viewState)

    constructor(
        source: FanMode?,
        labelResolver: LabelResolver,
        state: Ref.ObjectRef<*>,
        enabled: Boolean,
        callback: ActionViewModel,
        viewState: ApplianceValueItem,
    ) : this(0, source, enabled, state, callback, viewState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any, composer: Composer, i: Int) {
        when (kind) {
            0 -> {
                // Only FanMode.Auto picks the Smart body text; any other mode, or a null source,
                // gets the general body text.
                val bodyKey = if ((source as FanMode?) == FanMode.Auto) Keys.keyOf("Remote_AirQualityLight_Smart")
                else Keys.keyOf("Remote_AirQualityLight_Body")
                val modifier = Modifier.padding(top = 16.dp).testTag("Air purifier air quality light toggle")
                val title = ResourceStrings.getString2(Keys.keyOf("Remote_AirQualityLight_Header"))
                val subtitle = ResourceStrings.getString2(bodyKey)
                val checkedRef = state as Ref.ObjectRef<*>
                // A null element reads as unchecked; a non-Boolean element throws
                // ClassCastException.
                val isChecked = (checkedRef.element as Boolean?) ?: false
                // The handler receives the ref itself rather than the isChecked snapshot.
                val onCheckedChange = ActionHandler(callback, viewState as ApplianceValueItem, checkedRef, 15)
                TaskComposables.renderRow(
                    modifier,
                    title,
                    subtitle,
                    ContentColor.OnSurface,
                    ToggleState(isChecked, enabled, onCheckedChange),
                    null,
                    null,
                    null,
                    false,
                    composer,
                    3072,
                    480,
                )
            }
            else -> {
                // Masking with 0x11 keeps bits 0 and 4. A result of 16 with a skipping composer
                // skips the whole group, so i = 0x10 may skip, while i = 0x11 gives 17 and always
                // recomposes.
                if ((i and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The list is interactive only while details.status.isActive is false; a state
                    // value that is not a SettingsState throws ClassCastException.
                    val isInteractive = !((viewState as State<*>).value as SettingsState).details.status.isActive
                    val items = (source as ItemListData).items
                    // Each of the four groups follows the same pattern. The remembered callback is
                    // rebuilt only when the callback instance changed or nothing is stored yet
                    // (Composer.Empty). Otherwise the same object is reused across recompositions.
                    // Each group has its own fixed key, so the four remembered slots stay apart.
                    composer.startReplaceGroup(557613065)
                    val actionChanged = composer.changedInstance(callback)
                    var onItemAction: Any? = composer.rememberedValue()
                    if (actionChanged || onItemAction === Composer.Empty) {
                        onItemAction = ItemAction(callback, 6)
                        composer.updateRememberedValue(onItemAction)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(557619447)
                    val secondaryActionChanged = composer.changedInstance(callback)
                    var onItemSecondaryAction: Any? = composer.rememberedValue()
                    if (secondaryActionChanged || onItemSecondaryAction === Composer.Empty) {
                        onItemSecondaryAction = ItemAction(callback, 7)
                        composer.updateRememberedValue(onItemSecondaryAction)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(557622477)
                    val eventChanged = composer.changedInstance(callback)
                    var onItemEvent: Any? = composer.rememberedValue()
                    if (eventChanged || onItemEvent === Composer.Empty) {
                        onItemEvent = ItemEventHandler(callback, 0)
                        composer.updateRememberedValue(onItemEvent)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(557632156)
                    val secondaryEventChanged = composer.changedInstance(callback)
                    var onItemSecondaryEvent: Any? = composer.rememberedValue()
                    if (secondaryEventChanged || onItemSecondaryEvent === Composer.Empty) {
                        onItemSecondaryEvent = ItemEventHandler(callback, 1)
                        composer.updateRememberedValue(onItemSecondaryEvent)
                    }
                    composer.endReplaceGroup()
                    // The remembered values are cast to the function types render takes:
                    // ItemAction is used as a one-argument function and ItemEventHandler as a
                    // two-argument one.
                    ItemListSection.render(
                        isInteractive,
                        items,
                        enabled,
                        state as CommandChannel,
                        onItemAction as Function1<Any?, Unit>,
                        onItemSecondaryAction as Function1<Any?, Unit>,
                        onItemEvent as Function2<Any?, Any?, Unit>,
                        onItemSecondaryEvent as Function2<Any?, Any?, Unit>,
                        composer,
                        0,
                    )
                }
            }
        }
    }
}

/*
 * Renders one of three composables chosen by variant. Every field is typed Any? and is cast to
 * whatever that branch needs. Variant 0 shows cleaning history details, variant 1 shows a tagged
 * phone input built on the receiver modifier, and any other value shows an air quality light
 * switch row. The seven-argument constructor builds that switch case by fixing variant to 2, so
 * what each field means depends entirely on the stored variant.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.api.Keys
import cleaning.CleaningSettings
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.history.HistoryEntry
import app.map.MapState
import app.rvc.RvcCleaningRecord
import app.state.ScreenUiState
import app.style.RowStyle
import app.toggle.ToggleState
import app.ui10.ApplianceScreens
import app.ui.screens.PhoneInputFields as PhoneInputComposables
import app.ui10.TaskComposables
import app.ui9.DispatchLambda2 as DispatchLambda
import wellbeing.ApplianceValueItem
import wellbeing.EnableState
import wellbeing.FanMode
import app.wellbeing.RvcHistorySelection
import kotlin.jvm.internal.Ref

class SwitchContent(
    val mode: Any?,
    val status: Any?,
    val state: Any?,
    val content: Any?,
    val callback: Any?,
    val holder: Any?,
    val variant: Int,
) : Function3<Any?, Composer, Int, Unit> {
    constructor(
        mode: FanMode,
        labelResolver: LabelResolver,
        status: EnableState,
        state: Ref.ObjectRef<*>,
        content: RowStyle,
        callback: Function2<*, *, *>,
        holder: ApplianceValueItem,
    ) : this(mode, status, state, content, callback, holder, 2)

    override fun invoke(receiver: Any?, composer: Composer, changed: Int): Unit {
        when (this.variant) {
            0 -> {
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The selection may be null, in which case a null midasCleaning is passed on.
                    val selection = this.callback as RvcHistorySelection?
                    val midasCleaning = selection?.midasCleaning
                    // Reading the State value here ties this body to changes in that screen state,
                    // which supplies the room layout.
                    val roomLayout = ((this.holder as State<*>).value as ScreenUiState).roomLayout
                    val record = this.mode as RvcCleaningRecord
                    val mapState = this.state as MapState
                    ApplianceScreens.HistoryCleaningDetails(record, this.status as HistoryEntry, mapState, this.content as CleaningSettings, midasCleaning, roomLayout, composer, 0)
                }
            }
            1 -> {
                val modifier = receiver as Modifier
                // Mark the modifier as changed or static before deciding whether to skip.
                var dirty = changed
                // When the caller has not marked the modifier, its change is checked here. For
                // example, changed 16 with an unchanged modifier gives dirty 18, and 18 masked
                // with 0x13 is 18, so the body may skip. A changed modifier gives 20, which masks
                // to 16, so the body recomposes.
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.changed(modifier)) 4 else 2)
                }
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val taggedModifier = modifier.testTag("EditPhoneNumberView phone input")
                    PhoneInputComposables.PhoneInput(taggedModifier, this.mode as String, this.status as String, this.state as String,
                        false, null, true, null, this.content as Function1<*, *>, this.callback as Function1<*, *>,
                        this.holder as Function1<*, *>, composer, 1572864, 0)
                }
            }
            else -> {
                val fanMode = FanMode.Auto
                // Auto mode picks the smart text key, and every other mode picks the body key.
                val textKey = if ((this.mode as FanMode) == fanMode) Keys.key("Remote_AirQualityLight_Smart") else Keys.key("Remote_AirQualityLight_Body")
                val modifier = Modifier.padding(top = 16.dp).testTag("Air purifier air quality light toggle")
                val header = ResourceStrings.getString2(Keys.key("Remote_AirQualityLight_Header"))
                val body = ResourceStrings.getString2(textKey)
                // The switch is interactive only when the status is EnableState.Enabled.
                val enabled = (this.status as EnableState) == EnableState.Enabled
                val ref = this.state as Ref.ObjectRef<*>
                // The ref must hold a non-null Boolean, or this line throws. The same ref is then
                // handed to the dispatch lambda along with the callback and holder.
                val checked = ref.element!! as Boolean
                val toggle = ToggleState(checked, enabled, DispatchLambda(this.callback as Function2<*, *, *>, this.holder as ApplianceValueItem, ref, 12))
                TaskComposables.SwitchRow(modifier, header, body, this.content as RowStyle, toggle, null, null, null, false, composer, 0, 480)
            }
        }
        return Unit
    }
}

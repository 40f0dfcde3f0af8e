package app.screens2

import app.appliance21.OvenCavityBottomViewState
import app.appliance21.OvenExpandedBottomViewState
import app.connectivity2.LabelResolver
import app.api.TextKey
import app.brightness.OnOffState

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/**
 * A serializer that already accepts null is cast rather than wrapped, which avoids nesting one
 * nullable wrapper in another.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> KSerializer<T>.makeNullable(): KSerializer<T?> =
    if (descriptor.isNullable) this as KSerializer<T?> else nullable

/**
 * The serializer helpers that the generated entity serializers call by this class name
 * (`CheckoutScreens2.makeNullable(serializer)`). The screens of the same name are the top-level
 * composables of CheckoutScreens2.kt.
 */
object CheckoutScreens2 {
    /**
     * The self-clean setting as ComposeCallBridge (kind 4) calls it, with its on/off state: back ([onNavBack]), its
     * title and a switch whose new value goes to [onSelfCleanChange] while [isEnabled].
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun SelfCleanSection(
        modifier: androidx.compose.ui.Modifier,
        screenType: app.navigation4.ScreenType,
        isEnabled: Boolean,
        state: OnOffState,
        onNavBack: () -> Unit,
        onSelfCleanChange: (Boolean) -> Unit,
    ) {
        androidx.compose.foundation.layout.Column(modifier) {
            androidx.compose.material3.TextButton(onClick = onNavBack) { androidx.compose.material3.Text("←") }
            androidx.compose.material3.Text(LabelResolver().getString(TextKey("SelfClean_Title")))
            androidx.compose.material3.Switch(checked = state == OnOffState.ON, onCheckedChange = onSelfCleanChange, enabled = isEnabled)
        }
    }

    /**
     * The cavity card as DispatchLambda (branch 6) calls it, from the oven's bottom bar state: the cavity's name and,
     * as its state says, its start or stop button ([onStartClick], [onStopClick]) and delayed start
     * ([onDelayedStartClick]), enabled while [isEnabled] and the state's buttons are.
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun CavityPositionCard(
        labels: LabelResolver,
        cavityPosition: appliance.oven.CavityPosition,
        viewState: OvenExpandedBottomViewState,
        isEnabled: Boolean,
        onStartClick: () -> Unit,
        onStopClick: () -> Unit,
        onDelayedStartClick: () -> Unit,
    ) {
        val state = viewState.cavityStates[cavityPosition] ?: OvenCavityBottomViewState()
        val enabled = isEnabled && state.areButtonsEnabled
        androidx.compose.foundation.layout.Column {
            androidx.compose.material3.Text(cavityPosition.name)
            when (state.startStopButtonState.name) {
                "START" -> androidx.compose.material3.Button(onClick = onStartClick, enabled = enabled) { androidx.compose.material3.Text("▶") }
                "STOP" -> androidx.compose.material3.Button(onClick = onStopClick, enabled = enabled) { androidx.compose.material3.Text("■") }
            }
            if (state.isDelayedStartButtonVisible) androidx.compose.material3.TextButton(onClick = onDelayedStartClick, enabled = enabled) { androidx.compose.material3.Text("⏱") }
        }
    }

    /** [serializer] made to accept null, see [KSerializer.makeNullable]. */
    @JvmStatic
    fun <T : Any> makeNullable(serializer: KSerializer<T>): KSerializer<T?> = serializer.makeNullable()

    /** The nullable form of [serializer], as kotlinx `serializer.nullable` builds it. */
    @JvmStatic
    fun <T : Any> nullable(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
}

package sliderinput

import androidx.compose.runtime.MutableState
import kotlin.math.abs
import slider.SliderStep

/**
 * A slider's move (app/device/ui/ApplianceComposable.kt, kind 4): the step of [steps] nearest to the slider's value
 * becomes the one [stepState] holds and, when it changed, goes to [onValueChange].
 */
class SliderChangeHandler(
    private val steps: List<*>,
    private val onValueChange: (Any?) -> Unit,
    private val stepState: MutableState<*>,
    private val kind: Int,
) : (Float) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Float) {
        val step = steps.filterIsInstance<SliderStep>().minByOrNull { abs(it.value - value) } ?: return
        if (step == stepState.value) return
        (stepState as MutableState<Any?>).value = step
        onValueChange(step)
    }
}

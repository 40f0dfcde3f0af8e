package app.di.lambdas

import app.calletec.CalleTecTemperaturePickerViewModel
import app.calletec.setCalleTecToggle

/**
 * Handlers that take a value, in the shape app.calletec.TemperatureScreenContent builds them
 * ([SemanticsBlock] reads another view model for its kind 10). Kind 10: the
 * food sensor's target temperature switch, flipped to the given value on the picker ([data]).
 */
class SemanticsBlock3(@JvmField val kind: Int, @JvmField val data: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            10 -> (data as CalleTecTemperaturePickerViewModel).setCalleTecToggle(value as Boolean)
        }
        return Unit
    }
}

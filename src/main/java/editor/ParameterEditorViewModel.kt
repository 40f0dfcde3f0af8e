/*
 * Declares one callback that receives a selected Parameter, for an editor to call.
 */
package editor

import parameters.Parameter

interface ParameterEditorViewModel {
    fun onParameterSelected(parameter: Parameter)
}

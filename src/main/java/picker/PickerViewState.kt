package picker

/**
 * What every value picker screen shows: the list of values as displayed, the one selected, and
 * whether a command is in progress. Each picker (oven temperature, power level ...) adds its own.
 */
abstract class PickerViewState {
    abstract val progress: Boolean
    abstract val selectedValue: String
    abstract val availableValuesFormatted: List<String>
}

package app.fan.control

import co.TimePickerOptions

/**
 * The state of the time editor: whether it is saving, its save and cancel labels, the selected
 * hour and minute, its four option lists and three selected indexes, the interval being edited
 * (its value and length in seconds), the picker options, the hour and minute labels, and whether
 * the interval changed.
 */
data class TimeEditorState(
    val saving: Boolean = false,
    val saveLabel: String = "",
    val cancelLabel: String = "",
    val selectedHour: Int = 0,
    val selectedMinute: Int = 0,
    val firstOptions: List<*> = emptyList<Any?>(),
    val secondOptions: List<*> = emptyList<Any?>(),
    val thirdOptions: List<*> = emptyList<Any?>(),
    val fourthOptions: List<*> = emptyList<Any?>(),
    val firstIndex: Int = 0,
    val secondIndex: Int = 0,
    val thirdIndex: Int = 0,
    val intervalValue: Any? = null,
    val intervalSeconds: Long = 0L,
    val pickerOptions: TimePickerOptions? = null,
    val hourLabel: String = "",
    val minuteLabel: String = "",
    val changed: Boolean = false,
) {
    companion object {
        /**
         * A copy of [state] with the given values, in the compiled form of a copy with defaults:
         * bit n of [mask] keeps the state's own value of the n-th field instead of the one given.
         */
        @JvmStatic
        fun copyOf(
            state: TimeEditorState,
            saving: Boolean, saveLabel: String, cancelLabel: String, selectedHour: Int, selectedMinute: Int,
            firstOptions: List<*>, secondOptions: List<*>, thirdOptions: List<*>, fourthOptions: List<*>,
            firstIndex: Int, secondIndex: Int, thirdIndex: Int, intervalValue: Any?, intervalSeconds: Long,
            pickerOptions: TimePickerOptions?, hourLabel: String, minuteLabel: String, changed: Boolean,
            mask: Int,
        ): TimeEditorState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return TimeEditorState(
                if (keep(0)) state.saving else saving,
                if (keep(1)) state.saveLabel else saveLabel,
                if (keep(2)) state.cancelLabel else cancelLabel,
                if (keep(3)) state.selectedHour else selectedHour,
                if (keep(4)) state.selectedMinute else selectedMinute,
                if (keep(5)) state.firstOptions else firstOptions,
                if (keep(6)) state.secondOptions else secondOptions,
                if (keep(7)) state.thirdOptions else thirdOptions,
                if (keep(8)) state.fourthOptions else fourthOptions,
                if (keep(9)) state.firstIndex else firstIndex,
                if (keep(10)) state.secondIndex else secondIndex,
                if (keep(11)) state.thirdIndex else thirdIndex,
                if (keep(12)) state.intervalValue else intervalValue,
                if (keep(13)) state.intervalSeconds else intervalSeconds,
                if (keep(14)) state.pickerOptions else pickerOptions,
                if (keep(15)) state.hourLabel else hourLabel,
                if (keep(16)) state.minuteLabel else minuteLabel,
                if (keep(17)) state.changed else changed,
            )
        }
    }
}

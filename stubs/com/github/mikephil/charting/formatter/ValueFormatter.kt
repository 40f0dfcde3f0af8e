// Stand-in, not app code: MPAndroidChart's ValueFormatter (the library is not served by Maven
// Central): the text an axis or a value shows for a number, by default the number itself.
package com.github.mikephil.charting.formatter

abstract class ValueFormatter {
    open fun getFormattedValue(value: Float): String = value.toString()
}

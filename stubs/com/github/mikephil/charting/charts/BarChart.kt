// Stand-in, not app code: MPAndroidChart's BarChart (the library is not served by Maven Central).
// A plain view with the library's constructors; the app only inflates and finds it.
package com.github.mikephil.charting.charts

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class BarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : View(context, attrs, defStyle)

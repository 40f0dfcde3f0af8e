package app.map.compose

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import java.io.Closeable

/**
 * The view a map keeps its compose views in so that they are attached (and can be measured and
 * drawn into bitmaps) without showing: it lays out and draws nothing.
 */
class ComposeViewContainer(context: Context) : ViewGroup(context) {
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) = Unit

    override fun dispatchDraw(canvas: Canvas) = Unit
}

/** A compose [view] held in [container]; closing it takes the view out again. */
class ComposeViewHandle(private val container: ViewGroup, private val view: View) : Closeable {
    override fun close() {
        container.removeView(view)
    }
}

/*
 * Sizes the preview surface inside an inflated view according to the scan target and records that
 * surface in viewState. The width comes from the whole display, not the view.
 */
package app.dispatch4

import app.R
import app.setup.ScanTarget
import android.content.res.Resources
import android.view.View
import androidx.compose.runtime.MutableState

class ViewSizer(val mode: Int, val sizeMode: ScanTarget, val horizontalPadding: Float,  val height: Float, val viewState: MutableState<View?>): (View)-> Unit {
    override fun invoke(it: View) {
        // viewState is set before sizing, so the !! reads below require R.id.previewSurface to be
        // found.
        val preview = it.findViewById<View>(R.id.previewSurface)
        viewState.value = preview

        // mode 2 uses only half of the screen width
        val measuredWidthPx = if(mode==2) Resources.getSystem().displayMetrics.widthPixels / 2 else Resources.getSystem().displayMetrics.widthPixels

        when (sizeMode) {
            ScanTarget.Plate -> {
                // Plate targets get a square of 65% of the padded width. For example, 1080 px with
                // 40 padding gives 1040 × 0.65 = 676 px per side.
                val imageSize = ((measuredWidthPx - horizontalPadding) * 0.65f).toInt()
                viewState.value!!.layoutParams.width = imageSize
                viewState.value!!.layoutParams.height = imageSize
            }
            ScanTarget.PlateWide -> {
                val imageSize = ((measuredWidthPx - horizontalPadding) * 0.65f).toInt()
                viewState.value!!.layoutParams.width = imageSize
                viewState.value!!.layoutParams.height = imageSize
            }
            ScanTarget.Vin -> {
                // Vin spans the padded width, with a height of half the unpadded width, e.g. 540
                // px for 1080.
                viewState.value!!.layoutParams.width = (measuredWidthPx - horizontalPadding).toInt()
                viewState.value!!.layoutParams.height = measuredWidthPx / 2
            }
            ScanTarget.Placard -> {
                viewState.value!!.layoutParams.width = (measuredWidthPx - horizontalPadding).toInt()
                // Placard takes the caller's height, truncated to an Int.
                viewState.value!!.layoutParams.height = height.toInt()
            }
        }
    }
}

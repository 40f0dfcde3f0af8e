package visibility

import app.product.ProductLine
import wellbeing.AirMode
import wellbeing.Visibility

/** Whether the remote control shows the mode choice of an air purifier. */
object RemoteModeVisibility {
    /**
     * The Yushan line chooses its mode through its function ([AirMode.Complete] or [AirMode.Dry]),
     * so it shows the mode choice only in those; other lines always show it.
     */
    fun modeVisibility(productId: String?, mode: AirMode): Visibility =
        if (productId == ProductLine.Yushan.id && mode != AirMode.Complete && mode != AirMode.Dry) Visibility.Invisible
        else Visibility.Visible
}

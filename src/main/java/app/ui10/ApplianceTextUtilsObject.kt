package app.ui10

import app.brightness.FanLevel
import app.connectivity2.LabelResolver

/** The appliance text helpers, for callers that name them through an object. */
object ApplianceTextUtils {
    /** The label of fan [speed]. */
    fun fanSpeedLabel(speed: FanLevel, languageService: LabelResolver, isSimpleMode: Boolean): String =
        speed.fanSpeedLabel(languageService, isSimpleMode)
}

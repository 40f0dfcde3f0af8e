package slider

/** One step of a stepped slider (app/device/ui/ApplianceComposable.kt): its [value] on the track and its [label]. */
data class SliderStep(val value: Float, val label: String)

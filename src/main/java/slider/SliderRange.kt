package slider

/** A slider's value between its ends, with the stops between them (the app's [app.slider.SliderRange]). */
typealias SliderRange = app.slider.SliderRange

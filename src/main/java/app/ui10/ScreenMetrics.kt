package app.ui10

/** The measures of the screen a layout is drawn on: its density (pixels per dp). */
interface ScreenMetrics {
    val density: Float
}

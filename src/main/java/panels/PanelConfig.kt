package panels

/** A panel's set-up as hand-compiled screens build it (app/device/ui/ApplianceComposable.kt): its [style]. */
class PanelConfig(val style: PanelStyle)

/** The panel style those screens use where they name none: the default fill. */
val DefaultPanelStyle: PanelStyle = PanelStyle()

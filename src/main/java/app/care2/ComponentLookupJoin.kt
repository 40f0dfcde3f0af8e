package app.care2

import app.alerts.ComponentLookup
import app.alerts.ReportComponent

/** The reported [components] as one text: each component's name and value (`name=value`), comma-separated, in order. */
fun ComponentLookup.join(components: List<*>): String =
    components.filterIsInstance<ReportComponent>().joinToString(",") { "${it.label()}=${it.payload}" }

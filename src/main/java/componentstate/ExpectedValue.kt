package componentstate

import app.alerts.StringComponent

/** The state a command expects the appliance to report once applied: the component [name] with [value]. */
fun ExpectedValue(name: String, value: String): StringComponent = StringComponent(name, value)

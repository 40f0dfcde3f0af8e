package app.alerts

/** The reported component named [name] among the parsed [components]; null when it is not there. */
fun findComponent(name: String, components: List<Any>): ReportComponent? =
    components.firstOrNull { it is ReportComponent && it.label() == name } as ReportComponent?

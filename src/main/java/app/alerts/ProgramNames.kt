package app.alerts

/**
 * The program that the reported [components] name, as text; an empty name when they report no
 * program (the form the appliance controller builds its program options from).
 */
fun findProgramName(components: List<ReportComponent>): String =
    ComponentLookup.findProgramName(components) ?: ""

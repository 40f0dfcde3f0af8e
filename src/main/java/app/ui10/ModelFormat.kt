package app.ui10

/**
 * The product number code of a module model, as the shared provisioning logs name an appliance
 * (app/diagnostics/logs/LogSharer): the same lookup as ContainerWriter.format, which the ECP
 * get-info replies use for the same identity.
 */
fun String.formatModel(): String = ContainerWriter.format(this)

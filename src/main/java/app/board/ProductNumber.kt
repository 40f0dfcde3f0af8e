package app.board

/** The product number of an appliance being set up: its [pnc], with its [mnl] and [nmc] where it reports them. */
data class ProductNumber(
    val pnc: String,
    val mnl: String?,
    val nmc: String?,
)

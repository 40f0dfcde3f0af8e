package tracking

/** The live view's view model: the appliance it shows. */
interface LiveViewViewModel {
    val appliance: LiveViewAppliance
}

/** The appliance of a live view: its code. */
fun interface LiveViewAppliance {
    fun code(): String
}

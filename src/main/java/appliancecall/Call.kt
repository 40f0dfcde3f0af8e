package appliancecall

/** The appliance model a provisioning call is made for, where it needs its own call (the Verbier). */
enum class Call {
    VERBIER,
}

package nt

/** Whether a routine step switches the appliance on or off; NotSet while it says neither. */
enum class RequestModel {
    NotSet,
    Off,
    On,
}

package app.provisioning.entity

/**
 * The provider an appliance is enrolled with, by [name].
 */
data class EnrolmentProvider(val name: String?)

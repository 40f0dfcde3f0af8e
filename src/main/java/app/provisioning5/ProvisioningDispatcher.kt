package app.provisioning5

/**
 * Seen only as a type (of a parameter, a field, a cast or a check) where the program names it; it
 * declares nothing of its own.
 */
class ProvisioningDispatcher

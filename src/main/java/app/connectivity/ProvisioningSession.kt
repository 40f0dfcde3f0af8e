/*
 * Declares a class with no state and no methods of its own.
 */
package app.connectivity

class ProvisioningSession

/*
 * An empty class with a no-argument constructor and no other members.
 */
package app.connectivity

class ProvisioningClient

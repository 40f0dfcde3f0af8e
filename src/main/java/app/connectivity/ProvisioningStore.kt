/*
 * An empty class; instances hold no data and expose no operations.
 */
package app.connectivity

class ProvisioningStore

/*
 * An empty class: instances carry no state and offer no behaviour.
 */
package app.connectivity

class ConnectivityRepository

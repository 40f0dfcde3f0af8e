/*
 * An empty class with no members, parameters or state to manage.
 */
package app.connectivity

class NetworkStateObserver

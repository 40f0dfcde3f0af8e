/*
 * An empty class that declares no members, state or behaviour of its own.
 */
package app.alerts

class AlertsViewModel

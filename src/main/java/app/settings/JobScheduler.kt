package app.settings

/**
 * The holder of the app's environment (its AppConfig as [app.connectivity2.ScheduledWorkHolder.scheduler]),
 * under the name the OCP provisioning gives it.
 */
typealias JobScheduler = app.connectivity2.ScheduledWorkHolder

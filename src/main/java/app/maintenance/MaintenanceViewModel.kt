/*
 * Declares a class with no constructor parameters, members or behaviour.
 */
package app.maintenance

class MaintenanceViewModel

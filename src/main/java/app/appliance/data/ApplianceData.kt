/*
 * Declares ApplianceData, a class with no fields, methods or state of its own.
 */
package app.appliance.data

class ApplianceData

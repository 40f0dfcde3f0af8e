/*
 * Declares ApplianceData, an empty class with no fields or methods.
 */
package app.appliance12

class ApplianceData

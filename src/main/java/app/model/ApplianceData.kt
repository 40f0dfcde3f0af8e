/*
 * Declares ApplianceData, a class with no members, constructor parameters or supertype.
 */
package app.model

class ApplianceData

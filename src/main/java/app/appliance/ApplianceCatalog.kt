/*
 * Declares ApplianceCatalog, an empty class with no constructor parameters, fields or methods.
 */
package app.appliance

class ApplianceCatalog

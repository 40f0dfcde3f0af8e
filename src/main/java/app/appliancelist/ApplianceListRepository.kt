/*
 * Declares a class with no constructor parameters, fields or methods, so it holds no state and
 * defines no behaviour.
 */
package app.appliancelist

class ApplianceListRepository

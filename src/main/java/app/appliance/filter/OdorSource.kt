/*
 * Declares OdorSource, a class with no members, state or behaviour of its own.
 */
package app.appliance.filter

class OdorSource

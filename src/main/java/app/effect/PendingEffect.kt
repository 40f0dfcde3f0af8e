/*
 * An empty marker class with no members or behaviour.
 */
package app.effect

class PendingEffect

/*
 * Declares an empty class with no members, state or behaviour.
 */
package appliance.config

class DefaultConfig

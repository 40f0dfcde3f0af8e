/*
 * Empty companion type; Doneness exposes one shared instance as Doneness.Companion.
 */
package appliance.oven;

public final class DonenessCompanion {
}

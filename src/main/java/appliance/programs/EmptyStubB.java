/*
 * Empty final class with no fields or methods beyond those of Object.
 */
package appliance.programs;

public final class EmptyStubB {
}

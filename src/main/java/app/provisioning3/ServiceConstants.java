/*
 * Final class with no members or state.
 */
package app.provisioning3;

public final class ServiceConstants {
}

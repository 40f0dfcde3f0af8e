/*
 * An empty marker interface that declares no methods.
 */
package app.filter3;

public interface FilterResetStep {
}

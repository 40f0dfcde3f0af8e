/*
 * Empty class used as ResultType.Companion; it declares no members.
 */
package app.checkout.model;

public final class ResultTypeCompanion {
}

/*
 * Empty class used as ResultCode.Companion; it declares no members.
 */
package app.checkout.model;

public final class ResultCodeCompanion {
}

/*
 * Holds no members and serves only as PurifierErrorCode's Companion object.
 */
package wellbeing;

public final class ErrorCodeCompanion {
}

/*
 * Holds no members; BoostMode exposes its single instance as Companion.
 */
package app.coldstorage;

public final class BoostModeCompanion {
}

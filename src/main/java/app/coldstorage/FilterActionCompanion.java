/*
 * Holds no members; FilterAction exposes its single instance as Companion.
 */
package app.coldstorage;

public final class FilterActionCompanion {
}

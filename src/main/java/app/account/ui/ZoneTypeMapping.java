/*
 * Abstract class with no members; it declares nothing to inherit or call.
 */
package app.account.ui;

public abstract class ZoneTypeMapping {
}

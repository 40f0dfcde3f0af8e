/*
 * Empty holder type that Zone exposes as its Companion constant.
 */
package app.airpurifier.ui;

public final class ZoneCompanion {
}

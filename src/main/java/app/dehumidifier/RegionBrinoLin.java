/*
 * Declares an empty abstract class with no members, so it can't be instantiated directly.
 */
package app.dehumidifier;

public abstract class RegionBrinoLin {}

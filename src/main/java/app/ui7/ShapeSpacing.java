/*
 * Holds two float spacing constants, 20 for large and 16 for small.
 */
package app.ui7;

public abstract class ShapeSpacing {

 public static final float SpacingLarge = 20;

 public static final float SpacingSmall = 16;
}

/*
 * Exposes five fixed spacing values through the DimensProvider getters, each returning a static
 * float constant.
 */
package app.theme2;

import themeapi.DimensProvider;

public final class Spacing implements DimensProvider
{
  public static final Spacing INSTANCE;
  
  /**
   * These are compile-time constants, so javac copies their values into any class that reads the
   * fields directly. Such callers must be recompiled after a change, while callers of the getters
   * see the new value.
   */
  public static final float zero = 0.0F;
  
  public static final float small = 8.0F;
  public static final float medium = 12.0F;
  
  public static final float large = 24.0F;
  public static final float extraLarge = 40.0F;


  @Override
  public final float getZero()
  {
    return zero;
  }


  @Override
  public final float getSmall()
  {
    return small;
  }


  @Override
  public final float getMedium()
  {
    return medium;
  }


  @Override
  public final float getLarge()
  {
    return large;
  }


  @Override
  public final float getExtraLarge()
  {
    return extraLarge;
  }
  
  
  static
  {
    INSTANCE = new Spacing();
  }
}

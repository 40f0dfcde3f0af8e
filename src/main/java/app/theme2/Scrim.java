/*
 * Holds one solid-color scrim brush, built once during class initialization. The getter returns
 * that shared static object on every call, through BrushProvider.
 */
package app.theme2;

import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.ui.graphics.SolidColor;
import adapters.ComposeBridge;

import themeapi.BrushProvider;

public final class Scrim implements BrushProvider
{
  public static final Scrim INSTANCE;
  
  public static final SolidColor scrimColor;


  @Override
  public final SolidColor getScrimColor()
  {
    return scrimColor;
  }
  
  
  static
  {
    INSTANCE = new Scrim();
    // The argument is an int literal, so the int overload of ColorKt.Color is the one used.
    scrimColor = ComposeBridge.SolidColor(ColorKt.Color(2046820352));
  }
}

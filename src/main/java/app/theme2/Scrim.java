package app.theme2;

import androidx.compose.ui.graphics.ColorKt;

import brush.SolidBrush;

import themeapi.BrushProvider;

/**
 * Singleton holding one solid scrim brush, created once when the class initialises.
 */
public final class Scrim implements BrushProvider
{
  public static final Scrim INSTANCE;
  
  public static final SolidBrush scrimColor;


  @Override
  public final SolidBrush getScrimColor()
  {
    return scrimColor;
  }
  
  
  static
  {
    INSTANCE = new Scrim();
    // The colour is built from a single int literal through fromInt.
    scrimColor = new SolidBrush(ColorKt.Color(2046820352));
  }
}

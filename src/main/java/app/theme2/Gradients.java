package app.theme2;

import adapters.ComposeBridge;
import androidx.compose.ui.graphics.ColorKt;

import brush.GradientBrush;

import geometry.Offset;

import themeapi.GradientPaletteProvider;

import tuples.Pair;

/**
 * Singleton supplier of the two theme gradients, both created once in the static initializer.
 */
public final class Gradients implements GradientPaletteProvider
{
  public static final Gradients INSTANCE;
  public static final GradientBrush surfaceGradient;
  public static final GradientBrush whiteGradient;


  @Override
  public final GradientBrush getSurfaceGradient()
  {
    return surfaceGradient;
  }


  @Override
  public final GradientBrush getWhiteGradient()
  {
    return whiteGradient;
  }
  
  
  static
  {
    INSTANCE = new Gradients();
    // Each stop list runs from position 0.0 to 1.0. The two ends are built with fromLong and
    // fromInt from different literals, so their colour values, including alpha, may differ.
    final Pair[] surfaceStops = new Pair[] { new Pair(0.0F, ComposeBridge.boxColor(ColorKt.Color(4294309366L))), new Pair(1.0F, ComposeBridge.boxColor(ColorKt.Color(16119286))) };

    // Offset.of(0, 1) is passed before Offset.of(0, 0), so the gradient runs vertically along the
    // y axis. Swapping the two arguments reverses its direction.
    final long farOffset = Offset.of(0.0F, 1.0F);
    final long nearOffset = Offset.of(0.0F, 0.0F);
    surfaceGradient = new GradientBrush(surfaceStops, farOffset, nearOffset);
    final Pair[] whiteStops = new Pair[] { new Pair(0.0F, ComposeBridge.boxColor(ColorKt.Color(4294967295L))), new Pair(1.0F, ComposeBridge.boxColor(ColorKt.Color(16777215))) };
    final long whiteFarOffset = Offset.of(0.0F, 1.0F);
    final long whiteNearOffset = Offset.of(0.0F, 0.0F);
    whiteGradient = new GradientBrush(whiteStops, whiteFarOffset, whiteNearOffset);
  }
}

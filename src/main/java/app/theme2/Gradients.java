/*
 * Builds two gradient brushes once, during class initialization, and returns them through the
 * GradientPaletteProvider getters. Each brush is made from a two-entry array of position and color
 * pairs plus two offsets, all handed to the GradientBrush constructor.
 */
package app.theme2;

import adapters.ComposeBridge;
import androidx.compose.ui.graphics.ColorKt;

import brush.GradientBrush;

import androidx.compose.ui.geometry.OffsetKt;

import themeapi.GradientPaletteProvider;

import kotlin.Pair;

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
    // Stops sit at 0.0 and 1.0. The first color is a long literal and the second an int literal,
    // so they resolve to different ColorKt.Color overloads, and changing a literal's type changes
    // which overload is called.
    final Pair[] surfaceStops = new Pair[] { new Pair(0.0F, ComposeBridge.boxColor(ColorKt.Color(4294309366L))), new Pair(1.0F, ComposeBridge.boxColor(ColorKt.Color(16119286))) };

    // OffsetKt.Offset(0, 1) is passed before OffsetKt.Offset(0, 0), so the gradient runs vertically along the
    // y axis. Swapping the two arguments reverses its direction.
    final long farOffset = OffsetKt.Offset(0.0F, 1.0F);
    final long nearOffset = OffsetKt.Offset(0.0F, 0.0F);
    surfaceGradient = new GradientBrush(surfaceStops, farOffset, nearOffset);
    final Pair[] whiteStops = new Pair[] { new Pair(0.0F, ComposeBridge.boxColor(ColorKt.Color(4294967295L))), new Pair(1.0F, ComposeBridge.boxColor(ColorKt.Color(16777215))) };
    // These are the same offsets as surfaceGradient, so both brushes run the same way and differ
    // only in their colors.
    final long whiteFarOffset = OffsetKt.Offset(0.0F, 1.0F);
    final long whiteNearOffset = OffsetKt.Offset(0.0F, 0.0F);
    whiteGradient = new GradientBrush(whiteStops, whiteFarOffset, whiteNearOffset);
  }
}

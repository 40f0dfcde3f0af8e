/*
 * Contract for formatting a water hardness level in a given unit as label text, with a
 * LabelResolver supplied to the call.
 */
package app.elneto;

import app.connectivity2.LabelResolver;

public interface UnitLabelFormatter {
    String formatLabel(WaterHardness waterHardness, WaterHardnessUnit waterHardnessUnit, LabelResolver labelResolver);
}

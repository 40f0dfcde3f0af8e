/*
 * Chart data made of a scale maximum, a total area and a list of values, compared and hashed over
 * all three.
 */
package wellbeing;

import app.ui9.StringFormat;
import app.animation2.HashUtils;
import java.util.ArrayList;

public final class WellbeingRvcChart {

	public final float maxScaleValue;

	public final int totalArea;

	/**
	 * Holds the caller's list itself, so later changes to that list change this chart's equality
	 * and hash. It must be non-null, or hashCode and equals throw.
	 */
	public final ArrayList values;

	public WellbeingRvcChart(float maxScaleValue, int totalArea, ArrayList values) {
		this.maxScaleValue = maxScaleValue;
		this.totalArea = totalArea;
		this.values = values;
	}

	@Override
	public int hashCode() {
		int hash = Float.hashCode(this.maxScaleValue) * 31;
		int combined = HashUtils.hashInt(this.totalArea, hash, 31);
		return this.values.hashCode() + combined;
	}

	@Override
	public String toString() {
		return StringFormat.finish(")",
				new StringBuilder("WellbeingRvcChart(maxScaleValue=").append(this.maxScaleValue).append(", totalArea=").append(this.totalArea)
				.append(", values="), this.values);
	}

	@Override
	public boolean equals(Object other) {

		if(this != other) {
			
			if(!(other instanceof WellbeingRvcChart)) {
				return false;
			}

			WellbeingRvcChart chart = (WellbeingRvcChart)other;
			// Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
			// how Float.hashCode behaves.
			if(Float.compare(this.maxScaleValue, chart.maxScaleValue) != 0) {
				return false;
			}

			return this.totalArea != chart.totalArea ? false : this.values.equals(chart.values);
		}

		return true;
	}
}

/*
 * Reverse lookup from a raw air-warmer value to its AirWarmerLevel.
 */
package wellbeing;

public final class FilterTypeCompanion
{
	// Falls back to Unknown when no level matches.
	public static AirWarmerLevel findByIntValue(Integer value) {
		AirWarmerLevel[] levels = AirWarmerLevel.values();
		AirWarmerLevel found = null;

		for (AirWarmerLevel level : levels) {
			int intValue = AirWarmerLevel.intValueOf(level);
			// Scans in declaration order, so the first match wins: 24 gives AirWarmer2, 23 or null
			// gives Unknown, and 0 matches Unknown itself.
			if (value != null && intValue == value.intValue()) {
				found = level;
				break;
			}
		}

		return found == null ? AirWarmerLevel.Unknown : found;
	}
}

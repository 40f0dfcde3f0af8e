/*
 * Maps an int back to a DustLevel by scanning for a matching value; for example, 4 gives Medium.
 */
package wellbeing;

import java.util.NoSuchElementException;

public final class DustLevelCompanion
{
	/**
	 * Integer.MIN_VALUE gives NotSet. A null argument throws while unboxing, and an unmatched
	 * value such as 7 throws NoSuchElementException.
	 */
	public static DustLevel findByValue(Integer value) {
		int intValue = value.intValue();
		if (value.intValue() == Integer.MIN_VALUE)
			return DustLevel.NotSet;

		for (DustLevel level : DustLevel.values()) {
			if (level.getValue() == intValue)
				return level;
		}

		throw new NoSuchElementException("Array contains no element matching the predicate.");
	}

}

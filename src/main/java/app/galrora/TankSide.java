/*
 * Two tank sides, each holding a fixed label string: LEFT is tankA and RIGHT is tankB.
 */
package app.galrora;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TankSide {
	LEFT("tankA"),
	RIGHT("tankB");


	private static final EnumEntries<TankSide> entries = EnumEntriesKt.enumEntries(values());

	private final String string;

	private TankSide(String string) {
		this.string = string;
	}
}

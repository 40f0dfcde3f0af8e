package app.galrora;

import app.ui10.TextHelpers;
import kotlin.enums.EnumEntries;

/**
 * LEFT carries "tankA" and RIGHT carries "tankB"; the enum shows no getter for these strings.
 */
public enum TankSide {
	LEFT("tankA"),
	RIGHT("tankB");


	private static final EnumEntries<TankSide> entries = TextHelpers.enumEntries(values());

	private final String string;

	private TankSide(String string) {
		this.string = string;
	}
}

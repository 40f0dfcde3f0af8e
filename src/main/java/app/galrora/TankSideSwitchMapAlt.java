package app.galrora;

// Maps enum ordinals to the case indices of a switch statement.
public abstract class TankSideSwitchMapAlt {
	public static final int[] $SwitchMap$app$galrora$TankSide;

	static {
		int[] ordinals = new int[TankSide.values().length];
		try {
			// A constant missing at run time throws NoSuchFieldError, which is swallowed so its
			// position stays 0 and the switch falls to default.
			ordinals[TankSide.LEFT.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[TankSide.RIGHT.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		// This table matches TankSideSwitchMap entry for entry: LEFT gives 1 and RIGHT gives 2.
		$SwitchMap$app$galrora$TankSide = ordinals;
	}
}

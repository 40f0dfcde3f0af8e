package app.galrora;

// Maps enum ordinals to the case indices of a switch statement.
public abstract class TankSideSwitchMap {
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
		// LEFT maps to case 1 and RIGHT to case 2; any other ordinal holds 0.
		$SwitchMap$app$galrora$TankSide = ordinals;
	}
}

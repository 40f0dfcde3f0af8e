/*
 * Immutable pair of flags for a buttons page, recording whether buttons look enabled and whether
 * only one is shown, with value equality and a readable toString.
 */
package app.feed.ui;

public final class StableButtonsPageState {
    public final boolean showButtonsAsEnabled;
    public final boolean showOneButton;

    public StableButtonsPageState(boolean showButtonsAsEnabled, boolean showOneButton) {
        this.showButtonsAsEnabled = showButtonsAsEnabled;
        this.showOneButton = showOneButton;
    }

    @Override
    public final boolean equals(Object thatObj) {
        if (this == thatObj) {
            return true;
        }
        if (!(thatObj instanceof StableButtonsPageState)) {
            return false;
        }
        StableButtonsPageState thatPageState = (StableButtonsPageState) thatObj;
        if (this.showButtonsAsEnabled != thatPageState.showButtonsAsEnabled) {
            return false;
        }
        return this.showOneButton == thatPageState.showOneButton;
    }

    @Override
    public final int hashCode() {
        // Uses Boolean hash codes 1231 for true and 1237 for false; both false gives 1237 * 31 +
        // 1237 = 39584, and both true gives 39392.
        return Boolean.hashCode(this.showOneButton) + (Boolean.hashCode(this.showButtonsAsEnabled) * 31);
    }

    @Override
    public final String toString() {
        // Produces for example StableButtonsPageState(showButtonsAsEnabled=true,
        // showOneButton=false).
        StringBuilder messageBuilder = new StringBuilder("StableButtonsPageState(showButtonsAsEnabled=");
        messageBuilder.append(this.showButtonsAsEnabled);
        messageBuilder.append(", showOneButton=");
        messageBuilder.append(this.showOneButton);
        messageBuilder.append(")");
        return messageBuilder.toString();
    }
}

/*
 * Command holding a selected tab index. There is no range check, so negative or large values are
 * kept as given, and equality compares the index alone.
 */
package app.appliance32;

public final class SetSelectedTabIndex extends ApplianceCommand {
    public final int selectedTabIndex;

    public SetSelectedTabIndex(int selectedTabIndex) {
        this.selectedTabIndex = selectedTabIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SetSelectedTabIndex) && this.selectedTabIndex == ((SetSelectedTabIndex) obj).selectedTabIndex;
    }

    @Override
    public final int hashCode() {
        // The hash is the index itself; for example, index 2 hashes to 2.
        return Integer.hashCode(this.selectedTabIndex);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SetSelectedTabIndex(selectedTabIndex=");
        return builder.append(this.selectedTabIndex).append(")").toString();
    }
}

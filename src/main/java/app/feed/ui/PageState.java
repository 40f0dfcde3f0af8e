/*
 * Immutable set of six display switches for a buttons preview page, with value equality. copy
 * builds a new instance in which each field comes either from a new argument or, when its bit in
 * defaultsMask is set, from the existing state. equals, hashCode and toString all cover the six
 * fields in declaration order.
 */
package app.feed.ui;

public final class PageState {
    public final boolean showButtonsAsEnabled;
    public final boolean showGroupDividers;
    public final boolean showTextOnlyButtons;
    public final boolean showImageOnlyButtons;
    public final boolean showTextPlusImageButtons;
    public final boolean showInProgressButtons;

    public PageState(boolean showButtonsAsEnabled, boolean showGroupDividers, boolean showTextOnlyButtons, boolean showImageOnlyButtons, boolean showTextPlusImageButtons, boolean showInProgressButtons) {
        this.showButtonsAsEnabled = showButtonsAsEnabled;
        this.showGroupDividers = showGroupDividers;
        this.showTextOnlyButtons = showTextOnlyButtons;
        this.showImageOnlyButtons = showImageOnlyButtons;
        this.showTextPlusImageButtons = showTextPlusImageButtons;
        this.showInProgressButtons = showInProgressButtons;
    }

    // Each set bit of defaultsMask keeps the matching field of pageState instead of the new value.
    public static PageState copy(PageState pageState, boolean nextShowButtonsAsEnabled, boolean nextShowGroupDividers, boolean nextShowTextOnlyButtons, boolean nextShowImageOnlyButtons, boolean nextShowTextPlusImageButtons, boolean nextShowInProgressButtons, int defaultsMask) {
        // Bits 1, 2, 4, 8, 16 and 32 map to the six fields in declaration order. With defaultsMask
        // 6, showGroupDividers and showTextOnlyButtons are kept from pageState and the other four
        // take the new arguments. With 63 the copy equals pageState.
        boolean showButtonsAsEnabled = (defaultsMask & 1) != 0 ? pageState.showButtonsAsEnabled : nextShowButtonsAsEnabled;
        boolean showGroupDividers = (defaultsMask & 2) != 0 ? pageState.showGroupDividers : nextShowGroupDividers;
        boolean showTextOnlyButtons = (defaultsMask & 4) != 0 ? pageState.showTextOnlyButtons : nextShowTextOnlyButtons;
        boolean showImageOnlyButtons = (defaultsMask & 8) != 0 ? pageState.showImageOnlyButtons : nextShowImageOnlyButtons;
        boolean showTextPlusImageButtons = (defaultsMask & 16) != 0 ? pageState.showTextPlusImageButtons : nextShowTextPlusImageButtons;
        boolean showInProgressButtons = (defaultsMask & 32) != 0 ? pageState.showInProgressButtons : nextShowInProgressButtons;
        // With defaultsMask 0 no field of pageState is read above, so this call is what throws
        // NullPointerException for a null pageState.
        pageState.getClass();
        return new PageState(showButtonsAsEnabled, showGroupDividers, showTextOnlyButtons, showImageOnlyButtons, showTextPlusImageButtons, showInProgressButtons);
    }

    /**
     * Compares the fields one by one and returns at the first difference; the class is final, so
     * instanceof admits only PageState itself.
     */
    @Override
    public final boolean equals(Object thatObj) {
        if (this == thatObj) {
            return true;
        }
        if (!(thatObj instanceof PageState)) {
            return false;
        }
        PageState thatState = (PageState) thatObj;
        if (this.showButtonsAsEnabled != thatState.showButtonsAsEnabled) {
            return false;
        }
        if (this.showGroupDividers != thatState.showGroupDividers) {
            return false;
        }
        if (this.showTextOnlyButtons != thatState.showTextOnlyButtons) {
            return false;
        }
        if (this.showImageOnlyButtons != thatState.showImageOnlyButtons) {
            return false;
        }
        if (this.showTextPlusImageButtons != thatState.showTextPlusImageButtons) {
            return false;
        }
        return this.showInProgressButtons == thatState.showInProgressButtons;
    }

    @Override
    public final int hashCode() {
        // Folds the six Boolean hash codes (1231 for true, 1237 for false) as h = h * 31 + next in
        // declaration order, with showInProgressButtons added last. Int overflow simply wraps, and
        // equal states always give equal hashes.
        return Boolean.hashCode(this.showInProgressButtons) + (((((((Boolean.hashCode(this.showButtonsAsEnabled) * 31 + Boolean.hashCode(this.showGroupDividers)) * 31) + Boolean.hashCode(this.showTextOnlyButtons)) * 31) + Boolean.hashCode(this.showImageOnlyButtons)) * 31) + Boolean.hashCode(this.showTextPlusImageButtons)) * 31;
    }

    @Override
    public final String toString() {
        // Produces for example PageState(showButtonsAsEnabled=true, showGroupDividers=false, ...)
        // with all six fields in declaration order.
        StringBuilder messageBuilder = new StringBuilder("PageState(showButtonsAsEnabled=");
        messageBuilder.append(this.showButtonsAsEnabled);
        messageBuilder.append(", showGroupDividers=");
        messageBuilder.append(this.showGroupDividers);
        messageBuilder.append(", showTextOnlyButtons=");
        messageBuilder.append(this.showTextOnlyButtons);
        messageBuilder.append(", showImageOnlyButtons=");
        messageBuilder.append(this.showImageOnlyButtons);
        messageBuilder.append(", showTextPlusImageButtons=");
        messageBuilder.append(this.showTextPlusImageButtons);
        messageBuilder.append(", showInProgressButtons=");
        return messageBuilder.append(this.showInProgressButtons).append(")").toString();
    }
}

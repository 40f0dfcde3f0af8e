/*
 * Holds a card expiry as a month and year pair, with value equality and a readable form.
 */
package payment3;

import app.text.StringBuilderHelper;

public final class ExpiryDate {
    public final int expiryMonth;
    public final int expiryYear;
    /**
     * Both values are kept as given, with no range check on the month or the year.
     */
    public ExpiryDate(final int expiryMonth, final int expiryYear) {
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
    }
    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof ExpiryDate)) return false;
        final ExpiryDate that = (ExpiryDate) other;
        if (this.expiryMonth != that.expiryMonth) return false;
        return this.expiryYear == that.expiryYear;
    }
    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so month 12 and year 2030 give 12 * 31 + 2030
        // = 2402.
        return (Integer.hashCode(expiryMonth) * 31) + Integer.hashCode(expiryYear);
    }
    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("ExpiryDate(expiryMonth=").append(expiryMonth).append(", expiryYear=");
        return StringBuilderHelper.appendAndBuild(expiryYear, ")", builder);
    }
}

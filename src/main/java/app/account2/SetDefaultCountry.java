/*
 * Account action asking for the default country to be set, with a cleanup flag. Two instances are
 * equal exactly when their flags match.
 */
package app.account2;


public final class SetDefaultCountry extends AccountAction {
    public final boolean cleanup;
    public SetDefaultCountry(final boolean cleanup) {
        this.cleanup = cleanup;
    }
    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof SetDefaultCountry)) return false;
        final SetDefaultCountry that = (SetDefaultCountry) other;
        return this.cleanup == that.cleanup;
    }
    @Override
    public final int hashCode() {
        // Gives 1231 when cleanup is true and 1237 when it is false.
        return Boolean.hashCode(cleanup);
    }
    @Override
    public final String toString() {
        return new StringBuilder("SetDefaultCountry(cleanup=").append(cleanup).append(")").toString();
    }
}

/*
 * Immutable value holding one flag, whether the address is also the billing address, with equality
 * and hash based only on that flag.
 */
package app.billing;

public final class SetAddressResult {
    public final boolean useAsBillingAddress;

    public SetAddressResult(boolean useAsBillingAddress) {
        this.useAsBillingAddress = useAsBillingAddress;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SetAddressResult)) {
            return false;
        }
        SetAddressResult other = (SetAddressResult) o;
        return useAsBillingAddress == other.useAsBillingAddress;
    }

    @Override
    public final int hashCode() {
        // Two equal results share a hash because both depend only on the one flag.
        return Boolean.hashCode(useAsBillingAddress);
    }

    @Override
    public final String toString() {
        // Output reads as SetAddressSuccessfully(useAsBillingAddress=true) for a true flag.
        return new StringBuilder("SetAddressSuccessfully(useAsBillingAddress=")
                .append(useAsBillingAddress).append(")").toString();
    }
}

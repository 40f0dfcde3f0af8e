// Stand-in for Adyen's card component (com.adyen:card, not rebuilt here): the card brands the
// app names, each with its transaction variant.
package com.adyen.checkout.card.data;

public enum CardBrand {
    VISA("visa");

    private final String txVariant;

    CardBrand(String txVariant) {
        this.txVariant = txVariant;
    }

    public String getTxVariant() {
        return txVariant;
    }
}

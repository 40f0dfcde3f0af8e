// Stand-in for Adyen's card component (com.adyen:card, not rebuilt here): a card type, named by
// its transaction variant; two types are equal when their variants are.
package com.adyen.checkout.card.data;

public final class CardType {
    private final String txVariant;

    public CardType(String txVariant) {
        this.txVariant = txVariant;
    }

    public CardType(CardBrand cardBrand) {
        this(cardBrand.getTxVariant());
    }

    public String getTxVariant() {
        return txVariant;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CardType && txVariant.equals(((CardType) other).txVariant);
    }

    @Override
    public int hashCode() {
        return txVariant.hashCode();
    }

    @Override
    public String toString() {
        return "CardType(txVariant=" + txVariant + ")";
    }
}

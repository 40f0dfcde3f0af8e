// Stand-in for Adyen's card component (com.adyen:card, not rebuilt here): a card type detected
// from the number the shopper typed.
package com.adyen.checkout.card.data;

public final class DetectedCardType {
    private final CardType cardType;

    public DetectedCardType(CardType cardType) {
        this.cardType = cardType;
    }

    public CardType getCardType() {
        return cardType;
    }
}

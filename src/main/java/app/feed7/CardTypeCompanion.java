package app.feed7;

/**
 * Companion holder for CardType, with no members.
 */
public final class CardTypeCompanion {
}

package app.ui5

/**
 * The card style the debug theme picker chooses between (its options are card kinds: the card
 * defaults and [ChecksumHelper]); the same type that app.ui7.ShapeCardPageState keeps as its style.
 */
typealias AppThemeDefaults = cards.CardKind

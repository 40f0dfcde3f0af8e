package app.cards

/** What tapping a card does (a type its callers only name in casts). */
interface CardAction

package app.list

/**
 * How a list of cards is laid out (app.card.CardItems takes it): [dividers] between the items
 * (the default) or none.
 */
data class ListConfig(val dividers: Boolean = true)

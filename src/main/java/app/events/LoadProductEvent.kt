package app.events

import app.actions.ActionItem

/** The product behind the list [item] is to be loaded (its id is the product's id). */
data class LoadProductEvent(val item: ActionItem)

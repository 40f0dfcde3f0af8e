package home

import app.wellbeing.reducer.Action2

/** The shopping cart changed: whether it holds any product now ([hasItems]). */
data class CartItemsChanged(val hasItems: Boolean) : Action2

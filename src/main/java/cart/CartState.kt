package cart

/** The shopping cart's state as the cart route is handed it (CYCLE.md ruling 5: seen only as a parameter). */
class CartState

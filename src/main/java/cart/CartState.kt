package cart

/** The shopping cart's state as the cart route is handed it (seen only as a parameter). */
class CartState

/*
 * Declares an empty class with no members, constructor arguments or state.
 */
package app.shop

class ShopViewModel

package menu

/** An appliance's meatball (more) menu: the entries it offers. */
class MeatballMenu(val items: List<MeatballMenuItem> = emptyList())

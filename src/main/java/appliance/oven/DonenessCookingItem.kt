package appliance.oven

/**
 * A cooking program whose food sensor temperatures stand for doneness levels (seen only in casts
 * and parameters where the program names it); it declares nothing of its own.
 */
interface DonenessCookingItem : CookingItem

package welvevia

import appliance.oven.CookingItem

/** An oven program that groups other programs (as pro steam groups the steam levels). */
interface OvenObject {
    /** The programs this one groups. */
    fun subPrograms(): List<CookingItem>
}

package app.scheduler.info

import app.home2.MenuOptionKindD

/** Orders preset list entries by their display order. */
object PresetComparator : Comparator<MenuOptionKindD> {
    override fun compare(a: MenuOptionKindD, b: MenuOptionKindD): Int = a.order.compareTo(b.order)
}

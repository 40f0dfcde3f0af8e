package common

/** What a menu row shows at its end (a switch, a navigation mark, or nothing). */
abstract class RightItemType

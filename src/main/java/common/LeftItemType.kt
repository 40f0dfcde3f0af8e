package common

/** What a menu row shows at its start (an icon, or nothing). */
abstract class LeftItemType

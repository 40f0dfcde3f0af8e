package Zm

/** An item handed to a setup step ([PermissionScreens]): the ids it holds ([ownedItemId]). */
data class ItemState<T>(val ownedItemId: T)

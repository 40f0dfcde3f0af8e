package setup

/*
 * The parts of a permission screen as app.provisioning4.PermissionRepository names them. They are
 * seen only as the return types of that interface, which nothing implements yet; each declares
 * nothing of its own.
 */

/** The header of a permission screen. */
class HeaderContent

/** The details text of a permission screen. */
class DetailsContent

/** The status line of a permission screen. */
class StatusContent

/** The secondary action of a permission screen. */
class SecondaryActionContent

/** The primary or tertiary action of a permission screen. */
class ActionContent

/** The location part of a permission screen. */
class LocationContent

/** A group of permissions shown together. */
class PermissionGroup

package app.bulletitem

/**
 * The icon of a bullet item in a program's details: one icon of one bullet item
 * ([SingleBulletItemIcon]), several icons under the items ([MultipleBulletItemBottomIcons]) or
 * an icon in the footer ([FooterItemIcon]). Each names its drawable resources.
 */
abstract class BulletItemIcon

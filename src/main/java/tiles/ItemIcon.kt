package tiles

import app.listitem.ListItemControl

/**
 * The control at a tile's end that runs the tile's action (app.actions.ProfileLinksContent's
 * accessibility statement tile): app.listitem.LinkControl is one.
 */
interface ItemIcon : ListItemControl

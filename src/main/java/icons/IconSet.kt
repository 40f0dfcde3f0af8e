package icons

/** The app's icon set: its icons are drawable resources, given to the cards by id (IconSpec). */
object IconSet

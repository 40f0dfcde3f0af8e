package app.viewmapper

/** The view mapper a care card's content is built with (ruling 5: seen only in a cast). */
interface ViewMapper

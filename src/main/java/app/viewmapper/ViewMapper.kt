package app.viewmapper

/** The view mapper a care card's content is built with (seen only in a cast). */
interface ViewMapper

package view.loading

/** A handler of results. */
interface ResultHandler

package handlers

/** A handler of a payment component. */
interface ComponentHandler

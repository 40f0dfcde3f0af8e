package app.help

/**
 * An action of the oven's hero area, as OvenHeroActionCollector hands them to its handler; seen only
 * as a type argument, it declares nothing of its own.
 */
interface Action

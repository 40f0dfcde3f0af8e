package oven

/**
 * An oven that offers no favorites (seen only in type checks).
 */
interface OvenWithoutFavorites

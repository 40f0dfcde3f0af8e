package app.map

/**
 * The kind of a piece of furniture on a robot cleaner's map ([MapFurniture.category]); seen only as
 * that field's type, it declares nothing of its own.
 */
class FurnitureCategory

/*
 * Declares the room map editor view model, a class without members.
 */
package roommap

class RoomMapEditorViewModel

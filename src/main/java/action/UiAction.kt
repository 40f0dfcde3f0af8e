package action

/** An action a screen hands to its host's action dispatcher (app/callbacks/CallbackDispatcher kind 0). */
interface UiAction

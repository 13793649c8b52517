package event

/** Written from its one caller, ActionDispatcher kind 28 (it exists nowhere else): the typed text as an event. */
class TextEvent(val text: String)

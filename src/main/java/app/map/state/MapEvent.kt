package app.map.state

/**
 * A user action on the map screen (connect, favourite, pause, search, server and tab selection).
 */
interface MapEvent

/*
 * MapEvent carrying the new search text, exactly as entered by the user.
 */
package app.map.state

data class OnSearchValueChanged(val value: String) : MapEvent

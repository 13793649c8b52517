/*
 * Pairs a Resources.Theme with an int id as a lookup key, so equal keys need both to match.
 */
package app.state2

import android.content.res.Resources

internal data class Key(val theme: Resources.Theme, val id: Int)

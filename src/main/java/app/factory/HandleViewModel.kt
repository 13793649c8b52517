/*
 * A ViewModel that only keeps the SavedStateHandle it was built with.
 */
package app.factory

import androidx.lifecycle.SavedStateHandle as O_2
import androidx.lifecycle.ViewModel as Y_2

class HandleViewModel(
    val handle: O_2,
): Y_2()

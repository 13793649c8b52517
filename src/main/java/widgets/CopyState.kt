package widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/** Whether a row's value has been copied; kept across recompositions by rememberCopyState. */
class CopyState {
    val copied: MutableState<Boolean> = mutableStateOf(false)
}

@Composable
fun rememberCopyState(): CopyState = remember { CopyState() }

/*
 * Handles a Compose key event and returns a Boolean as Any?. It returns true after calling
 * onKeyAction for a left-arrow key-down, and false otherwise. The branches for index 0 to 5 and
 * the else branch all run the same check, so index has no effect on the result.
 */
package pridanix.tv.ui.screens.home.compose

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

// Runs the action and consumes the event when the matching key is pressed down.
class KeyDownHandler(
	val index: Int,
	val onKeyAction: Function0<*>,
) : (Any?) -> Any? {

	/**
	 * obj must be a Compose KeyEvent; any other value throws ClassCastException.
	 */
	override operator fun invoke(obj: Any?): Any? {
		return when (index) {
			0 -> {
				val event = (obj as KeyEvent).nativeKeyEvent
				// The native event is rewrapped to read its Compose type, and Key(event.keyCode)
				// converts the native code so it can be compared with Key.DirectionLeft.
				val isKeyDown = KeyEvent(event).type == KeyEventType.KeyDown
				val isTargetKey = isKeyDown && Key(event.keyCode) == Key.DirectionLeft

				// A left press runs the action once, on key-down; the matching key-up returns
				// false without running it.
				if (isTargetKey) {
					this.onKeyAction.invoke()
					true
				} else {
					false
				}
			}

			1 -> {
				val event = (obj as KeyEvent).nativeKeyEvent
				val isKeyDown = KeyEvent(event).type == KeyEventType.KeyDown
				val isTargetKey = isKeyDown && Key(event.keyCode) == Key.DirectionLeft

				if (isTargetKey) {
					onKeyAction.invoke()
					true
				} else {
					false
				}
			}

			2 -> {
				val event = (obj as KeyEvent).nativeKeyEvent
				val isKeyDown = KeyEvent(event).type == KeyEventType.KeyDown
				val isTargetKey = isKeyDown && Key(event.keyCode) == Key.DirectionLeft

				if (isTargetKey) {
					onKeyAction.invoke()
					true
				} else {
					false
				}
			}

			3 -> {
				val event = (obj as KeyEvent).nativeKeyEvent
				val isKeyDown = KeyEvent(event).type == KeyEventType.KeyDown
				val isTargetKey = isKeyDown && Key(event.keyCode) == Key.DirectionLeft

				if (isTargetKey) {
					onKeyAction.invoke()
					true
				} else {
					false
				}
			}

			4 -> {
				val event = (obj as KeyEvent).nativeKeyEvent
				val isKeyDown = KeyEvent(event).type == KeyEventType.KeyDown
				val isTargetKey = isKeyDown && Key(event.keyCode) == Key.DirectionLeft

				if (isTargetKey) {
					onKeyAction.invoke()
					true
				} else {
					false
				}
			}

			5 -> {
				val event = (obj as KeyEvent).nativeKeyEvent
				val isKeyDown = KeyEvent(event).type == KeyEventType.KeyDown
				val isTargetKey = isKeyDown && Key(event.keyCode) == Key.DirectionLeft

				if (isTargetKey) {
					onKeyAction.invoke()
					true
				} else {
					false
				}
			}

			else -> {
				// Any index outside 0 to 5 lands here and behaves the same way.
				val event = (obj as KeyEvent).nativeKeyEvent
				val isKeyDown = KeyEvent(event).type == KeyEventType.KeyDown
				val isTargetKey = isKeyDown && Key(event.keyCode) == Key.DirectionLeft

				if (isTargetKey) {
					onKeyAction.invoke()
					true
				} else {
					false
				}
			}
		}
	}
}

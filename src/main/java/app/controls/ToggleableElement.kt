/*
 * Holds the settings for one toggleable node. d() creates a ToggleableNode from them, and m()
 * moves them onto a node that already exists. equals treats two elements as the same only when the
 * fields match and the callback is the same instance.
 */
package app.controls

import androidx.compose.foundation.interaction.l_2
import androidx.compose.ui.node.W_2
import androidx.compose.ui.node.k_2
import androidx.compose.ui.semantics.j

internal class ToggleableElement(
    val checked: Boolean,
    val interactionSource: l_2?,
    val enabled: Boolean,
    val role: j,
    val onCheckedChange: k8.c_2<Boolean, Unit>,
) : W_2<ToggleableNode>() {

    override fun d(): ToggleableNode {
        return ToggleableNode(checked, interactionSource, enabled, role, onCheckedChange)
    }

    override fun hashCode(): Int {
        var result = checked.hashCode()
        result = 31 * result + interactionSource.hashCode()
        result = 31 * 31 * result.hashCode()
        // hash of the constant false flag passed to the node
        result = 31 * result + false.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + role.a
        result = 31 * result + onCheckedChange.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        // The class check below rejects instances of any other class, subclasses included, before
        // any field is read.
        if (other === null) return false
        if (this === other) return true
        if (this::class != other::class) return false
        return other is ToggleableElement &&
                checked == other.checked &&
                interactionSource == other.interactionSource &&
                enabled == other.enabled &&
                role == other.role &&
                onCheckedChange === other.onCheckedChange
    }

    override fun m(node: ToggleableNode) {
        node.apply {
            // The old value is read before it is overwritten, so k_2.m(this) runs only on a real
            // flip, for example from false to true.
            val wasChecked = value
            value = checked
            if (wasChecked != checked) k_2.m(this)
            // The new callback is stored on the node. Then toggleOnClick, rather than
            // onCheckedChange, is handed to updateCommon. The indication is null, and the
            // qualified names read the element's own fields.
            onValueChange = onCheckedChange
            updateCommon(
                this@ToggleableElement.interactionSource,
                null,
                false,
                this@ToggleableElement.enabled,
                null,
                this@ToggleableElement.role,
                toggleOnClick
            )
        }
    }
}

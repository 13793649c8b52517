/*
 * Holds the settings for one selectable node. d() builds a new SelectableNode from them, and m()
 * copies them onto a node that already exists, so both must pass the same arguments in the same
 * positions, including the fixed false and null. equals and hashCode look at the same six fields.
 */
package app.controls

import androidx.compose.foundation.b0_2
import androidx.compose.foundation.interaction.l_2
import androidx.compose.ui.node.W_2
import androidx.compose.ui.node.k_2
import androidx.compose.ui.semantics.j

internal class SelectableElement(
    val selected: Boolean,
    val interactionSource: l_2?,
    val indication: b0_2?,
    val enabled: Boolean,
    val role: j,
    val onClick: k8.a_2<Unit>
) : W_2<SelectableNode>() {
    override fun d() =
        SelectableNode(
            interactionSource,
            indication,
            false,
            enabled,
            null,
            role,
            onClick
        ).also { it.selected = selected }

    /**
     * onClick is matched by reference, so passing a new lambda instance makes two elements unequal
     * even when the lambdas do the same thing.
     */
    override fun equals(other: Any?) = other is SelectableElement &&
            selected == other.selected &&
            interactionSource == other.interactionSource &&
            indication == other.indication &&
            enabled == other.enabled &&
            role == other.role &&
            onClick === other.onClick

    override fun hashCode(): Int {
        var result = selected.hashCode()
        result = 31 * result + (interactionSource?.hashCode() ?: 0)
        result = 31 * result + (indication?.hashCode() ?: 0)
        // hash of the constant false flag passed to the node
        result = 31 * result + false.hashCode()
        result = 31 * result + enabled.hashCode()
        // The hash uses the role's field a, while equals compares the role values themselves.
        result = 31 * result + role.a
        result = 31 * result + onClick.hashCode()
        return result
    }

    override fun m(node: SelectableNode) {
        // This must be read before the assignment below. Otherwise the change test could never see
        // a difference.
        val wasSelected = node.selected
        node.selected = selected

        // k_2.m runs only when the selection actually flips, for example from true to false. An
        // unchanged selection skips it and only refreshes the common settings.
        if (wasSelected != selected) {
            k_2.m(node)
        }
        node.updateCommon(
            interactionSource,
            indication,
            false,
            enabled,
            null,
            role,
            onClick
        )
    }
}

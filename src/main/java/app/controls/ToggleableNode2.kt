/*
 * Describes a toggleable element by its state, interaction source, indication, enabled flag, role
 * and click action. d() builds a fresh ToggleableStateNode from these values and m(node) pushes
 * them into an existing one. equals and hashCode compare the same values, so an unchanged
 * description can be recognised.
 */
package app.controls

import androidx.compose.foundation.b0_2
import androidx.compose.foundation.interaction.l_2
import androidx.compose.ui.node.W_2
import androidx.compose.ui.node.k_2
import androidx.compose.ui.semantics.j
import androidx.compose.ui.state.ToggleableState
import functions.ActionFunction

internal class ToggleableNode2(
    val toggleState: ToggleableState,
    val interactionSource: l_2?,
    val indication: b0_2?,
    val enabled: Boolean,
    val role: j,
    val onClick: ActionFunction,
) : W_2<ToggleableStateNode>() {
    /**
     * The new node always gets interactionData false and no click label, and its toggleableState
     * is assigned after construction from toggleState.
     */
    override fun d(): ToggleableStateNode =
        ToggleableStateNode(
            interactionSource,
            indication,
            interactionData = false,
            enabled,
            onClickLabel = null,
            role,
            onClick,
        ).also { it.toggleableState = toggleState }

    override fun m(node: ToggleableStateNode) {
        // k_2.m is called only when the stored state really differs, so repeating the same state
        // skips that call; the other values are passed to update every time.
        if (node.toggleableState != toggleState) {
            node.toggleableState = toggleState
            k_2.m(node)
        }

        node.update(
            interactionSource,
            indication,
            interactionData = false,
            enabled,
            onClickLabel = null,
            role,
            onClick,
        )
    }

    /**
     * onClick is compared by reference, so two separately created but identical-looking actions
     * make the descriptions unequal.
     */
    override fun equals(other: Any?): Boolean {
        // Referential equality shortcut
        if (this === other) return true

        // Type check
        if (other == null || this::class != other::class) return false

        // Explicit cast is safe as we have checked the type above
        other as ToggleableNode2

        // Compare fields manually
        return toggleState == other.toggleState &&
            interactionSource == other.interactionSource &&
            indication == other.indication &&
            enabled == other.enabled &&
            role == other.role &&
            onClick === other.onClick
    }

    override fun hashCode(): Int {
        var result = toggleState.hashCode()
        result = 31 * result + (interactionSource?.hashCode() ?: 0)
        result = 31 * result + (indication?.hashCode() ?: 0)
        // Mixes in the fixed false that d() and m() pass as interactionData; being a constant, it
        // keeps the hash consistent with equals.
        result = 31 * result + false.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + role.hashCode()
        result = 31 * result + onClick.hashCode()
        return result
    }
}

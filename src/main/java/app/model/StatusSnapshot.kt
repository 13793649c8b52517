package app.model

/**
 * Written from its one use, SettingsComposablesKt.isNotEmpty (`snapshot != StatusSnapshot()`): no line
 * names a field, so every snapshot equals the default one, as a data class without fields would.
 */
class StatusSnapshot {
    override fun equals(other: Any?): Boolean = other is StatusSnapshot

    override fun hashCode(): Int = 0
}

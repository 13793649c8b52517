package pridanix.tv.ui.screens.settings.components;

/**
 * Maps LongClickConnectionType ordinals to switch cases. Entries left unmapped stay 0 and reach
 * the throwing default branches.
 */
public abstract class ConnectionTypeSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[LongClickConnectionType.values().length];
        try {
            mapping[LongClickConnectionType.CONNECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; leave it unmapped.
        }
        try {
            mapping[LongClickConnectionType.ADD_TO_FAVOURITES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; leave it unmapped.
        }
        $EnumSwitchMapping$0 = mapping;
    }
}

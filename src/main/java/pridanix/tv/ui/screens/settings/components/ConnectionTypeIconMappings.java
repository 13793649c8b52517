package pridanix.tv.ui.screens.settings.components;

/**
 * Same table as ConnectionTypeSwitchMappings. ConnectionItemContent reads this copy for title,
 * icon and tint.
 */
public abstract class ConnectionTypeIconMappings {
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

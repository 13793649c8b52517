package pridanix.tv.ui;

public abstract class TvComposableSingletons {

    /**
     * Each wraps one TvContentLambda instance under a fixed key. Both are created once, when this
     * class initialises.
     */
    public static final androidx.compose.runtime.internal.a_2 PRIMARY_CONTENT = new androidx.compose.runtime.internal.a_2(
            1210441090,
            pridanix.tv.ui.TvContentLambda.NAV_HOST,
            false
    );

    public static final androidx.compose.runtime.internal.a_2 SECONDARY_CONTENT = new androidx.compose.runtime.internal.a_2(
            1933277072,
            pridanix.tv.ui.TvContentLambda.SINGLETON_CONTENT,
            false
    );
}

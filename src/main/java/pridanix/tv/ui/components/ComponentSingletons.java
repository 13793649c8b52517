package pridanix.tv.ui.components;

public abstract class ComponentSingletons {

    /**
     * Built once at class initialisation around the shared SearchIconLambda, under a fixed key.
     */
    public static final androidx.compose.runtime.internal.a_2 SEARCH_ICON = new androidx.compose.runtime.internal.a_2(
            -979368188,
            SearchIconLambda.INSTANCE,
            false
    );
}

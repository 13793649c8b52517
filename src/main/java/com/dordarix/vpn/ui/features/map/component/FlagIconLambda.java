/*
 * Composable body that draws a server flag icon through MapComponentsKt.ServerIcon, passing the
 * stored resource ids, a localized content description built from the stored text, and a size
 * chosen by the large flag.
 */
package com.dordarix.vpn.ui.features.map.component;

import app.ids.StringIds2;

public final class FlagIconLambda implements functions.ComposableFunction {

    public final String contentDescription;
    public final Integer iconRes;
    public final Integer resId;
    public final boolean large;

    public FlagIconLambda(Integer num, Integer num2, String str, boolean z) {
        this.resId = num;
        this.iconRes = num2;
        this.contentDescription = str;
        this.large = z;
    }

    @Override
    public final Object invoke(Object obj, Object m) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Renders unless the low two bits of the changed value equal 2 while the composer is
        // skipping, in which case the earlier output is kept by jumping to the group end; a null
        // description is formatted as an empty string, and large picks size 36 over 28.
        if ((((Number) m).intValue() & 3) != 2 || !composer.getSkipping()) {
            MapComponentsKt.ServerIcon(null, this.resId, this.iconRes, androidx.compose.ui.res.StringResources_androidKt.stringResource(StringIds2.flag_content_description, new Object[]{this.contentDescription == null ? "" : this.contentDescription}, composer, 0), null, this.large ? 36 : 28, this.large, 0L, 0L, 0.0f, composer, 0, 913);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}

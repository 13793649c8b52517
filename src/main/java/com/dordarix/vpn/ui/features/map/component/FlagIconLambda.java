package com.dordarix.vpn.ui.features.map.component;

import ids.StringIds;

public final class FlagIconLambda implements k8.e_2 {

    public final String contentDescription;
    public final Integer iconRes;
    public final Integer resId;
    public final boolean large;

    /**
     * The first Integer becomes resId and the second iconRes. ServerIcon receives them in that
     * same order.
     */
    public FlagIconLambda(Integer num, Integer num2, String str, boolean z) {
        this.resId = num;
        this.iconRes = num2;
        this.contentDescription = str;
        this.large = z;
    }

    @Override
    public final Object d(Object obj, Object m) {
        androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) obj;
        // Draws unless the low two bits of the second argument equal 2 and the composer check also
        // holds. In that case it takes the else branch instead.
        if ((((Number) m).intValue() & 3) != 2 || !((androidx.compose.runtime.p_2) composer).E()) {
            // A null description is formatted as an empty string. The size is 36 when large and 28
            // otherwise.
            MapComponentsKt.ServerIcon(null, this.resId, this.iconRes, e1.f_2.w(StringIds.flag_content_description, new Object[]{this.contentDescription == null ? "" : this.contentDescription}, composer), null, this.large ? 36 : 28, this.large, 0L, 0L, 0.0f, composer, 0, 913);
        } else {
            ((androidx.compose.runtime.p_2) composer).V();
        }
        return X7.h_2.a;
    }
}

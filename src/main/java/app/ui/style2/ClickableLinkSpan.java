/*
 * Android ClickableSpan wrapping a LinkAnnotation; a click only dereferences the stored
 * annotation, so a null annotation throws NullPointerException.
 */
package app.ui.style2;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.compose.ui.text.LinkAnnotation;

public final class ClickableLinkSpan extends ClickableSpan {
    public final LinkAnnotation listener;

    public ClickableLinkSpan(LinkAnnotation factory) {
        this.listener = factory;
    }

    public final void onClick(View view) {
        this.listener.getClass();
    }
}

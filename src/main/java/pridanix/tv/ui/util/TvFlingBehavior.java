/*
 * Bring-into-view spec whose scroll distance is itemSize minus an offset scaled by friction.
 */
package pridanix.tv.ui.util;

public final class TvFlingBehavior implements androidx.compose.foundation.gestures.BringIntoViewSpec {
    public final float friction;

    public TvFlingBehavior(float friction) {
        this.friction = friction;
    }

    @Override
    public final float calculateScrollDistance(float itemSize, float viewportSize, float targetOffset) {
        int fits = viewportSize <= targetOffset ? 1 : 0;
        float delta = friction * targetOffset - 0.0F * viewportSize;
        // Example with friction 0.3, itemSize 0, viewportSize 300 and targetOffset 400: fits is 1,
        // delta is 120, and 280 < 300, so offset is 100 and the result is -100.
        float offset = (fits != 0 && targetOffset - delta < viewportSize) ? targetOffset - viewportSize : delta;
        return itemSize - offset;
    }
}

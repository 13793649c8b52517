package app.pager;

import androidx.fragment.app.H;

/**
 * Mutable record; the fields start as null, 0 and false until set.
 */
public final class PagerItemInfo {
    public H fragment;
    public int position;
    public boolean scrolling;
    public float positionOffset;
    public float positionOffsetPixels;
}

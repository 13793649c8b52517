/*
 * Mutable record of one pager page: its fragment, position, scroll flag and offsets.
 */
package app.pager;

import androidx.fragment.app.Fragment;

public final class PagerItemInfo {
    public Fragment fragment;
    public int position;
    public boolean scrolling;
    public float positionOffset;
    public float positionOffsetPixels;
}

/*
 * Abstract pager adapter contract: subclasses attach to a ViewPager, bind fragments by position,
 * report data changes and restore saved state. The DataSetObservable is available for change
 * observers.
 */
package app.pager;

import android.database.DataSetObservable;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

public abstract class PagerAdapterBase {
    public final DataSetObservable dataObserver = new DataSetObservable();

    public abstract void attachPager(ViewPager pager);

    public abstract void bindFragment(Fragment fragment, int position);

    public abstract void notifyDataChanged();

    public abstract void restoreState(Parcelable state, ClassLoader loader);
}

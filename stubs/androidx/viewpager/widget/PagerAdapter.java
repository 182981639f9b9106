package androidx.viewpager.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for androidx's PagerAdapter: its observers, and the pager's own observer. */
public abstract class PagerAdapter {
    public final DataSetObservable mObservable = new DataSetObservable();
    /**
     * Nothing here calls this observer; androidx's notifyDataSetChanged does.
     */
    public DataSetObserver mViewPagerObserver;

    public abstract int getCount();

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public abstract boolean isViewFromObject(View view, Object object);
}

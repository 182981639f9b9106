package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/** Stand-in for androidx's ViewPager: shows one page at a time; a sideways swipe pages on. */
public class ViewPager extends FrameLayout {
    private PagerAdapter adapter;
    private OnPageChangeListener listener;
    private int current;
    private Object page;
    private float downX;

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        removeAllViews();
        page = null;
        this.adapter = adapter;
        adapter.mViewPagerObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                // A data change only redraws here; androidx's pager asks the adapter for its pages
                // again.
                invalidate();
            }
        };
        show(0);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int item) {
        show(item);
        // onPageSelected fires even when the item is unchanged, and scroll callbacks never fire;
        // androidx reports only real changes, plus scrolling.
        if (listener != null) {
            listener.onPageSelected(item);
        }
    }

    private void show(int item) {
        if (page != null) {
            adapter.destroyItem(this, current, page);
        }
        current = item;
        page = item < adapter.getCount() ? adapter.instantiateItem(this, item) : null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && adapter != null) {
            float distance = event.getX() - downX;
            int next = distance < 0 ? current + 1 : current - 1;
            if (Math.abs(distance) > ViewConfiguration.get(getContext()).getScaledPagingTouchSlop()
                    && next >= 0 && next < adapter.getCount()) {
                setCurrentItem(next);
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }
}

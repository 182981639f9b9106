/*
 * Builds each ViewPager page on demand as a ScrollView holding one padded TextView, with the story
 * at that position rendered from HTML. The page view itself is the key object: instantiateItem
 * returns it, destroyItem removes it, and isViewFromObject compares by identity.
 */
package app.jokes.core.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import app.jokes.core.model.Story;

import java.util.ArrayList;

/** One scrollable page a story: its name, then its content shown as HTML. */
public class StoryPagerAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<Story> stories;

    public StoryPagerAdapter(Context context, ArrayList<Story> stories) {
        this.context = context;
        this.stories = stories;
    }

    @Override
    public int getCount() {
        return stories.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Story story = stories.get(position);
        TextView text = new TextView(context);
        // Converts 16 dp to pixels, for example density 2.0 gives 32 px on every side.
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setTextSize(18);
        // Name and content are joined as raw HTML with no escaping, so any markup in either is
        // rendered and not shown as text.
        text.setText(Html.fromHtml("<b>" + story.name + "</b><br><br>" + story.content));
        ScrollView page = new ScrollView(context);
        page.addView(text);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // True only for the same ScrollView that instantiateItem returned for that page.
        return view == object;
    }
}

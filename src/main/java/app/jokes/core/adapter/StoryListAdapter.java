/*
 * Backs a list with story names, one TextView row per story, inflated from the given layout. shown
 * is the visible subset of stories, and getCount, getItem, getItemId and getView all index it, so
 * a row position points into shown, not into the full list. filter rebuilds shown and then
 * notifies the list so it redraws.
 */
package app.jokes.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.jokes.core.model.Story;

import java.util.ArrayList;
import java.util.Locale;

/** The story names, one row each, narrowed by filter. */
public class StoryListAdapter extends BaseAdapter {
    private final Context context;
    private final int layout;
    private final ArrayList<Story> stories;
    /**
     * Starts as a separate copy of stories, so clearing it in filter never empties the full list
     * that later filters search.
     */
    private final ArrayList<Story> shown;

    public StoryListAdapter(Context context, int layout, ArrayList<Story> stories) {
        this.context = context;
        this.layout = layout;
        this.stories = stories;
        this.shown = new ArrayList<>(stories);
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public Object getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the story's own id, not its position.
        return shown.get(position).id;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is reused as is, so only its text changes; the layout's root must be a
        // TextView for the cast below.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        ((TextView) view).setText(shown.get(position).name);
        return view;
    }

    /** Keeps the stories whose name contains text, ignoring case; "" shows them all. */
    public void filter(String text) {
        // Both sides are lowercased with the same locale, so "ĐIỂM" matches "Điểm mười"; an empty
        // query is contained in every name and keeps all rows.
        String wanted = text.toLowerCase(Locale.getDefault());
        shown.clear();
        for (Story story : stories) {
            if (story.name.toLowerCase(Locale.getDefault()).contains(wanted)) {
                shown.add(story);
            }
        }
        notifyDataSetChanged();
    }
}

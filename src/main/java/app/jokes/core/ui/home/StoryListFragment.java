/*
 * Reads every category from the Categories table of the copied "tc.mp3" database when the view is
 * created. It keeps each category object, in order, alongside a list of names that feeds a plain
 * ArrayAdapter. The ListView built here becomes the fragment's whole view. A tap sends the
 * category at that position to ActivityStoryList and waits for its result.
 */
package app.jokes.core.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.jokes.core.model.StoryCategory;

import com.obsafen.truyencuoidacsac.ActivityStoryList;
import com.obsafen.truyencuoidacsac.R;

import java.util.ArrayList;

/** The home list: the categories of the story database; a tap opens that category's stories. */
public class StoryListFragment extends Fragment implements AdapterView.OnItemClickListener {
    public ArrayList<StoryCategory> categories;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        categories = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        // This opens the same file that DatabaseHelper copies, so the Categories table must
        // already be in place before this view is created.
        SQLiteDatabase db = getActivity().openOrCreateDatabase("tc.mp3", Context.MODE_PRIVATE, null);
        Cursor cursor = db.rawQuery("select id,CategoryName from Categories", null);
        // Both lists are filled in the same loop, so position i in names and in categories is
        // always the same row; onItemClick relies on this.
        while (cursor.moveToNext()) {
            categories.add(new StoryCategory(cursor.getInt(0), cursor.getString(1)));
            names.add(cursor.getString(1));
        }
        cursor.close();
        // The database is closed as soon as the rows are read, so no handle outlives this method.
        db.close();
        ListView listView = new ListView(getActivity());
        listView.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.item_story_layout, names));
        listView.setOnItemClickListener(this);
        return listView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Activity activity = getActivity();
        Intent intent = new Intent(activity, ActivityStoryList.class);
        // The list was built in onCreateView; a tap at position 1 sends the second category, id 2
        // in HomeTest.
        intent.putExtra("SelectedCategory", categories.get(position));
        // Request code 1; the result comes back to the activity, not to this fragment.
        activity.startActivityForResult(intent, 1);
        activity.overridePendingTransition(R.anim.anim_left_to_right, R.anim.anim_right_to_left);
    }
}

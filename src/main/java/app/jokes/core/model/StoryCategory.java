/*
 * Serializable so it can travel as an Intent extra; the home list and the drawer both send it to
 * ActivityStoryList.
 */
package app.jokes.core.model;

import java.io.Serializable;

/** A category of the home list; id 9999 stands for the favourites. Sent as "SelectedCategory". */
public class StoryCategory implements Serializable {
    public int id;
    public String name;

    public StoryCategory(int id, String name) {
        this.id = id;
        this.name = name;
    }
}

/*
 * Plain holder for one story row; the two-argument constructor leaves content null, favorite false
 * and categoryId 0.
 */
package app.jokes.core.model;

/** One story row; the list needs only id and name, the reader all of it. */
public class Story {
    public int id;
    public String name;
    public String content;
    public boolean favorite;
    public int categoryId;

    public Story(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public Story(int id, String name, String content, boolean favorite, int categoryId) {
        this(id, name);
        this.content = content;
        this.favorite = favorite;
        this.categoryId = categoryId;
    }
}

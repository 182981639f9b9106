/*
 * Pairs an entity string with a character; both fields are public and can be changed.
 */
package app.jokes.core.model;

/** An HTML entity and the character it stands for. */
public class HtmlEntity {
    public String entity;
    public String character;

    public HtmlEntity(String entity, String character) {
        this.entity = entity;
        this.character = character;
    }
}

/*
 * decode ignores both arguments and always throws, so StoryRepository's catch keeps every stored
 * string.
 */
package app.jokes.core.data;

/**
 * The story text is meant to be hidden with a key. By this project's rule there is no working
 * decoder: decode always refuses, so every caller keeps the raw text, and the asset database
 * holds plain text.
 */
public class TextDecoder {

    public String decode(String text, String key) {
        throw new UnsupportedOperationException("no decoder in this project");
    }
}

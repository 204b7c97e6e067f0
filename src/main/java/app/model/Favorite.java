/*
 * Holds one saved translation: an id, the result and source texts, the language pair, sentence and
 * word counts, a star flag and an audio value. TranslationDaoImpl binds these fields into the
 * favorite table and builds instances from each row in column order. Two instances are equal only
 * when every field matches, and the hash code combines the same fields, so the two stay
 * consistent.
 */
package app.model;

import java.util.Objects;

public final class Favorite {

    /**
     * Every field is public and mutable. The database code reads most of them directly and uses
     * getters for only a few.
     */
    public int id;
    public String result_text;
    public String text_to_translate;
    public String from;
    public String to;
    public int sentenceCount;
    public int wordCount;
    /**
     * Stored in the database as 1 for true and 0 for false.
     */
    public boolean star;
    public int audio;

    //here we create a constructor
    public Favorite(int id, String result_text, String text_to_translate,
                    String from, String to, int sentenceCount, int wordCount, boolean star, int audio) {
        this.id = id;
        this.result_text = result_text;
        this.text_to_translate = text_to_translate;
        this.from = from;
        this.to = to;
        this.sentenceCount = sentenceCount;
        this.wordCount = wordCount;
        this.star = star;
        this.audio = audio;
    }

    /**
     * Used by the insert binding for the audio column.
     */
    public int getAudio() {
        return audio;
    }

    public int getSentenceCount() {
        return sentenceCount;
    }

    public int getWordCount() {
        return wordCount;
    }

    /**
     * Strings are compared with Objects.equals, so two null texts count as equal, while a null and
     * a non-null text do not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Favorite)) {
            return false;
        }
        Favorite other = (Favorite) o;
        return id == other.id
                && Objects.equals(result_text, other.result_text)
                && Objects.equals(text_to_translate, other.text_to_translate)
                && Objects.equals(from, other.from)
                && Objects.equals(to, other.to)
                && sentenceCount == other.sentenceCount
                && wordCount == other.wordCount
                && star == other.star
                && audio == other.audio;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, with int overflow wrapping.
        // For example, id 1 with every other field null, 0 or false gives 31 to the 8th power
        // wrapped to 32 bits, which is -1807454463.
        int result = Integer.hashCode(id);
        result = result * 31 + (result_text != null ? result_text.hashCode() : 0);
        result = result * 31 + (text_to_translate != null ? text_to_translate.hashCode() : 0);
        result = result * 31 + (from != null ? from.hashCode() : 0);
        result = result * 31 + (to != null ? to.hashCode() : 0);
        result = result * 31 + Integer.hashCode(sentenceCount);
        result = result * 31 + Integer.hashCode(wordCount);
        // star adds 1 for true and 0 for false, matching its 1/0 storage in the database.
        result = result * 31 + (star ? 1 : 0);
        result = result * 31 + Integer.hashCode(audio);
        return result;
    }

    @Override
    public String toString() {
        // Null texts print as "null".
        return "Favorite(id=" + id + ", result_text=" + result_text
                + ", text_to_translate=" + text_to_translate + ", from=" + from + ", to=" + to
                + ", sentenceCount=" + sentenceCount + ", wordCount=" + wordCount + ", star=" + star
                + ", audio=" + audio + ")";
    }
}

/*
 * Holds one translation history entry with the same fields as a saved favorite plus a timestamp
 * and a favorite flag. TranslationDaoImpl writes these fields into the history table in
 * constructor order and rebuilds instances from query rows. equals compares all eleven fields and
 * hashCode mixes the same eleven, so equal entries always hash the same.
 */
package app.model;

import java.util.Objects;

public final class History {
    public int id;
    public String result_text;
    public String text_to_translate;
    public String from;
    public String to;
    /**
     * Stored as a 64-bit integer column and read back with getLong.
     */
    public long timeStamp;
    public int sentenceCount;
    public int wordCount;
    public boolean star;
    /**
     * Stored as 1 or 0. setHistoryFavorite changes it in the database, not in this object.
     */
    public boolean favorite;
    public int audio;

    //here we create a constructor
    public History(int id, String result_text, String text_to_translate, String from, String to,
                   long timeStamp, int sentenceCount, int wordCount, boolean star, boolean favorite, int audio) {
        this.id = id;
        this.result_text = result_text;
        this.text_to_translate = text_to_translate;
        this.from = from;
        this.to = to;
        this.timeStamp = timeStamp;
        this.sentenceCount = sentenceCount;
        this.wordCount = wordCount;
        this.star = star;
        this.favorite = favorite;
        this.audio = audio;
    }

    /**
     * Used by the History insert binding for the timeStamp placeholder.
     */
    public long getTimeStamp() {
        return timeStamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof History)) {
            return false;
        }
        History other = (History) o;
        // An entry with the same texts but a different id or timestamp is not equal.
        return id == other.id
                && Objects.equals(result_text, other.result_text)
                && Objects.equals(text_to_translate, other.text_to_translate)
                && Objects.equals(from, other.from)
                && Objects.equals(to, other.to)
                && timeStamp == other.timeStamp
                && sentenceCount == other.sentenceCount
                && wordCount == other.wordCount
                && star == other.star
                && favorite == other.favorite
                && audio == other.audio;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(id);
        result = result * 31 + (result_text != null ? result_text.hashCode() : 0);
        result = result * 31 + (text_to_translate != null ? text_to_translate.hashCode() : 0);
        result = result * 31 + (from != null ? from.hashCode() : 0);
        result = result * 31 + (to != null ? to.hashCode() : 0);
        // Long.hashCode folds the 64-bit timestamp into an int by XORing its high and low halves,
        // so every bit of it affects the hash.
        result = result * 31 + Long.hashCode(timeStamp);
        result = result * 31 + Integer.hashCode(sentenceCount);
        result = result * 31 + Integer.hashCode(wordCount);
        result = result * 31 + (star ? 1 : 0);
        // Each flag adds 1 when true and 0 when false before the next multiply by 31.
        result = result * 31 + (favorite ? 1 : 0);
        result = result * 31 + Integer.hashCode(audio);
        return result;
    }

    @Override
    public String toString() {
        // Lists every field, so the source and result texts appear in full in the output.
        return "History(id=" + id + ", result_text=" + result_text
                + ", text_to_translate=" + text_to_translate + ", from=" + from + ", to=" + to
                + ", timeStamp=" + timeStamp + ", sentenceCount=" + sentenceCount + ", wordCount=" + wordCount
                + ", star=" + star + ", favorite=" + favorite + ", audio=" + audio + ")";
    }

}

/*
 * Holds two integer lists that Gson fills from the JSON keys "srcSentLen" and "transSentLen". The
 * type appears both at the top of TranslateResponse and inside each Translations entry.
 */
package midador.estoniantoenglish.api.network_response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class SentenceLength {

    @NotNull
    @SerializedName("srcSentLen")
    public final ArrayList<Integer> srcSentLen;
    @NotNull
    @SerializedName("transSentLen")
    public final ArrayList<Integer> transSentLen;

    public SentenceLength(@NotNull ArrayList<Integer> srcSentLen, @NotNull ArrayList<Integer> transSentLen) {
        this.srcSentLen = srcSentLen;
        this.transSentLen = transSentLen;
    }

    /**
     * Returns the stored list itself, so a caller's changes are seen by every holder of this
     * object.
     */
    @NotNull
    public final ArrayList<Integer> getSrcSentLen() {
        return this.srcSentLen;
    }

    @NotNull
    public final ArrayList<Integer> getTransSentLen() {
        return this.transSentLen;
    }
}

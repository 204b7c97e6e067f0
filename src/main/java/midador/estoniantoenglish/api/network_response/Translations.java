/*
 * One entry of the response's "translations" array: Gson fills text, its own SentenceLength and
 * normalizedTarget from the keys of the same names. All three fields are final and are read
 * through getters.
 */
package midador.estoniantoenglish.api.network_response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public final class Translations {
    @NotNull
    @SerializedName("text")
    public final String text;
    /**
     * Uses the same SentenceLength type as the top-level response's sentLen field.
     */
    @NotNull
    @SerializedName("sentLen")
    public final SentenceLength sentLen;
    @NotNull
    @SerializedName("normalizedTarget")
    public final String normalizedTarget;

    public Translations(@NotNull String text, @NotNull SentenceLength sentLen, @NotNull String normalizedTarget) {
        this.text = text;
        this.sentLen = sentLen;
        this.normalizedTarget = normalizedTarget;
    }

    @NotNull
    public final String getNormalizedTarget() {
        return this.normalizedTarget;
    }

    @NotNull
    public final SentenceLength getSentLen() {
        return this.sentLen;
    }

    @NotNull
    public final String getText() {
        return this.text;
    }
}

/*
 * Holds the detected-language object of a translation response, with Gson reading the JSON key
 * "score" into a String field.
 */
package midador.estoniantoenglish.api.network_response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public final class DetectedLanguage {

    @NotNull
    @SerializedName("score")
    public final String score;

    public DetectedLanguage(@NotNull String score) {
        this.score = score;
    }

    @NotNull
    public final String getScore() {
        return this.score;
    }
}

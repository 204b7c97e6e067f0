/*
 * Top-level result of a translation request as Gson maps it: the detected language, a list of
 * Translations and a SentenceLength. Unlike its parts, its fields can be replaced through setters.
 */
package midador.estoniantoenglish.api.network_response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class TranslateResponse {


    @SerializedName("detectedLanguage")
    public DetectedLanguage detectedLanguage;
    @SerializedName("translations")
    public ArrayList<Translations> translations;
    @SerializedName("sentLen")
    public SentenceLength sentLen;

    public TranslateResponse(@NotNull DetectedLanguage detectedLanguage, @NotNull ArrayList<Translations> translations, @NotNull SentenceLength sentLen) {
        this.detectedLanguage = detectedLanguage;
        this.translations = translations;
        this.sentLen = sentLen;
    }

    public final void setDetectedLanguage(@NotNull DetectedLanguage detectedLanguage) {
        this.detectedLanguage = detectedLanguage;
    }

    public final void setSentLen(@NotNull SentenceLength sentLen) {
        this.sentLen = sentLen;
    }

    public final void setTranslations(@NotNull ArrayList<Translations> translations) {
        this.translations = translations;
    }

    @NotNull
    public final DetectedLanguage getDetectedLanguage() {
        return this.detectedLanguage;
    }

    @NotNull
    public final SentenceLength getSentLen() {
        return this.sentLen;
    }

    /**
     * Returns the list itself, which holds one Translations object per element of the JSON
     * "translations" array.
     */
    @NotNull
    public final ArrayList<Translations> getTranslations() {
        return this.translations;
    }
}

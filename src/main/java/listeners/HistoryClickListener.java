package listeners;

import android.view.View;

import app.model.History;
import app.results.ui.HistoryAdapter;

/**
 * Hands a click on one of a history row's buttons to the row holder's listener. The codes are the
 * ones HistoryAdapter gives: 0 share, 1 audio, 2 copy, 3 star, 4 heart.
 */
public final class HistoryClickListener implements View.OnClickListener {

    public final int code;
    public final HistoryAdapter.HistoryViewHolder holder;
    public final History history;

    public HistoryClickListener(int code, HistoryAdapter.HistoryViewHolder holder, History history) {
        this.code = code;
        this.holder = holder;
        this.history = history;
    }

    @Override
    public void onClick(View v) {
        // Codes outside 0 to 4 are ignored.
        switch (code) {
            case 0:
                // Share and copy receive the result text in a new StringBuilder.
                holder.listener.shareText(new StringBuilder(history.result_text));
                break;
            case 1:
                holder.listener.speakText(history.result_text);
                break;
            case 2:
                holder.listener.copyToClipboard(new StringBuilder(history.result_text));
                break;
            case 3:
                // Star and heart both go by the row's id; only the text actions use result_text.
                holder.listener.onStarClicked(history.id);
                break;
            case 4:
                holder.listener.onHeartClicked(history.id);
                break;
        }
    }
}

/*
 * Shows History rows in a RecyclerView from this class's own AsyncListDiffer. At construction the
 * differ is connected to a HistoryUpdateCallback, which turns diffs into notify calls on this
 * adapter. getItemCount and onBindViewHolder read differ.getCurrentList(). Every row uses the
 * viewType field set through setViewType: 0 builds the empty-history layout, and any other value
 * builds a HistoryViewHolder carrying the constructor's listener. Binding fills the texts, a date
 * from the shared DateFormatter, the heart and star icons, the audio button's visibility, and five
 * HistoryClickListener instances keyed 0 to 4.
 */
package app.results.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ItemViewHolder;
import app.ids.ResourceIds;
import app.model.History;
import app.state.HistoryItemDiffCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import listeners.HistoryClickListener;

import midador.estoniantoenglish.R;

import timber.log.Timber;

/**
 * Adapter for the history list; rows read their data from differ.getCurrentList(), not from the superclass list.
 */
public final class HistoryAdapter extends PagedListAdapter<History, RecyclerView.ViewHolder> {

    /**
     * It is static and holds no state, because formatDate builds its own SimpleDateFormat on each
     * call. One instance therefore serves every adapter and row.
     */
    public static final DateFormatter dateFormatter = new DateFormatter();
    /**
     * This adapter never calls it; it is passed to every HistoryViewHolder built in
     * onCreateViewHolder.
     */
    public final HistoryListener listener;
    public final AsyncListDiffer<History> differ;
    /**
     * The default is 0, so every row is built from the empty-history layout until setViewType is
     * called.
     */
    public int viewType;

    /**
     * Returned by getItemViewType for every position, so one value covers all rows.
     */
    public final void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * A null parent is rejected: checkNotNullParameter throws a NullPointerException.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view;

            // viewType is the field value returned by getItemViewType. Each branch logs at error
            // level under the BUG tag before inflating. attachToRoot is false, so RecyclerView
            // attaches the view itself.
            switch (viewType) {
                case 0:
                    Timber.tag("BUG").e("Setting viewholder 0 case");
                    view = LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.empty_history_list_item, parent, false);
                    Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…list_item, parent, false)");
                    return new ItemViewHolder(view);
                default:
                    Timber.tag("BUG").e("Setting viewholder else case");
                    view = LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.history_list_item, parent, false);
                    Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…list_item, parent, false)");
                    return new HistoryViewHolder(view, listener);
            }

    }

    @Override
    public int getItemViewType(int position) {
        // This logs the list size at error level on every call. The position is ignored, so every
        // row gets the same type.
        Timber.tag("AppDebug").e(String.valueOf(differ.getCurrentList().size()));
        return this.viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // Only HistoryViewHolder rows read differ.getCurrentList(), so here position must be a valid index into
        // that list.
        if (holder instanceof HistoryViewHolder) {
            HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
            History history = differ.getCurrentList().get(position);
            Intrinsics.checkNotNullExpressionValue(history, "differ.currentList[position]");
            View itemView = historyViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            TextView resultTextView = itemView.findViewById(ResourceIds.txtResultText);
            Intrinsics.checkNotNullExpressionValue(resultTextView, "itemView.txtResultText");
            resultTextView.setText(history.result_text);
            TextView textToTranslateView = itemView.findViewById(ResourceIds.txtTextToTranslate);
            Intrinsics.checkNotNullExpressionValue(textToTranslateView, "itemView.txtTextToTranslate");
            textToTranslateView.setText(history.text_to_translate);
            TextView dateView = itemView.findViewById(ResourceIds.txtDate);
            Intrinsics.checkNotNullExpressionValue(dateView, "itemView.txtDate");
            // timeStamp is read as epoch milliseconds. For example, 0 gives "01 January 1970 12:00
            // AM" in an English locale with the UTC time zone.
            dateView.setText(dateFormatter.formatDate(history.timeStamp));
            TextView sentenceCountView = itemView.findViewById(ResourceIds.txtSentenceLenght);
            Intrinsics.checkNotNullExpressionValue(sentenceCountView, "itemView.txtSentenceLenght");
            // Each count is appended to a fixed label. For example, sentenceCount 3 and wordCount
            // 20 give "Sentence  3" and "Words 20".
            sentenceCountView.setText("Sentence  " + history.sentenceCount);
            TextView wordCountView = itemView.findViewById(ResourceIds.txtWordLenght);
            Intrinsics.checkNotNullExpressionValue(wordCountView, "itemView.txtWordLenght");
            wordCountView.setText("Words " + history.wordCount);
            // Both icons are set on every bind, so a recycled holder shows this item's state.
            // favorite true gives the filled heart and false the outlined heart; star chooses
            // between the filled and outlined star in the same way.
            if (history.favorite) {
                itemView.findViewById(ResourceIds.btnHeart).setBackgroundResource(R.drawable.heart);
            } else {
                itemView.findViewById(ResourceIds.btnHeart).setBackgroundResource(R.drawable.heart_border);
            }

            if (history.star) {
                itemView.findViewById(ResourceIds.btnStar).setBackgroundResource(R.drawable.ic_star_black_24dp);
            } else {
                itemView.findViewById(ResourceIds.btnStar).setBackgroundResource(R.drawable.ic_star_border_black_24dp);
            }

            Button audioButton;
            int visibility;
            // audio 0 hides the button with GONE, so it takes no space; any other value makes it
            // VISIBLE.
            if (history.audio == 0) {
                audioButton = itemView.findViewById(ResourceIds.btnAudio);
                Intrinsics.checkNotNullExpressionValue(audioButton, "itemView.btnAudio");
                visibility = View.GONE;
            } else {
                audioButton = itemView.findViewById(ResourceIds.btnAudio);
                Intrinsics.checkNotNullExpressionValue(audioButton, "itemView.btnAudio");
                visibility = View.VISIBLE;
            }

            audioButton.setVisibility(visibility);
            // The listeners are replaced on each bind, so the buttons act on the History that is
            // bound now. The first argument is 0 for share, 1 for audio, 2 for copy, 3 for star
            // and 4 for heart.
            itemView.findViewById(ResourceIds.btnShare).setOnClickListener(new HistoryClickListener(0, historyViewHolder, history));
            itemView.findViewById(ResourceIds.btnAudio).setOnClickListener(new HistoryClickListener(1, historyViewHolder, history));
            itemView.findViewById(ResourceIds.btnCopy).setOnClickListener(new HistoryClickListener(2, historyViewHolder, history));
            itemView.findViewById(ResourceIds.btnStar).setOnClickListener(new HistoryClickListener(3, historyViewHolder, history));
            itemView.findViewById(ResourceIds.btnHeart).setOnClickListener(new HistoryClickListener(4, historyViewHolder, history));
        }
    }

    /**
     * Never 0: an empty differ.getCurrentList() reports 1, while 5 items report 5.
     */
    @Override
    public int getItemCount() {
        // The extra slot is the empty-history row. With an empty list, binding position 0 works
        // only when viewType is 0, because a HistoryViewHolder reads index 0 of the list.
        return differ.getCurrentList().size() == 0 ? 1 : differ.getCurrentList().size();
    }

    public HistoryAdapter(HistoryListener listener) {
        // super receives its own differ, which getItemCount and onBindViewHolder never read. Rows
        // see a list only when it is submitted to the differ field below.
        super(new HistoryItemDiffCallback());
        this.listener = listener;
        // differ holds the list that getItemCount and onBindViewHolder read; HistoryUpdateCallback
        // routes its callbacks to this adapter's observers.
        this.differ = new AsyncListDiffer<>(
                new HistoryUpdateCallback(this),
                (new AsyncDifferConfig.Builder<>(new HistoryItemDiffCallback())).build());
    }

    /**
     * These are the actions a history row can request. This adapter only stores the implementation
     * and passes it to each HistoryViewHolder.
     */
    public interface HistoryListener {

        void speakText(String text);

        void copyToClipboard(StringBuilder text);

        void shareText(StringBuilder text);

        void onStarClicked(int id);

        void onHeartClicked(int id);
    }

    /**
     * Turns epoch milliseconds into text with a two-digit day, the full month name, a four-digit
     * year, 12-hour time and an AM/PM marker. It uses the default locale and time zone.
     */
    public static final class DateFormatter {

        /**
         * SuppressLint silences the lint warning about building a SimpleDateFormat without an
         * explicit Locale. A new instance on every call means no SimpleDateFormat, which is not
         * thread-safe, is shared between callers.
         */
        @SuppressLint("SimpleDateFormat")
        public final String formatDate(long timestamp) {
            Date date = new Date(timestamp);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy hh:mm aa");
            String text = dateFormat.format(date);
            Intrinsics.checkNotNullExpressionValue(text, "format.format(date)");
            return text;
        }

        public DateFormatter() {

        }
    }

    /**
     * Passes AsyncListDiffer results to the adapter. Changes keep their range and payload,
     * insertions become range changes with a null payload, and moves and removals rebind every
     * row.
     */
    public final class HistoryUpdateCallback implements ListUpdateCallback {

        public final HistoryAdapter adapter;

        @Override
        public void onChanged(int position, int count, Object payload) {
            this.adapter.notifyItemRangeChanged(position, count, payload);
        }

        /**
         * from and to are dropped; notifyDataSetChanged() takes no range.
         */
        @Override
        public void onMoved(int from, int to) {
            this.adapter.notifyDataSetChanged();
        }

        @Override
        public void onInserted(int position, int count) {
            this.adapter.notifyItemRangeChanged(position, count, null);
        }

        @Override
        public void onRemoved(int position, int count) {
            // The range is dropped and every row is rebound. This keeps the extra empty-history
            // row from getItemCount consistent when the last item goes and the count stays at 1.
            this.adapter.notifyDataSetChanged();
        }

        public HistoryUpdateCallback(HistoryAdapter adapter) {
            Intrinsics.checkNotNullParameter(adapter, "adapter");
            this.adapter = adapter;
        }
    }

    public static final class HistoryViewHolder extends RecyclerView.ViewHolder {

        public final HistoryListener listener;

        public HistoryViewHolder(View itemView, HistoryListener listener) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.listener = listener;
        }
    }
}

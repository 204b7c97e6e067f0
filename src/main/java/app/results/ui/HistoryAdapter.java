package app.results.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ResourceIds;
import app.common.ItemViewHolder;
import app.model.History;
import app.state.HistoryItemDiffCallback;

import i.s.j_2;
import i.t.c.q_2;

import java.text.SimpleDateFormat;
import java.util.Date;

import l.p.c.h_2;

import midador.estoniantoenglish.R;

import listeners.HistoryClickListener;

/**
 * Adapter for the history list; rows read their data from differ.e, not from the superclass list.
 */
public final class HistoryAdapter extends j_2<History, RecyclerView.c0> {

    /**
     * One shared instance is enough: formatDate keeps no state between calls.
     */
    public static final DateFormatter dateFormatter = new DateFormatter(null);
    public final HistoryListener listener;
    public final i.t.c.d<History> differ;
    public int selectedPosition;

    /**
     * Returned by a(int) for every position, so one value covers all rows.
     */
    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * A null parent is rejected: if h_2.a returns, throw null raises a NullPointerException.
     */
    @Override
    public RecyclerView.c0 b(ViewGroup parent, int viewType) {
        if (parent == null) {
            h_2.a("parent");
            throw null;
        }
        View view;

            // viewType 0 inflates the empty-list layout with a plain ItemViewHolder; every other
            // value inflates a history row.
            switch (viewType) {
                case 0:
                    q.a.a.a("BUG").b("Setting viewholder 0 case");
                    view = LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.empty_history_list_item, parent, false);
                    h_2.a(view, "LayoutInflater.from(pare…list_item, parent, false)");
                    return new ItemViewHolder(view);
                default:
                    q.a.a.a("BUG").b("Setting viewholder else case");
                    view = LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.history_list_item, parent, false);
                    h_2.a(view, "LayoutInflater.from(pare…list_item, parent, false)");
                    return new HistoryViewHolder(view, listener);
            }

    }

    /**
     * The position argument is ignored; the size is only logged.
     */
    @Override
    public int a(int position) {
        q.a.a.a("AppDebug").b(String.valueOf(differ.e.size()));
        return this.selectedPosition;
    }

    @Override
    public void b(RecyclerView.c0 holder, int position) {
        if (holder == null) {
            h_2.a("holder");
            throw null;
        }

        // Only HistoryViewHolder rows read differ.e, so here position must be a valid index into
        // that list.
        if (holder instanceof HistoryViewHolder) {
            HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
            History history = (History) differ.e.get(position);
            h_2.a(history, "differ.currentList[position]");
            View itemView = historyViewHolder.a_4;
            h_2.a(itemView, "itemView");
            TextView resultTextView = (TextView) itemView.findViewById(ResourceIds.txtResultText);
            h_2.a(resultTextView, "itemView.txtResultText");
            resultTextView.setText(history.resultText);
            View itemView2 = historyViewHolder.a_4;
            h_2.a(itemView2, "itemView");
            TextView textToTranslateView = (TextView) itemView2.findViewById(ResourceIds.txtTextToTranslate);
            h_2.a(textToTranslateView, "itemView.txtTextToTranslate");
            textToTranslateView.setText(history.textToTranslate);
            View itemView3 = historyViewHolder.a_4;
            h_2.a(itemView3, "itemView");
            TextView dateView = (TextView) itemView3.findViewById(ResourceIds.txtDate);
            h_2.a(dateView, "itemView.txtDate");
            // timeStamp is taken as milliseconds since the epoch, the unit Date(long) expects.
            dateView.setText(dateFormatter.formatDate(history.timeStamp));
            View itemView4 = historyViewHolder.a_4;
            h_2.a(itemView4, "itemView");
            TextView sentenceCountView = (TextView) itemView4.findViewById(ResourceIds.txtSentenceLenght);
            h_2.a(sentenceCountView, "itemView.txtSentenceLenght");
            sentenceCountView.setText("Sentence  " + history.sentenceCount);
            View itemView5 = historyViewHolder.a_4;
            h_2.a(itemView5, "itemView");
            TextView wordCountView = (TextView) itemView5.findViewById(ResourceIds.txtWordLenght);
            h_2.a(wordCountView, "itemView.txtWordLenght");
            wordCountView.setText("Words " + history.wordCount);
            if (history.favorite) {
                View itemView6 = historyViewHolder.a_4;
                h_2.a(itemView6, "itemView");
                ((Button) itemView6.findViewById(ResourceIds.btnHeart)).setBackgroundResource(R.drawable.heart);
            }

            if (history.star) {
                View itemView7 = historyViewHolder.a_4;
                h_2.a(itemView7, "itemView");
                ((Button) itemView7.findViewById(ResourceIds.btnStar)).setBackgroundResource(R.drawable.ic_star_black_24dp);
            }

            Button audioButton;
            int visibility;
            // audio 0 hides the button with GONE (8), so it takes no space; any other value makes
            // it VISIBLE (0).
            if (history.audio == 0) {
                View itemView8 = historyViewHolder.a_4;
                h_2.a(itemView8, "itemView");
                audioButton = (Button) itemView8.findViewById(ResourceIds.btnAudio);
                h_2.a(audioButton, "itemView.btnAudio");
                visibility = 8;
            } else {
                View itemView8 = historyViewHolder.a_4;
                h_2.a(itemView8, "itemView");
                audioButton = (Button) itemView8.findViewById(ResourceIds.btnAudio);
                h_2.a(audioButton, "itemView.btnAudio");
                visibility = 0;
            }

            audioButton.setVisibility(visibility);
            // Listeners are set again on every bind, so a recycled row acts on the history item it
            // now shows. Codes passed as first argument: 0 share, 1 audio, 2 copy, 3 star, 4
            // heart; keep them in step with HistoryClickListener.
            View itemView9 = historyViewHolder.a_4;
            h_2.a(itemView9, "itemView");
            ((Button) itemView9.findViewById(ResourceIds.btnShare)).setOnClickListener(new HistoryClickListener(0, historyViewHolder, history));
            View itemView10 = historyViewHolder.a_4;
            h_2.a(itemView10, "itemView");
            ((Button) itemView10.findViewById(ResourceIds.btnAudio)).setOnClickListener(new HistoryClickListener(1, historyViewHolder, history));
            View itemView11 = historyViewHolder.a_4;
            h_2.a(itemView11, "itemView");
            ((Button) itemView11.findViewById(ResourceIds.btnCopy)).setOnClickListener(new HistoryClickListener(2, historyViewHolder, history));
            View itemView12 = historyViewHolder.a_4;
            h_2.a(itemView12, "itemView");
            ((Button) itemView12.findViewById(ResourceIds.btnStar)).setOnClickListener(new HistoryClickListener(3, historyViewHolder, history));
            View itemView13 = historyViewHolder.a_4;
            h_2.a(itemView13, "itemView");
            ((Button) itemView13.findViewById(ResourceIds.btnHeart)).setOnClickListener(new HistoryClickListener(4, historyViewHolder, history));
        } else {
            boolean isEmptyHolder = holder instanceof ItemViewHolder;
        }
    }

    /**
     * Never 0: an empty differ.e reports 1, while 5 items report 5.
     */
    @Override
    public int a() {
        return differ.e.size() == 0 ? 1 : differ.e.size();
    }

    public HistoryAdapter(HistoryListener listener) {
        super(new HistoryItemDiffCallback());
        this.listener = listener;
        // differ holds the list that a() and b() read; HistoryUpdateCallback routes its callbacks
        // to this adapter's a_4.
        this.differ = new i.t.c.d<>(
                new HistoryUpdateCallback(this),
                (new i.t.c.c_2.a<>(new HistoryItemDiffCallback())).a());
    }

    public interface HistoryListener {

        void onSpeakText(StringBuilder text);

        void onCopyText(String text);

        void onShareText(StringBuilder text);

        void onDeleteItem(int id);

        void onToggleFavorite(int id);
    }

    public static final class DateFormatter {

        /**
         * A new SimpleDateFormat is built on each call, so no instance is shared between threads.
         * Device default locale and time zone apply.
         */
        @SuppressLint("SimpleDateFormat")
        public final String formatDate(long timestamp) {
            Date date = new Date(timestamp);
            // hh runs 1 to 12, so the aa marker is what tells morning from afternoon. MMMM gives
            // the full month name.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy hh:mm aa");
            String date2 = dateFormat.format(date);
            h_2.a(date2, "format.format(date)");
            return date2;
        }

        public DateFormatter(l.p.c.f marker) {

        }
    }

    /**
     * Forwards differ's callbacks to the adapter it was built with.
     */
    public final class HistoryUpdateCallback implements q_2 {

        public final HistoryAdapter adapter;

        @Override
        public void a(int position, int count, Object payload) {
            this.adapter.a_4.a(position, count, payload);
        }

        /**
         * from and to are dropped; a_4.a() takes no range.
         */
        @Override
        public void a(int from, int to) {
            this.adapter.a_4.a();
        }

        /**
         * Same call as the three-argument case, with a null payload.
         */
        @Override
        public void b(int position, int count) {
            this.adapter.a_4.a(position, count, (Object) null);
        }

        @Override
        public void c(int position, int count) {
            this.adapter.a_4.a();
        }

        public HistoryUpdateCallback(HistoryAdapter adapter) {
            if (adapter == null) {
                h_2.a("adapter");
                throw null;
            } else {
                this.adapter = adapter;
            }
        }
    }

    /**
     * Keeps the listener for click handling; itemView must be non-null.
     */
    public static final class HistoryViewHolder extends RecyclerView.c0 {

        public final HistoryListener listener;

        public HistoryViewHolder(View itemView, HistoryListener listener) {
            // Java requires super(itemView) first, so the null check can only come after it.
            super(itemView);
            if (itemView == null) {
                h_2.a("itemView");
                throw null;
            } else {
                this.listener = listener;
            }
        }
    }
}

package app.results.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ResourceIds;
import app.common.ItemViewHolder;
import app.model.Favorite;
import app.state.ListItemDiffCallback;

import i.s.j_2;
import i.t.c.q_2;

import l.p.c.h_2;

import midador.estoniantoenglish.R;

import listeners.FavoriteClickListener;

/**
 * Adapter for the favorite list; rows read their data from differ.e, not from the superclass list.
 */
public final class FavoriteAdapter extends j_2<Favorite, RecyclerView.c0> {

    public final FavoriteListener listener;
    public final i.t.c.d<Favorite> differ;
    /**
     * Returned by a(int) for every position, so one value covers all rows.
     */
    public int selectedPosition;

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * viewType 0 inflates the empty-list layout with a plain ItemViewHolder; any other value,
     * negative ones included, inflates a favorite row.
     */
    @Override
    public RecyclerView.c0 b(ViewGroup parent, int viewType) {
        // A null parent is rejected: if h_2.a returns, throw null raises a NullPointerException.
        if (parent == null) {
            h_2.a("parent");
            throw null;
        }
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.empty_favorite_list_item, parent, false);
                h_2.a(view, "LayoutInflater.from(pare…list_item, parent, false)");
                return new ItemViewHolder(view);
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.favorite_list_item, parent, false);
                h_2.a(view, "LayoutInflater.from(pare…list_item, parent, false)");
                return new FavoriteViewHolder(view, listener);
        }
    }

    /**
     * Never 0: an empty differ.e reports 1, while 3 items report 3.
     */
    @Override
    public int a() {
        return differ.e.size() == 0 ? 1 : differ.e.size();
    }

    @Override
    public void b(RecyclerView.c0 holder, int position) {
        if (holder == null) {
            h_2.a("holder");
            throw null;
        }

        // Only FavoriteViewHolder rows read differ.e, so here position must be a valid index into
        // that list.
        if (holder instanceof FavoriteViewHolder) {
            FavoriteViewHolder favoriteViewHolder = (FavoriteViewHolder) holder;
            Favorite favorite = (Favorite) differ.e.get(position);
            h_2.a(favorite, "differ.currentList[position]");
            View itemView = favoriteViewHolder.a_4;
            h_2.a(itemView, "itemView");
            TextView resultTextView = (TextView) itemView.findViewById(ResourceIds.txtResultText2);
            h_2.a(resultTextView, "itemView.txtResultText2");
            resultTextView.setText(favorite.resultText);
            View itemView2 = favoriteViewHolder.a_4;
            h_2.a(itemView2, "itemView");
            TextView textToTranslateView = (TextView) itemView2.findViewById(ResourceIds.txtTextToTranslate2);
            h_2.a(textToTranslateView, "itemView.txtTextToTranslate2");
            textToTranslateView.setText(favorite.textToTranslate);
            View itemView3 = favoriteViewHolder.a_4;
            h_2.a(itemView3, "itemView");
            TextView sentenceCountView = (TextView) itemView3.findViewById(ResourceIds.txtSentenceLenght2);
            h_2.a(sentenceCountView, "itemView.txtSentenceLenght2");
            sentenceCountView.setText("Sentence  " + favorite.sentenceCount);
            View itemView4 = favoriteViewHolder.a_4;
            h_2.a(itemView4, "itemView");
            TextView wordCountView = (TextView) itemView4.findViewById(ResourceIds.txtWordLenght2);
            h_2.a(wordCountView, "itemView.txtWordLenght2");
            wordCountView.setText("Words " + favorite.wordCount);

            // Both branches set the background, so a recycled row never keeps the previous item's
            // star.
            if (!favorite.star) {
                View itemView5 = favoriteViewHolder.a_4;
                h_2.a(itemView5, "itemView");
                ((Button) itemView5.findViewById(ResourceIds.btnStar2)).setBackgroundResource(R.drawable.ic_star_border_black_24dp);
            } else {
                View itemView5 = favoriteViewHolder.a_4;
                h_2.a(itemView5, "itemView");
                ((Button) itemView5.findViewById(ResourceIds.btnStar2)).setBackgroundResource(R.drawable.ic_star_black_24dp);
            }

            Button audioButton;
            int visibility;
            // audio 0 hides the button with GONE (8), so it takes no space; any other value makes
            // it VISIBLE (0).
            if (favorite.audio == 0) {
                View itemView6 = favoriteViewHolder.a_4;
                h_2.a(itemView6, "itemView");
                audioButton = (Button) itemView6.findViewById(ResourceIds.btnAudio2);
                h_2.a(audioButton, "itemView.btnAudio2");
                visibility = 8;
            } else {
                View itemView6 = favoriteViewHolder.a_4;
                h_2.a(itemView6, "itemView");
                audioButton = (Button) itemView6.findViewById(ResourceIds.btnAudio2);
                h_2.a(audioButton, "itemView.btnAudio2");
                visibility = 0;
            }

            audioButton.setVisibility(visibility);
            // Listeners are set again on every bind, so a recycled row acts on the favorite it now
            // shows. Codes passed as first argument: 0 share, 1 audio, 2 copy, 3 star, 4 delete;
            // keep them in step with FavoriteClickListener.
            View itemView7 = favoriteViewHolder.a_4;
            h_2.a(itemView7, "itemView");
            ((Button) itemView7.findViewById(ResourceIds.btnShare2)).setOnClickListener(new FavoriteClickListener(0, favoriteViewHolder, favorite));
            View itemView8 = favoriteViewHolder.a_4;
            h_2.a(itemView8, "itemView");
            ((Button) itemView8.findViewById(ResourceIds.btnAudio2)).setOnClickListener(new FavoriteClickListener(1, favoriteViewHolder, favorite));
            View itemView9 = favoriteViewHolder.a_4;
            h_2.a(itemView9, "itemView");
            ((Button) itemView9.findViewById(ResourceIds.btnCopy2)).setOnClickListener(new FavoriteClickListener(2, favoriteViewHolder, favorite));
            View itemView10 = favoriteViewHolder.a_4;
            h_2.a(itemView10, "itemView");
            ((Button) itemView10.findViewById(ResourceIds.btnStar2)).setOnClickListener(new FavoriteClickListener(3, favoriteViewHolder, favorite));
            View itemView11 = favoriteViewHolder.a_4;
            h_2.a(itemView11, "itemView");
            ((Button) itemView11.findViewById(ResourceIds.btnDelete2)).setOnClickListener(new FavoriteClickListener(4, favoriteViewHolder, favorite));
        } else {
            boolean isEmptyHolder = holder instanceof ItemViewHolder;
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

    public FavoriteAdapter(FavoriteListener listener) {
        super(new ListItemDiffCallback());
        this.listener = listener;
        // differ holds the list that a() and b() read; FavoriteUpdateCallback routes its callbacks
        // to this adapter's a_4.
        this.differ = new i.t.c.d<>(
                new FavoriteUpdateCallback(this),
                (new i.t.c.c_2.a<>(new ListItemDiffCallback())).a());
    }

    public interface FavoriteListener {

        void onSpeakText(String resultText);

        void onPlayAudio(StringBuilder audio);

        void onCopyText(String resultText);

        void onShareText(StringBuilder resultText);

        void onDeleteItem(int itemId);
    }

    /**
     * Keeps the listener for click handling; itemView must be non-null.
     */
    public static final class FavoriteViewHolder extends RecyclerView.c0 {

        public final FavoriteListener listener;

        public FavoriteViewHolder(View itemView, FavoriteListener listener) {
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

    /**
     * Forwards differ's callbacks to the adapter it was built with.
     */
    public final class FavoriteUpdateCallback implements q_2 {

        public final FavoriteAdapter adapter;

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

        /**
         * position and count are dropped, as with moves.
         */
        @Override
        public void c(int position, int count) {
            this.adapter.a_4.a();
        }

        public FavoriteUpdateCallback(FavoriteAdapter adapter) {
            if (adapter == null) {
                h_2.a("adapter");
                throw null;
            } else {
                this.adapter = adapter;
            }
        }
    }
}

package app.results.ui;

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
import app.model.Favorite;
import app.state.ListItemDiffCallback;

import kotlin.jvm.internal.Intrinsics;

import listeners.FavoriteClickListener;

import midador.estoniantoenglish.R;

import timber.log.Timber;

/**
 * Adapter for the favorite list; rows read their data from differ.getCurrentList(), not from the superclass list.
 */
public final class FavoriteAdapter extends PagedListAdapter<Favorite, RecyclerView.ViewHolder> {

    public final FavoriteListener listener;
    public final AsyncListDiffer<Favorite> differ;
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent is rejected: checkNotNullParameter throws a NullPointerException.
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.empty_favorite_list_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…list_item, parent, false)");
                return new ItemViewHolder(view);
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.favorite_list_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…list_item, parent, false)");
                return new FavoriteViewHolder(view, listener);
        }
    }

    /**
     * Never 0: an empty differ.getCurrentList() reports 1, while 3 items report 3.
     */
    @Override
    public int getItemCount() {
        return differ.getCurrentList().size() == 0 ? 1 : differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }

        // Only FavoriteViewHolder rows read differ.getCurrentList(), so here position must be a valid index into
        // that list.
        if (holder instanceof FavoriteViewHolder) {
            FavoriteViewHolder favoriteViewHolder = (FavoriteViewHolder) holder;
            Favorite favorite = (Favorite) differ.getCurrentList().get(position);
            Intrinsics.checkNotNullExpressionValue(favorite, "differ.currentList[position]");
            View itemView = favoriteViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            TextView resultTextView = (TextView) itemView.findViewById(ResourceIds.txtResultText2);
            Intrinsics.checkNotNullExpressionValue(resultTextView, "itemView.txtResultText2");
            resultTextView.setText(favorite.result_text);
            View itemView2 = favoriteViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
            TextView textToTranslateView = (TextView) itemView2.findViewById(ResourceIds.txtTextToTranslate2);
            Intrinsics.checkNotNullExpressionValue(textToTranslateView, "itemView.txtTextToTranslate2");
            textToTranslateView.setText(favorite.text_to_translate);
            View itemView3 = favoriteViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView3, "itemView");
            TextView sentenceCountView = (TextView) itemView3.findViewById(ResourceIds.txtSentenceLenght2);
            Intrinsics.checkNotNullExpressionValue(sentenceCountView, "itemView.txtSentenceLenght2");
            sentenceCountView.setText("Sentence  " + favorite.sentenceCount);
            View itemView4 = favoriteViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView4, "itemView");
            TextView wordCountView = (TextView) itemView4.findViewById(ResourceIds.txtWordLenght2);
            Intrinsics.checkNotNullExpressionValue(wordCountView, "itemView.txtWordLenght2");
            wordCountView.setText("Words " + favorite.wordCount);

            // Both branches set the background, so a recycled row never keeps the previous item's
            // star.
            if (!favorite.star) {
                View itemView5 = favoriteViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView5, "itemView");
                ((Button) itemView5.findViewById(ResourceIds.btnStar2)).setBackgroundResource(R.drawable.ic_star_border_black_24dp);
            } else {
                View itemView5 = favoriteViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView5, "itemView");
                ((Button) itemView5.findViewById(ResourceIds.btnStar2)).setBackgroundResource(R.drawable.ic_star_black_24dp);
            }

            Button audioButton;
            int visibility;
            // audio 0 hides the button with GONE (8), so it takes no space; any other value makes
            // it VISIBLE (0).
            if (favorite.audio == 0) {
                View itemView6 = favoriteViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView6, "itemView");
                audioButton = (Button) itemView6.findViewById(ResourceIds.btnAudio2);
                Intrinsics.checkNotNullExpressionValue(audioButton, "itemView.btnAudio2");
                visibility = 8;
            } else {
                View itemView6 = favoriteViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView6, "itemView");
                audioButton = (Button) itemView6.findViewById(ResourceIds.btnAudio2);
                Intrinsics.checkNotNullExpressionValue(audioButton, "itemView.btnAudio2");
                visibility = 0;
            }

            audioButton.setVisibility(visibility);
            // Listeners are set again on every bind, so a recycled row acts on the favorite it now
            // shows. Codes passed as first argument: 0 share, 1 audio, 2 copy, 3 star, 4 delete;
            // keep them in step with FavoriteClickListener.
            View itemView7 = favoriteViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView7, "itemView");
            ((Button) itemView7.findViewById(ResourceIds.btnShare2)).setOnClickListener(new FavoriteClickListener(0, favoriteViewHolder, favorite));
            View itemView8 = favoriteViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView8, "itemView");
            ((Button) itemView8.findViewById(ResourceIds.btnAudio2)).setOnClickListener(new FavoriteClickListener(1, favoriteViewHolder, favorite));
            View itemView9 = favoriteViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView9, "itemView");
            ((Button) itemView9.findViewById(ResourceIds.btnCopy2)).setOnClickListener(new FavoriteClickListener(2, favoriteViewHolder, favorite));
            View itemView10 = favoriteViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView10, "itemView");
            ((Button) itemView10.findViewById(ResourceIds.btnStar2)).setOnClickListener(new FavoriteClickListener(3, favoriteViewHolder, favorite));
            View itemView11 = favoriteViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView11, "itemView");
            ((Button) itemView11.findViewById(ResourceIds.btnDelete2)).setOnClickListener(new FavoriteClickListener(4, favoriteViewHolder, favorite));
        } else {
            boolean isEmptyHolder = holder instanceof ItemViewHolder;
        }
    }

    /**
     * The position argument is ignored; the size is only logged.
     */
    @Override
    public int getItemViewType(int position) {
        Timber.tag("AppDebug").e(String.valueOf(differ.getCurrentList().size()));
        return this.selectedPosition;
    }

    public FavoriteAdapter(FavoriteListener listener) {
        super(new ListItemDiffCallback());
        this.listener = listener;
        // differ holds the list that a() and b() read; FavoriteUpdateCallback routes its callbacks
        // to this adapter's observers.
        this.differ = new AsyncListDiffer<>(
                new FavoriteUpdateCallback(this),
                (new AsyncDifferConfig.Builder<>(new ListItemDiffCallback())).build());
    }

    public interface FavoriteListener {

        void onSpeak(String resultText);

        void onCopy(StringBuilder resultText);

        void onShare(StringBuilder resultText);

        void onStarClicked(int itemId);

        void onDeleteClicked(String text);
    }

    /**
     * Keeps the listener for click handling; itemView must be non-null.
     */
    public static final class FavoriteViewHolder extends RecyclerView.ViewHolder {

        public final FavoriteListener listener;

        public FavoriteViewHolder(View itemView, FavoriteListener listener) {
            // Java requires super(itemView) first, so the null check can only come after it.
            super(itemView);
            if (itemView == null) {
                Intrinsics.checkNotNullParameter(itemView, "itemView");
                throw null;
            } else {
                this.listener = listener;
            }
        }
    }

    /**
     * Forwards differ's callbacks to the adapter it was built with.
     */
    public final class FavoriteUpdateCallback implements ListUpdateCallback {

        public final FavoriteAdapter adapter;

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

        /**
         * Same call as the three-argument case, with a null payload.
         */
        @Override
        public void onInserted(int position, int count) {
            this.adapter.notifyItemRangeChanged(position, count, (Object) null);
        }

        /**
         * position and count are dropped, as with moves.
         */
        @Override
        public void onRemoved(int position, int count) {
            this.adapter.notifyDataSetChanged();
        }

        public FavoriteUpdateCallback(FavoriteAdapter adapter) {
            if (adapter == null) {
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                throw null;
            } else {
                this.adapter = adapter;
            }
        }
    }
}

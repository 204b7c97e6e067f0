/*
 * Shows Favorite rows in a RecyclerView from this class's own AsyncListDiffer. The constructor
 * connects that differ to a FavoriteUpdateCallback, which turns list diffs into notify calls on
 * this adapter. getItemCount and onBindViewHolder both read differ.getCurrentList(). The row
 * layout comes from the single viewType field, not from the position: 0 gives the empty-list
 * layout and any other value gives the favorite row. Each bound row gets five
 * FavoriteClickListener instances, one per button, and each is given the row's holder, which
 * carries the constructor's listener.
 */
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

    /**
     * This adapter never calls it; it is passed to every FavoriteViewHolder built in
     * onCreateViewHolder.
     */
    public final FavoriteListener listener;
    public final AsyncListDiffer<Favorite> differ;
    /**
     * Returned by getItemViewType for every position, so one value covers all rows.
     */
    public int viewType;

    /**
     * The default is 0, so every row uses the empty-list layout until this is called. Setting it
     * calls no notify method, so rows already on screen keep their holder type until a notify call
     * makes RecyclerView ask getItemViewType again.
     */
    public final void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent is rejected: checkNotNullParameter throws a NullPointerException.
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view;
        // viewType is the field value that getItemViewType returned. 0 inflates the empty-list
        // layout into a plain ItemViewHolder, which onBindViewHolder leaves as it is. Any other
        // value inflates the favorite row into a FavoriteViewHolder. In both branches attachToRoot
        // is false, so RecyclerView attaches the view itself.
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
        // The extra slot is for the empty-list row. With an empty list, binding that row at
        // position 0 works only when viewType is 0, because a FavoriteViewHolder looks up index 0
        // of the list.
        return differ.getCurrentList().size() == 0 ? 1 : differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // Only FavoriteViewHolder rows read differ.getCurrentList(), so here position must be a valid index into
        // that list.
        if (holder instanceof FavoriteViewHolder) {
            FavoriteViewHolder favoriteViewHolder = (FavoriteViewHolder) holder;
            Favorite favorite = differ.getCurrentList().get(position);
            Intrinsics.checkNotNullExpressionValue(favorite, "differ.currentList[position]");
            View itemView = favoriteViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            TextView resultTextView = itemView.findViewById(ResourceIds.txtResultText2);
            Intrinsics.checkNotNullExpressionValue(resultTextView, "itemView.txtResultText2");
            resultTextView.setText(favorite.result_text);
            TextView textToTranslateView = itemView.findViewById(ResourceIds.txtTextToTranslate2);
            Intrinsics.checkNotNullExpressionValue(textToTranslateView, "itemView.txtTextToTranslate2");
            textToTranslateView.setText(favorite.text_to_translate);
            TextView sentenceCountView = itemView.findViewById(ResourceIds.txtSentenceLenght2);
            Intrinsics.checkNotNullExpressionValue(sentenceCountView, "itemView.txtSentenceLenght2");
            // Each count is appended to a fixed label. For example, sentenceCount 2 and wordCount
            // 14 give "Sentence  2" and "Words 14".
            sentenceCountView.setText("Sentence  " + favorite.sentenceCount);
            TextView wordCountView = itemView.findViewById(ResourceIds.txtWordLenght2);
            Intrinsics.checkNotNullExpressionValue(wordCountView, "itemView.txtWordLenght2");
            wordCountView.setText("Words " + favorite.wordCount);

            // Every bind sets one of the two star backgrounds, so a recycled holder never keeps
            // the previous item's icon. star false gives the outlined star and true gives the
            // filled one.
            if (!favorite.star) {
                itemView.findViewById(ResourceIds.btnStar2).setBackgroundResource(R.drawable.ic_star_border_black_24dp);
            } else {
                itemView.findViewById(ResourceIds.btnStar2).setBackgroundResource(R.drawable.ic_star_black_24dp);
            }

            Button audioButton;
            int visibility;
            // audio 0 hides the button with GONE, so it takes no space; any other value makes it
            // VISIBLE.
            if (favorite.audio == 0) {
                audioButton = itemView.findViewById(ResourceIds.btnAudio2);
                Intrinsics.checkNotNullExpressionValue(audioButton, "itemView.btnAudio2");
                visibility = View.GONE;
            } else {
                audioButton = itemView.findViewById(ResourceIds.btnAudio2);
                Intrinsics.checkNotNullExpressionValue(audioButton, "itemView.btnAudio2");
                visibility = View.VISIBLE;
            }

            audioButton.setVisibility(visibility);
            // The listeners are replaced on every bind, so a recycled holder's buttons act on the
            // Favorite that is bound now. The first argument is 0 for share, 1 for audio, 2 for
            // copy, 3 for star and 4 for delete, and it is the only thing that tells these five
            // listeners apart.
            itemView.findViewById(ResourceIds.btnShare2).setOnClickListener(new FavoriteClickListener(0, favoriteViewHolder, favorite));
            itemView.findViewById(ResourceIds.btnAudio2).setOnClickListener(new FavoriteClickListener(1, favoriteViewHolder, favorite));
            itemView.findViewById(ResourceIds.btnCopy2).setOnClickListener(new FavoriteClickListener(2, favoriteViewHolder, favorite));
            itemView.findViewById(ResourceIds.btnStar2).setOnClickListener(new FavoriteClickListener(3, favoriteViewHolder, favorite));
            itemView.findViewById(ResourceIds.btnDelete2).setOnClickListener(new FavoriteClickListener(4, favoriteViewHolder, favorite));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // This logs the list size at error level on every call. The position is ignored, so each
        // row gets the same type.
        Timber.tag("AppDebug").e(String.valueOf(differ.getCurrentList().size()));
        return this.viewType;
    }

    public FavoriteAdapter(FavoriteListener listener) {
        // super receives its own differ, which getItemCount and onBindViewHolder never read. A
        // list reaches the rows only through the differ field below, for example through
        // differ.submitList.
        super(new ListItemDiffCallback());
        this.listener = listener;
        // differ holds the list that getItemCount and onBindViewHolder read; FavoriteUpdateCallback
        // routes its callbacks to this adapter's observers.
        this.differ = new AsyncListDiffer<>(
                new FavoriteUpdateCallback(this),
                (new AsyncDifferConfig.Builder<>(new ListItemDiffCallback())).build());
    }

    /**
     * These are the actions a favorite row can request. This adapter only stores the
     * implementation and hands it to each FavoriteViewHolder.
     */
    public interface FavoriteListener {

        void onSpeak(String resultText);

        void onCopy(StringBuilder resultText);

        void onShare(StringBuilder resultText);

        void onStarClicked(int itemId);

        void onDeleteClicked(String text);
    }

    public static final class FavoriteViewHolder extends RecyclerView.ViewHolder {

        public final FavoriteListener listener;

        public FavoriteViewHolder(View itemView, FavoriteListener listener) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.listener = listener;
        }
    }

    /**
     * Passes AsyncListDiffer results to the adapter. Changes keep their range and payload,
     * insertions are reported as range changes with a null payload, and moves and removals rebind
     * the whole list.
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

        @Override
        public void onInserted(int position, int count) {
            this.adapter.notifyItemRangeChanged(position, count, null);
        }

        @Override
        public void onRemoved(int position, int count) {
            // The range is dropped and every row is rebound. This also keeps the extra empty-list
            // row from getItemCount consistent when the last item is removed and the count stays
            // at 1.
            this.adapter.notifyDataSetChanged();
        }

        public FavoriteUpdateCallback(FavoriteAdapter adapter) {
            Intrinsics.checkNotNullParameter(adapter, "adapter");
            this.adapter = adapter;
        }
    }
}

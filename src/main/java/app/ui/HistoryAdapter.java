/*
 * RecyclerView adapter for browsing-history rows. Each bound row shows a capitalised site title,
 * its URL and a favicon loaded with Glide. The side-menu button opens MenuPopupLambda's popup, and
 * a tap on the card runs HistoryItemClickLambda; both are wrapped in DebouncedClickListener. The
 * list is read on every call, so code that edits it must notify the adapter.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.DebouncedClickListener;
import app.store.HistoryEntry;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.Ref;

import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HistoryFragment;

public final class HistoryAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final HistoryFragment fragment;
    /**
     * Public and non-final, so callers may replace the whole list; getItemCount and
     * onBindViewHolder read whichever list is current.
     */
    public List<HistoryEntry> items;

    public HistoryAdapter(Context context2, HistoryFragment historyFragment) {
        this.context = context2;
        this.fragment = historyFragment;
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int i) {
        // Ids are positions, so an item's id changes when earlier items are removed.
        return (long) i;
    }

    @Override
    public final int getItemViewType(int i) {
        // Each position is its own view type, so a ViewHolder is recycled only at the position it
        // was created for.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        String title;
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) viewHolder;
        HistoryEntry historyItem = this.items.get(i);
        TextView textView2 = (TextView) historyViewHolder.itemView.findViewById(R.id.history_titile);
        TextView textView3 = (TextView) historyViewHolder.itemView.findViewById(R.id.History_website);
        ImageView imageView = (ImageView) historyViewHolder.itemView.findViewById(R.id.History_logo);
        // The menu button is held in a Ref.ObjectRef so MenuPopupLambda can read it later as the
        // popup's anchor.
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        objectRef.element = historyViewHolder.itemView.findViewById(R.id.history_sidemenu_button);
        MaterialCardView materialCardView = (MaterialCardView) historyViewHolder.itemView.findViewById(R.id.complete_history_cardview);
        String websiteTitle = historyItem.websiteTitle;
        if (websiteTitle != null) {
            Locale locale = Locale.ROOT;
            // Only the first character is capitalised, using Locale.ROOT; for example "example
            // page" becomes "Example page". A null title stays null, and the view then shows empty
            // text.
            title = kotlin.text.StringsKt.capitalize(websiteTitle, locale);
        } else {
            title = null;
        }
        textView2.setText(title);
        textView3.setText(historyItem.url);
        if (Objects.equals(historyItem.url, "about:blank")) {
            // 8 is View.GONE, so blank pages get no icon and its space collapses; 0 below is
            // View.VISIBLE.
            imageView.setVisibility(8);
        } else {
            // The load uses the stored favicon, shows loading_placeholder while waiting and shows
            // app_logo if the load fails.
            imageView.setVisibility(0);
            ((RequestBuilder) ((RequestBuilder) Glide.with(this.context).asDrawable().load(historyItem.favicon).centerInside())
                    .error(R.drawable.app_logo))
                    .apply(((com.bumptech.glide.request.RequestOptions) new com.bumptech.glide.request.RequestOptions().fitCenter()).placeholder(R.drawable.loading_placeholder)).into(imageView);
        }
        ((View) objectRef.element).setOnClickListener(new DebouncedClickListener(new MenuPopupLambda(this, objectRef, historyItem, i)));
        materialCardView.setOnClickListener(new DebouncedClickListener(new HistoryItemClickLambda(this, historyItem)));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.history_item_layout, viewGroup, false);
        return new HistoryViewHolder(inflate);
    }

    public final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public HistoryViewHolder(View view) {
            super(view);
        }
    }
}

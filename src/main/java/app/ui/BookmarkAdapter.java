/*
 * Binds a list of Bookmark records to cards in a RecyclerView. Callers fill or replace the public
 * items list, and getItemCount and onBindViewHolder read it directly. Each bound card shows the
 * capitalized title, the URL and a favicon loaded through Glide. It also gets two click handlers:
 * the side-menu button runs ShowPopupAction and the card itself runs HideItemAction, each wrapped
 * in a DebouncedClickListener.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.gallery.DebouncedClickListener;
import app.store.Bookmark;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.BookmarksFragment;

public final class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.ViewHolder> {
    public final Context context;
    public final BookmarksFragment fragment;
    /**
     * Starts empty. The adapter reads this list only when counting and binding, so code that
     * changes it must also notify the adapter before the list on screen will follow.
     */
    public List<Bookmark> items;

    public BookmarkAdapter(final Context context, final BookmarksFragment activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        this.context = context;
        this.fragment = activity;
        this.items = new ArrayList<Bookmark>();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(final View conView) {
            super(conView);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Bookmark data = this.items.get(position);
        Intrinsics.checkNotNullParameter(data, "data");

        final TextView titleView = holder.itemView.findViewById(R.id.bookmark_titile);
        final TextView webTextView = holder.itemView.findViewById(R.id.bookmark_website);
        final ImageView imgView = holder.itemView.findViewById(R.id.bookmark_logo);
        // Held in a Kotlin ObjectRef so the same view reference can be handed to ShowPopupAction
        // together with the bookmark and its position.
        final ObjectRef<ImageView> sideMenu = new ObjectRef<ImageView>();
        sideMenu.element =  holder.itemView.findViewById(R.id.bookmark_sidemenu_button);

        final MaterialCardView mainView = holder.itemView.findViewById(R.id.complete_bookmark_cardview);

        String displayTitle = null;

        // A null title leaves displayTitle null, and TextView shows null text as empty.
        // Locale.ROOT keeps the capitalization independent of the device language, so "news today"
        // becomes "News today" on every device.
        final String title = data.websiteTitle;
        if (title != null) {
            final Locale locale = Locale.ROOT;
            Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
            displayTitle = kotlin.text.StringsKt.capitalize(title, locale);
        }

        titleView.setText(displayTitle);
        webTextView.setText(data.url);

        // For this URL the icon is removed from the layout. The else branch sets it visible again
        // because a holder's view can be bound more than once.
        if (Intrinsics.areEqual(data.url, "about:blank")) {
            imgView.setVisibility(View.GONE);
        } else {
            imgView.setVisibility(View.VISIBLE);
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.context).asDrawable().load(data.favicon).centerInside())
                    .error(R.drawable.app_logo)).apply(((com.bumptech.glide.request.RequestOptions) new com.bumptech.glide.request.RequestOptions().fitCenter()).placeholder(R.drawable.loading_placeholder)).into(imgView);
        }

        sideMenu.element.setOnClickListener(new DebouncedClickListener(new ShowPopupAction(this, sideMenu, data, position)));

        Intrinsics.checkNotNullExpressionValue(mainView, "mainView");
        mainView.setOnClickListener(new DebouncedClickListener(new HideItemAction(this, data)));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(final int position) {
        // Both the id and the view type equal the position, so every row is its own view type and
        // RecyclerView only reuses a holder for the same position.
        return position;
    }

    @Override
    public int getItemViewType(final int position) {
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookmark_item_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ViewHolder(view);
    }

}

/*
 * Shows each open tab in tabs as a card with title, icon, thumbnail and close button. Each bind
 * fetches the tab's TabsFile from TabManager, colours the card by whether it is the current tab
 * and whether it is incognito, and starts a thumbnail load on the IO dispatcher. Tapping the card
 * opens the tab through a debounced listener. The close listener edits tabs directly and sends
 * this adapter's notifications, so the list is state shared between them.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import tabs.TabManager;
import app.gallery.DebouncedClickListener;
import app.store.TabsFile;
import model.TabModel;
import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.TabsFragment;

public final class TabsAdapter extends RecyclerView.Adapter {
    public final TabsFragment fragment;
    public final Context context;
    /**
     * Holds TabModel entries; onBindViewHolder casts each one, and CloseTabClickListener removes
     * entries and notifies the change itself.
     */
    public ArrayList tabs;

    public TabsAdapter(Context context, TabsFragment fragment) {
        this.context = context;
        this.fragment = fragment;
        tabs = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tabs_item_layout, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TabViewHolder holder2 = ((TabViewHolder) holder);
        final TabModel data = (TabModel) this.tabs.get(position);
        ImageView mBackground = holder2.itemView.findViewById(R.id.fragmnetViewer);
        ImageView mincognito = holder2.itemView.findViewById(R.id.fragmnetViewerincognativeicon);
        ImageView mIcon = holder2.itemView.findViewById(R.id.fragicon);
        TextView mTextView = holder2.itemView.findViewById(R.id.fragid);
        ImageView mClose = holder2.itemView.findViewById(R.id.fragClose);
        MaterialCardView mainview = holder2.itemView.findViewById(R.id.fragMainLayout);
        TabsFile file = TabManager.INSTANCE.getTabItem(data);

        mincognito.setVisibility(View.GONE);
        // A non-empty title is shown with underscores turned to spaces, e.g. "My_Page" becomes "My
        // Page"; an empty title falls back to the url.
        mTextView.setText((String.valueOf(file.title).length() > 0) ? kotlin.text.StringsKt.replace(String.valueOf(file.title), "_", " ", false) : String.valueOf(file.url));
        mTextView.setSelected(true);

        // Incognito tabs get the incognito image; other tabs get the app logo for about:blank and
        // otherwise the favicon, with the logo if that load fails.
        if (!file.isIncognito) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(file.url, "about:blank")) {
                Glide.with(context).asDrawable()
                .load(R.drawable.app_logo)
                .centerInside()
                .error(R.drawable.app_logo)
                .apply(new com.bumptech.glide.request.RequestOptions().fitCenter().placeholder(R.drawable.loading_placeholder))
                .into(mIcon);
            } else {
                Glide.with(context).asDrawable()
                .load(file.favicon)
                .centerInside()
                .error(R.drawable.app_logo)
                .apply(new com.bumptech.glide.request.RequestOptions().fitCenter().placeholder(R.drawable.loading_placeholder))
                .into(mIcon);
            }
        } else {
            Glide.with(context).asDrawable()
            .load(R.drawable.incognito_selected)
            .centerInside()
            .error(R.drawable.incognito_selected)
            .apply(new com.bumptech.glide.request.RequestOptions().fitCenter().placeholder(R.drawable.incognito_selected))
            .into(mIcon);
        }

        int i1, i2;
        // The current tab is drawn in the base colour with white text and close icon; other tabs
        // take their colours from theme attributes.
        if (kotlin.jvm.internal.Intrinsics.areEqual(data, TabManager.currentFragment)) {
            mainview.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.baseColor));
            mTextView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.white));
            mClose.setImageTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(context, R.color.white)));
        } else {
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = context.getTheme();
            if (theme != null) {
                theme.resolveAttribute(R.attr.OtheviewColor, typedValue, true);
            }
            // resolveAttribute fills resourceId with the colour resource the attribute points to,
            // which getColor then reads.
            i1 = typedValue.resourceId;
            TypedValue typedValue2 = new TypedValue();
            if (theme != null) {
                theme.resolveAttribute(R.attr.textcolor, typedValue2, true);
            }
            i2 = typedValue2.resourceId;
            // Incognito tabs that are not current keep white text and close icon on the themed
            // background.
            if (file.isIncognito) {
                mainview.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(context, i1));
                mTextView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.white));
                mClose.setImageTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(context, R.color.white)));
            } else {
                mainview.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(context, i1));
                mTextView.setTextColor(androidx.core.content.ContextCompat.getColor(context, i2));
                mClose.setImageTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(context, i2)));
            }
        }

        // Every bind starts another IO job handed this card's image views; the bind does not wait
        // for it.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> LoadThumbnailCoroutineKt.LoadThumbnailCoroutine(data, this, file, mincognito, mBackground, continuation));

        mainview.setOnClickListener(new DebouncedClickListener(new OpenTabFragment(this,  data)));
        // The bind position is passed, but the listener looks up the tab's current index itself
        // when tapped.
        mClose.setOnClickListener(new CloseTabClickListener(position, this, data));

        // A lone tab hides its close button; a card rebound once more tabs are open shows it again.
        mClose.setVisibility(View.VISIBLE);
        if (this.tabs.size() == 1) {
            mClose.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * Ids and view types both equal the position, so each position has its own view type and
     * holders are reused only at that position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public final class TabViewHolder extends RecyclerView.ViewHolder {
        public TabViewHolder(View view2) {
            super(view2);
        }
    }
}

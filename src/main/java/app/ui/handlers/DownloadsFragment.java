package app.ui.handlers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.fragment.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import databinding.DownloadsBinding;

import injection.ViewInjector;

import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.downlaodfrags.DownloadedFragment;
import sdm.video.downloader.allvideodownloader.fragments.downlaodfrags.ProgressFragment;

/**
 * The Downloads tab of home: the running downloads and the downloaded files, as two pages of a
 * pager with tabs. Its view is injected by the fragment component on the first attach.
 */
public final class DownloadsFragment extends BaseFragment {
    public DownloadsBinding binding;
    public DownloadsPagerAdapter adapter;
    public boolean active;
    private FragmentComponentManager componentManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs only while binding is null, so a reattached fragment keeps its binding
        // and is not injected again.
        if (binding == null) {
            if (componentManager == null) {
                componentManager = new FragmentComponentManager(this);
            }
            ((ViewInjector) componentManager.generatedComponent()).injectDownloadsFragment(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Nothing is inflated here, so this relies on onAttach having injected binding.
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The pager adapter and its two page fragments are built again each time the view is
        // created.
        adapter = new DownloadsPagerAdapter(getChildFragmentManager(),
                getString(R.string.screens_downloads_progress), getString(R.string.screens_downloads_done));
        binding.downloadViewpager.setAdapter(adapter);
        binding.downloadTabLayout.setupWithViewPager(binding.downloadViewpager);
        // A failure to log the screen view is swallowed so it never stops view setup.
        try {
            logScreenView("DownloadsFragment");
        } catch (Exception e) {
        }
    }

    public DownloadsBinding getBinding() {
        return binding;
    }

    /** Marks the tab shown or left; when shown, the downloaded files are read again. */
    public void setActive(boolean active) {
        this.active = active;
        // Before the view is created adapter is null and the refresh is skipped. Leaving the tab
        // only clears the flag.
        if (active && adapter != null) {
            adapter.refresh();
        }
    }

    /** The tab selected in the bottom bar or left. */
    public void setTabSelected(boolean selected) {
        setActive(selected);
    }

    /** Leaving the tab's editing: the tab is left. */
    public void setEditMode(boolean editing) {
        setActive(editing);
    }

    /** Shows or hides the native ad slot above the pages. */
    public void setNativeAdVisible(boolean visible) {
        if (binding != null) {
            binding.nativeContainerDownload.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** The two pages: the running downloads, then the downloaded files. */
    public static final class DownloadsPagerAdapter extends FragmentPagerAdapter {
        public final ProgressFragment progressFragment = new ProgressFragment();
        public final DownloadedFragment downloadedFragment = new DownloadedFragment();
        private final String[] titles;

        public DownloadsPagerAdapter(FragmentManager fragmentManager, String progressTitle, String downloadedTitle) {
            // Only the visible page is resumed, and the other page is held at STARTED.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.titles = new String[]{progressTitle, downloadedTitle};
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 maps to the downloaded page. getCount keeps positions to 0
            // and 1.
            return position == 0 ? progressFragment : downloadedFragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The order of titles matches getItem: 0 is progress and 1 is downloaded.
            return titles[position];
        }

        /** Reads the downloaded files again, once that page has its view. */
        public void refresh() {
            // loadData is skipped until the downloaded page has a view, for example before the
            // pager first creates it.
            if (downloadedFragment.getView() != null) {
                downloadedFragment.loadData();
            }
        }
    }
}

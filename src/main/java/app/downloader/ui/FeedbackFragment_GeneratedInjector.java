package app.downloader.ui;

import sdm.video.downloader.allvideodownloader.fragments.mainfrags.FeedbackFragment;

/**
 * Injection entry point for the feedback fragment, implemented by the component.
 */
public interface FeedbackFragment_GeneratedInjector {
    /**
     * The component calls this to fill the feedback fragment's injected fields.
     */
    void injectFeedbackFragment(FeedbackFragment feedbackFragment);
}

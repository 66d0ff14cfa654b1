/*
 * Wires the feedback screen when its view is created. Each of the nine issue checkboxes gets a
 * listener object built with this fragment. The text box runs a fresh send-state listener after
 * every edit, and the back and send buttons get their own listeners. The send button is made
 * non-clickable last, so it starts disabled.
 */
package sdm.video.downloader.allvideodownloader.fragments.mainfrags

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.downloader.ui.DispatchingClickListener
import app.downloader.ui.FeedbackOrNewTabClickListener
import app.downloader.ui.FeedbackOrTabsMenuClickListener
import app.downloader.ui.FeedbackSendClickListener
import app.downloader.ui.FeedbackSubmitClickListener
import app.downloader.ui.HiltFeedbackFragmentBase
import app.mainscreen.HomeOrFeedbackClickListener
import app.ui.FeedbackClickListener
import app.ui.MenuActionClickListener
import app.ui.handlers.ProgressClickListener
import databinding.FeedbackBinding

/**
 * Feedback: nine issues to tick and a text box. Send is enabled once an issue is ticked or text
 * is written, and opens an e-mail with the report; the arrow goes back.
 */
class FeedbackFragment : HiltFeedbackFragmentBase() {
    lateinit var binding: FeedbackBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each issue refreshes the send button's state when it is tapped.
        binding.check1.setOnClickListener(DispatchingClickListener(this, 0))
        binding.check2.setOnClickListener(FeedbackOrNewTabClickListener(this, 0))
        binding.check3.setOnClickListener(FeedbackOrTabsMenuClickListener(this, 0))
        binding.check4.setOnClickListener(FeedbackSendClickListener(this))
        binding.check5.setOnClickListener(FeedbackSubmitClickListener(this))
        binding.check6.setOnClickListener(ProgressClickListener(this, 1))
        binding.check7.setOnClickListener(HomeOrFeedbackClickListener(this, 1))
        binding.check8.setOnClickListener(app.mainscreen.FeedbackClickListener(this, 1))
        binding.check9.setOnClickListener(DispatchingClickListener(this, 0))
        // Only afterTextChanged acts. It runs a new instance of the same listener class that
        // check4 uses, passing the text box as the view, so typing or clearing text goes through
        // the same path as ticking that issue.
        binding.feedbackTextview.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                FeedbackSendClickListener(this@FeedbackFragment).onClick(binding.feedbackTextview)
            }
        })
        binding.feedbackBackButton.setOnClickListener(MenuActionClickListener(this, 1))
        binding.sendButton.setOnClickListener(FeedbackClickListener(this, 2))
        // This must come after setOnClickListener, because setting a listener makes the view
        // clickable again; placed earlier, this line would be undone.
        binding.sendButton.isClickable = false
        // Logging exceptions are caught and ignored, so a failure there still leaves every
        // listener above in place.
        try {
            logEvent("feedback_fragment_on_create_view")
            logScreenView("FeedbackFragment")
        } catch (e: Exception) {
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}

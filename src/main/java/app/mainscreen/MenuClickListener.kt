/*
 * Click listener used by two screens, picked by type. Type 0 opens MainFragment's more-options
 * popup, and any other value drives HelpFragment's next or ready button. For the popup it hides
 * the keyboard, inflates main_popup_layout into a PopupWindow and places it below or above the
 * more button. It also sets the dark-mode switch from saved prefs and gives each menu entry its
 * own listener, which receives the window and the fragment. The owner must match the type, or the
 * cast throws ClassCastException.
 */
package app.mainscreen

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import android.widget.TextView
import app.billing2.AppFlags
import app.fragment.BaseFragment
import androidx.navigation.fragment.NavHostFragment
import kotlin.math.abs
import sdm.video.downloader.allvideodownloader.R
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.HelpFragment

class MenuClickListener(private val owner: BaseFragment, private val type: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Type 0 assumes the owner is a MainFragment.
                val t = owner as MainFragment
                if (t.activity != null) {
                    // Clearing focus first stops the search field from reopening the keyboard
                    // while the popup is up.
                    t.binding.searchInput.clearFocus()
                    val imm: InputMethodManager = t.activity!!.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                    imm.hideSoftInputFromWindow(
                        (t.activity!!.currentFocus ?: View(t.activity)).windowToken, 0
                    )
                }
                try {
                    t.logEvent("Main_screen_more_option_button")
                } catch (e: Exception) {
                }
                var inflater: LayoutInflater = LayoutInflater.from(t.requireContext())
                val window = PopupWindow(t.requireContext())
                val view: View = inflater.inflate(R.layout.main_popup_layout, null)
                // Focusable plus outside-touchable, together with a background drawable, lets a
                // tap outside the popup or the back key dismiss it.
                window.setFocusable(true)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.setOutsideTouchable(true)
                window.setElevation(10f)
                window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                window.setContentView(view)
                var location: IntArray = intArrayOf(0, 0)
                // The more button's place on screen decides whether the popup opens upwards (the
                // popup's own view is not attached yet, so it has no place).
                t.binding.moreButton.getLocationInWindow(location)
                val buttonY = location[1]
                // Example: on a screen 1920 px tall the limit is 1280. A button at y 1500 with a
                // height of 120 shifts the popup up by 480 px, so it stays on screen; a button at
                // y 300 drops the popup straight below it.
                val twoThirdsHeight = t.resources.displayMetrics.heightPixels * 2 / 3
                val moreBtnHeight = t.binding.moreButton.height
                // The switch shows the saved darkmode preference, false by default, before the
                // user touches it.
                view.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.darkmode_switch)!!.isChecked =
                    t.sharedPref.prefs.getBoolean("darkmode", false)
                if (buttonY > twoThirdsHeight)
                    window.showAsDropDown(t.binding.moreButton, 0, -abs(moreBtnHeight * 4))
                else
                    window.showAsDropDown(t.binding.moreButton, 0, 0)
                // first button
                view.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.darkmode_switch)!!
                    .setOnClickListener(DarkModeToggleClickListener(window, t))
                // The premium entry is hidden for premium users. Its listener is still attached
                // further down, but a GONE view cannot be tapped.
                if (AppFlags.isPremium) {
                    // hide go premium button
                    view.findViewById<TextView>(R.id.main_popuo_gopremium_button)!!.visibility =
                        View.GONE
                }
                view.findViewById<TextView>(R.id.main_popup_how_to_download_button)!!
                    .setOnClickListener(HelpMenuClickListener(window, t))
                view.findViewById<TextView>(R.id.main_popuo_exit_button)!!
                    .setOnClickListener(ExitAppClickListener(window, t))
                view.findViewById<TextView>(R.id.main_popuo_Bookmarks_button)!!
                    .setOnClickListener(BookmarksMenuClickListener(window, t))
                view.findViewById<TextView>(R.id.main_popuo_history_button)!!
                    .setOnClickListener(HistoryMenuClickListener(window, t))
                view.findViewById<TextView>(R.id.main_popuo_rate_button)!!
                    .setOnClickListener(RateUsDialogClickListener(window, t))
                view.findViewById<TextView>(R.id.main_popuo_lngugaes_button)!!
                    .setOnClickListener(LanguageMenuClickListener(window, t))
                view.findViewById<TextView>(R.id.main_popuo_feedback_button)!!
                    .setOnClickListener(FeedbackMenuClickListener(window, t))
                view.findViewById<TextView>(R.id.main_popuo_gopremium_button)!!
                    .setOnClickListener(ProMenuClickListener(window, t))
                view.findViewById<TextView>(R.id.main_popuo_privacy_button)!!
                    .setOnClickListener(MenuItemClickListener(window, t))
                view.findViewById<TextView>(R.id.main_popuo_share_button)!!
                    .setOnClickListener(ShareAppClickListener(window, t))
            }
            else -> {
                // Any type other than 0 assumes the owner is a HelpFragment.
                val t = owner as HelpFragment
                // The label is compared with i_am_redy, ignoring case. When it matches, the help
                // screen closes by navigating up; otherwise the pager moves one page past
                // pageIndex.
                if ((t.binding.nextButton.text.toString()).equals(t.getString(R.string.i_am_redy), true)) {
                    t.logEvent("howto_fragment_i_am_ready_btn")
                    NavHostFragment.findNavController(t).navigateUp()
                } else {
                    t.logEvent("howto_fragment_next_btn")
                    t.binding.viewPager.setCurrentItem(t.pageIndex + 1)
                }
            }
        }
    }
}

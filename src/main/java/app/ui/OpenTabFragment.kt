/*
 * Callable that switches the browser to a tab: it pauses the current tab's web view, makes tabVar
 * current in TabManager, saves its index under "lasttab", resumes the new tab's web view and pops
 * the back stack.
 */
package app.ui

import android.util.Log
import app.mainscreen.MainFragment
import model.TabModel as TabData
import tabs.TabManager

class OpenTabFragment(
    private val ownerVar: TabsAdapter,
    private val tabVar: TabData
) : () -> Unit {
    override fun invoke() {
        val fragment = ownerVar.fragment
        Log.i("Tab", "openfragment: $tabVar")

        // pause the web view of the tab being left
        val previousFragment = TabManager.currentFragment.fragment as MainFragment
        Log.i("resumeData", "pauseWebView ")
        if (previousFragment._binding != null) {
            previousFragment.binding.webView.onPause()
        }

        val context = fragment.requireContext()
        // List.indexOf gives -1 when tabVar is not in TabManager.fragments, and that -1 is then
        // saved.
        TabManager.selectedIndex = TabManager.fragments.indexOf(tabVar)
        TabManager.currentFragment = tabVar
        val sharedPreferences = context.getSharedPreferences("Downloader2021_sharedpref", 0)
        val editor = sharedPreferences.edit()
        editor.putInt("lasttab", TabManager.selectedIndex)
        editor.apply()

        // resume the web view of the selected tab
        val selectedFragment = TabManager.currentFragment.fragment as MainFragment
        Log.i("resumeData", "resumeWebView ")
        if (selectedFragment._binding != null) {
            selectedFragment.binding.webView.onResume()
        }

        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack()
    }
}

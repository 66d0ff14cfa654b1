package sdm.video.downloader.allvideodownloader.fragments.mainfrags

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

// The FragmentManager and FragmentTransaction calls under the short names HomeFragment uses.

/** The fragments added to this manager. */
internal fun FragmentManager.K(): List<Fragment> = fragments

/** Runs the pending transactions now. */
internal fun FragmentManager.V(): Boolean = executePendingTransactions()

/** The fragment added under [tag], if any. */
internal fun FragmentManager.H(tag: String?): Fragment? = findFragmentByTag(tag)

/** Adds [fragment] under [tag] to the container [containerId] (the last argument is the add operation). */
internal fun FragmentTransaction.i(containerId: Int, fragment: Fragment, tag: String?, op: Int): FragmentTransaction =
    add(containerId, fragment, tag)

/**
 * hide keeps the fragment added and its state, and only stops showing its view. remove, below,
 * takes it out of the manager.
 */
internal fun FragmentTransaction.k(fragment: Fragment): FragmentTransaction = hide(fragment)

internal fun FragmentTransaction.o(fragment: Fragment): FragmentTransaction = show(fragment)

internal fun FragmentTransaction.l(fragment: Fragment): FragmentTransaction = remove(fragment)

/**
 * commit runs later on the main thread. It returns the back-stack entry id, or a negative number
 * when nothing was added to the back stack.
 */
internal fun FragmentTransaction.c(): Int = commit()

/**
 * commitNow runs the transaction at once. It cannot be combined with addToBackStack.
 */
internal fun FragmentTransaction.e() = commitNow()

/** The browser with its start page shown or hidden. */
internal fun app.mainscreen.MainFragment.showHomeScreen(show: Boolean) = setHomeMode(!show)

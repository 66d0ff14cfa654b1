/*
 * Shows past entries in a list and reopens a chosen one as a new tab. onViewCreated sets up the
 * list with a HistoryAdapter and starts HistoryLoadCoroutine on the IO dispatcher. It wires the
 * top and action buttons to listeners that get this fragment, and it resets
 * MainActivity.permissionGranted. insertHistory saves a TabsFile and adds it to the TabManager
 * before popping the back stack. setLoading swaps the progress view and the list.
 */
package sdm.video.downloader.allvideodownloader.fragments.mainfrags

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.downloader.ui.HiltHistoryFragmentBase
import app.downloader.ui.HistoryLoadCoroutine
import app.downloader.ui.HistoryOrPlayerClickListener
import app.mainscreen.BookmarkDeleteClickListener
import app.store.HistoryEntry
import app.store.TabsFile
import app.ui.HistoryAdapter
import databinding.HistoryBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tabs.TabManager
import java.util.UUID
import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase
import sdm.video.downloader.allvideodownloader.activities.MainActivity

class HistoryFragment:HiltHistoryFragmentBase() {


    /**
     * Read by every view method; lateinit, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding:HistoryBinding
    /**
     * Assigned in onViewCreated; insertHistory looks the instance up again instead.
     */
    lateinit var database: DownloadDatebase
    lateinit var adapter: HistoryAdapter

    companion object{
        const val DEFAULT_VALUE = 0
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the root of the existing binding; nothing is inflated here.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The !! throws NullPointerException if getInstance returns null.
        database = DownloadDatebase.getInstance(requireContext())!!
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = HistoryAdapter(requireContext(),this)
        binding.recyclerView.adapter = adapter
        // Only constructs a HistoryLoadCoroutine with no arguments on the IO dispatcher; the call
        // returns at once.
        CoroutineScope(Dispatchers.IO).launch { HistoryLoadCoroutine() }

        binding.topButton.setOnClickListener(HistoryOrPlayerClickListener(this, DEFAULT_VALUE))

        binding.actionButton.setOnClickListener(BookmarkDeleteClickListener(this, 1))
        logEvent("history_fragment_on_create_view")
        logScreenView("HistoryFragment")

        // Reset to false every time this view is created.
        MainActivity.permissionGranted = false

    }

    // Stores the entry as a new tab, then leaves this screen on the main thread.
    fun insertHistory(data: HistoryEntry, isIncognito: Boolean) {
        val id: UUID = UUID.randomUUID()
        // The title is the URL's host alone; with no host it becomes the text "null".
        val title = Uri.parse(data.url).host.toString()
        val newTitle="1"
        val newTab = TabsFile(0, id.toString(), newTitle, title, data.url, data.favicon  ,isIncognito)
        var database= DownloadDatebase.getInstance(requireContext())
        CoroutineScope(Dispatchers.IO).launch {
            // History entries are written through bookmarkDao as TabsFile rows; the ?. calls skip
            // the write if the database or dao is null.
            database?.bookmarkDao?.insertAll(newTab)
            // context may be null once detached, and it is passed through unchanged.
            TabManager.INSTANCE.addTab(context, newTab)
            delay(200)
            withContext(Dispatchers.Main) {

                // isAdded guards against detachment during the 200 ms delay, when
                // findNavController would throw.
                if (isAdded) this@HistoryFragment.findNavController().popBackStack()

            }
        }
    }

    // The network view is shown only while online and connectionState is false.
    fun updateConnectionState(connectionState: Boolean) {
        if (connectionState==true || connectionState)
            binding.networkView.setVisibility(View.GONE)
        else if (checkNetworkState(requireContext())){
            binding.networkView.setVisibility(View.VISIBLE)
        }
        else
            binding.networkView.setVisibility(View.GONE)
    }

    /**
     * Loading hides the list and action button behind the spinner; false restores them and hides
     * the spinner.
     */
    fun setLoading(loading:Boolean){
        if (loading){
            binding.progressView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            binding.actionButton.visibility = View.GONE

        }else{
            binding.progressView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            binding.actionButton.visibility = View.VISIBLE

        }
    }
}

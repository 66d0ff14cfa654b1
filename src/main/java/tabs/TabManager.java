/*
 * Keeps the open tabs in two parallel static lists: tabs holds the stored TabsFile records and
 * fragments the matching TabModel screens, the same tab at the same index. loadTabs rebuilds both
 * from a stored list and restores the selection saved in shared preferences. addTab appends a tab
 * and selects it. removeTab drops a tab from both lists, picks the next current tab, launches a
 * coroutine that deletes its database row and saves the new index. updateTab and getTabItem find a
 * record through its fragment's index, and selectedIndex is meant to give the position of
 * currentFragment.
 */
package tabs;

import kotlinx.coroutines.CoroutineScopeKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.mainscreen.MainFragment;

import app.store.TabsFile;

import kotlinx.coroutines.BuildersKt;

import model.TabModel;

import kotlin.collections.CollectionsKt;


import kotlin.jvm.internal.Ref.ObjectRef;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;


import sdm.video.downloader.allvideodownloader.Database.DownloadDatebase;

import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.List;

public final class TabManager {
    public static final TabManager INSTANCE = new TabManager();

    /**
     * updateTab, getTabItem and removeTab take an index found in fragments and use it on tabs, so
     * both lists must stay in step.
     */
    public static final ArrayList<TabsFile> tabs = new ArrayList<>();
    public static final ArrayList<TabModel> fragments = new ArrayList<>();
    /**
     * A placeholder with an empty id until addTab or loadTabs replaces it.
     */
    public static TabModel currentFragment = new TabModel("", new MainFragment());
    /**
     * Position of currentFragment in fragments; removeTab saves it under "lasttab".
     */
    public static int selectedIndex;

    static {
        new MainFragment();
    }

    /**
     * Appends the record and a new MainFragment keyed by its fragmentId, then makes the new tab
     * current, so adding to three tabs sets selectedIndex to 3. This method does not write the
     * index to preferences.
     */
    public final void addTab(Context context, TabsFile tabsFile) {
        Intrinsics.checkNotNullParameter(tabsFile, "list");
        tabs.add(tabsFile);

            Log.i("Mytesting", "loadTabs: called 2");
            MainFragment mf = new MainFragment();
            TabModel fm = new TabModel(String.valueOf(tabsFile.fragmentId),mf);
            ArrayList<TabModel> f = fragments ;
            f.add(fm);

            selectedIndex = CollectionsKt.getLastIndex(f);
        currentFragment = (TabModel) CollectionsKt.last(f);

    }

    // Rebuilds both tab lists and restores the last selected tab, falling back to the first one
    public final void loadTabs(Context context, List<TabsFile> list) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("Downloader2021_sharedpref",0 );
        // Defaults to 1 when nothing was saved, which falls back to tab 0 if only one tab is
        // loaded.
        int tabIndex = sharedPreferences.getInt("lasttab" , 1);
        tabs.clear();
        fragments.clear();
        // Provisional; both branches below overwrite it.
        selectedIndex =1;
        tabs.addAll(list);
        for(TabsFile tabsFile : list){

            Log.i("Mytesting", "loadTabs: called 1");
            MainFragment mf = new MainFragment();
            TabModel fm = new TabModel(String.valueOf(tabsFile.fragmentId),mf);
            ArrayList<TabModel> f = fragments ;
            f.add(fm);


        }



        // An index outside fragments, e.g. a saved 4 with three tabs, selects tab 0; an empty list
        // makes first throw NoSuchElementException.
        if(tabIndex==-1 ||tabIndex<0||tabIndex>=fragments.size()){
            selectedIndex = 0;
            ArrayList<TabModel> f = fragments;
            currentFragment = (TabModel) CollectionsKt.first(f);

        }
        else {
            selectedIndex = tabIndex;
            ArrayList<TabModel> f = fragments;
            currentFragment = (TabModel) f.get(tabIndex);
            Object obj = f.get(tabIndex);


        }

    }

    /**
     * Removes frag from both lists and its record from the database. When it is the last remaining
     * tab nothing is removed, and only the current index is saved again.
     */
    public final void removeTab(Context context, TabModel frag) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(frag, "frag");

        ArrayList<TabModel> fraglist = fragments;
        ArrayList<TabsFile> filelist = tabs;
        String TAG ="datadelete";
        Log.i(TAG, "removeTabTab: list size "+fragments.size() +"  and deleting frag"+frag);
        if(fraglist.size()>1){


            Log.i(TAG, "removeTabTab: fraglist.size>1");
            // Closing the current tab needs a new current one, and the record to delete is taken
            // at selectedIndex, so that index must match currentFragment.
            if(Intrinsics.areEqual(currentFragment,frag)){

                Log.i(TAG, "removeTabTab: deleting current frag");
                ObjectRef tab = new ObjectRef();
            tab.element = filelist.get(selectedIndex);
            // When the first tab closes, tab 1 becomes current; after removal it sits at index 0,
            // so selectedIndex stays 0.
            if(selectedIndex==0){
                int index = selectedIndex + 1;
                Log.i(TAG, "removeTabTab: current index is 0 mean deleteing first frag" );
                if(0<=index && index < fraglist.size()) {

                    Log.i(TAG, "removeTabTab: current index is 0 mean deleteing first frag and index is "+index +" ==="+selectedIndex);

                    currentFragment = (TabModel) fraglist.get(index);
                    selectedIndex = selectedIndex;

                    // The next tab was read by index before these removals, so index 1 still
                    // pointed at it.
                    filelist.remove(tab.element);
                    fraglist.remove(frag);
                    ObjectRef database = new ObjectRef();
                    // Builds the shared Room instance on first use; a missing migration recreates
                    // the database instead of failing, and queries may run on the main thread.
                    if (DownloadDatebase.instance == null) {
                        RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(), DownloadDatebase.class, "SDMDownloadDatebase");
                        builder.fallbackToDestructiveMigration();
                        builder.allowMainThreadQueries();
                        DownloadDatebase.instance = (DownloadDatebase) builder.build();
                    }
                    database.element = DownloadDatebase.instance;
                    // The delete runs on the IO dispatcher in a new scope, so it may finish after
                    // this method returns and after the preferences are written.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RemoveNextTabCoroutine( database, tab, null));

                }

            }
            else {

                Log.i(TAG, "removeTabTab: current index is "+selectedIndex+" mean deleteing second or later frag");
                // Otherwise the previous tab becomes current, e.g. closing index 2 selects index
                // 1, which keeps its position when the later entry is removed.
                int index = selectedIndex - 1;
                if(0<=index && index<fraglist.size()) {
                    Log.i(TAG, "removeTabTab: current index is "+selectedIndex+"  mean deleteing second or later frag and index is "+index +" ===>"+selectedIndex+" ");
                    currentFragment = (TabModel) fraglist.get(index);
                    selectedIndex = index;

                    filelist.remove(tab.element);
                    fraglist.remove(frag);
                    ObjectRef database = new ObjectRef();
                    if (DownloadDatebase.instance == null) {
                        RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(), DownloadDatebase.class, "SDMDownloadDatebase");
                        builder.fallbackToDestructiveMigration();
                        builder.allowMainThreadQueries();
                        DownloadDatebase.instance = (DownloadDatebase) builder.build();
                    }
                    database.element = DownloadDatebase.instance;
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RemovePreviousTabCoroutine( database, tab, null));
                }


            }



        }
            else {
                Log.i(TAG, "removeTabTab: deleting other frag");
                // indexOf uses equals, and the record at the same position in tabs is removed; a
                // frag not in the list gives -1 and nothing is removed.
                int index = fraglist.indexOf(frag);

                if(index<filelist.size()&&index>=0){
                    ObjectRef tab = new ObjectRef();
                    tab.element = filelist.get(index);
                    filelist.remove(tab.element);
                    fraglist.remove(frag);
                    ObjectRef database = new ObjectRef();
                    if (DownloadDatebase.instance == null) {
                        RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(), DownloadDatebase.class, "SDMDownloadDatebase");
                        builder.fallbackToDestructiveMigration();
                        builder.allowMainThreadQueries();
                        DownloadDatebase.instance = (DownloadDatebase) builder.build();
                    }
                    database.element = DownloadDatebase.instance;
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RemoveOtherTabCoroutine( database, tab, null));

                }
                // Removing an earlier tab shifts the current one down, so its index is found
                // again, e.g. current at 3 becomes 2 after tab 1 closes.
                selectedIndex = fraglist.indexOf(currentFragment);
                Log.i(TAG, "removeTabTab: deleting other frag currefrg="+currentFragment+"  list=="+fraglist);


            }

        }


        Log.i(TAG, "removeTabTab: current index "+selectedIndex+" ");
        // Written on every call, including when only one tab remains, so loadTabs can restore it.
        SharedPreferences sharedPreferences = context.getSharedPreferences("Downloader2021_sharedpref",0);
        int index = selectedIndex ;

        SharedPreferences.Editor editor= sharedPreferences.edit();
        editor.putInt("lasttab" ,index);
        editor.apply();

    }

    /**
     * Changes the matching TabsFile in memory only; nothing here writes it to the database, and an
     * unknown frag is ignored.
     */
    public final void updateTab(TabModel frag , String newurl , String newtitle , String newfavicon){
        Intrinsics.checkNotNullParameter(frag, "frag");
        Intrinsics.checkNotNullParameter(newurl, "newurl");
        Intrinsics.checkNotNullParameter(newtitle, "newtitle");
        Intrinsics.checkNotNullParameter(newfavicon, "newfavicon");

        int index = fragments.indexOf(frag);
        if(index<tabs.size()&&index>=0) {
            TabsFile old = tabs.get(index);
            old.url = newurl;
            old.favicon = newfavicon;
            old.title = newtitle;


        }
    }

    /**
     * A frag not in fragments returns the first record instead; with tabs empty, get throws
     * IndexOutOfBoundsException.
     */
    public final TabsFile getTabItem(TabModel frag){
        Intrinsics.checkNotNullParameter(frag, "frag");

        int index = fragments.indexOf(frag);
        if(index>=tabs.size()||index<0){
            index = 0 ;
        }
        return tabs.get(index);
    }

}

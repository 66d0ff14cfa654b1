/*
 * Opens the language picker from the main screen's overflow popup. It reads the parallel
 * language_code and languages string arrays and the stored "language" code. It shows them in a
 * single-choice list inside a full-width dialog with the current language pre-checked. Two mutable
 * Ref cells, the chosen index and a changed flag, are shared between the item listener and the
 * confirm button's listener, so a pick made in the list is visible when the button is pressed.
 */
package app.mainscreen;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import sdm.video.downloader.allvideodownloader.R;

public final class LanguageMenuClickListener implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final MainFragment fragment;

    public LanguageMenuClickListener(PopupWindow popupWindow, MainFragment fragment) {
        this.popupWindow = popupWindow;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PopupWindow popupWindow = this.popupWindow;
        MainFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The popup is closed first so it does not stay over the new dialog.
        popupWindow.dismiss();
        final String langStr;
        // Written by LanguageItemClickListener and read by LanguageSelectListener; it starts at 0.
        final Ref.IntRef selectedLang = new Ref.IntRef();
        // The code array and the name array must be the same length and in the same order, because
        // an index found in one is used as a row in the other.
        String[] langCodeList = fragment.getResources().getStringArray(R.array.language_code);
        Intrinsics.checkNotNullExpressionValue(langCodeList, "resources.getStringArray(R.array.language_code)");
        String[] langStringArray = fragment.getResources().getStringArray(R.array.languages);
        Intrinsics.checkNotNullExpressionValue(langStringArray, "resources.getStringArray(R.array.languages)");
        // An empty string means no language has been saved yet.
        langStr = fragment.getSharedPref().sharedPreferences.getString("language", "");
        // indexOf returns -1 when the saved code is not in the array.
        int langIndex = ArraysKt.indexOf(langCodeList, langStr);
        // Starts false; it is set by the item listener and read by the confirm button's listener.
        final Ref.BooleanRef languageChanged = new Ref.BooleanRef();
        Dialog langDialog = new Dialog(fragment.requireContext());
        langDialog.setContentView(R.layout.language_dialog_layout);
        ArrayAdapter arrayAdaptor = new ArrayAdapter(fragment.requireContext(), android.R.layout.simple_list_item_single_choice, langStringArray);
        arrayAdaptor.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ListView selectLangListView = (ListView) langDialog.findViewById(R.id.select_language_rv);
        selectLangListView.setAdapter(arrayAdaptor);
        // 1 is ListView.CHOICE_MODE_SINGLE, so checking one row unchecks any other.
        selectLangListView.setChoiceMode(1);
        try {
            // With no saved code, the first row is pre-checked. With a saved code, its row is
            // checked. The whole block is wrapped so that a failing call, for example with an
            // index of -1, cannot stop the dialog from opening.
            if (!Intrinsics.areEqual(langStr, "")) {
                selectLangListView.setItemChecked(langIndex, true);
                selectLangListView.setSelection(langIndex);
            } else {
                selectLangListView.setItemChecked(0, true);
                selectLangListView.setSelection(0);
            }
        } catch (Exception ignored) {
        }
        selectLangListView.setOnItemClickListener(new LanguageItemClickListener(selectedLang, languageChanged));
        Button languageSelectButton = (Button) langDialog.findViewById(R.id.changelanguage);
        // The confirm listener gets the code array, so it can map the chosen row back to a
        // language code.
        languageSelectButton.setOnClickListener(new LanguageSelectListener(languageChanged, langDialog, selectedLang, langCodeList, fragment));
        Button cancel = (Button) langDialog.findViewById(R.id.changelanguageDismiss);
        // The trailing 0 picks the dialog-cancel behaviour of CancelDialogClickListener.
        cancel.setOnClickListener(new CancelDialogClickListener(fragment, langDialog, 0));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = langDialog.getWindow();
        Intrinsics.checkNotNull(window);
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        Window window2 = langDialog.getWindow();
        Intrinsics.checkNotNull(window2);
        // The current attributes are copied first, so only width, height and gravity change.
        lp.copyFrom(window2.getAttributes());
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: full width and only as tall as its content.
        lp.width = -1;
        lp.height = -2;
        // 1 is Gravity.CENTER_HORIZONTAL.
        lp.gravity = 1;
        Window window3 = langDialog.getWindow();
        Intrinsics.checkNotNull(window3);
        window3.setAttributes(lp);
        langDialog.setCancelable(true);
        langDialog.show();
        try {
            // Logged after show, and any failure is swallowed so the dialog stays open.
            fragment.logEvent("Main_screen_more_option_langugae_change_button");
        } catch (Exception ignored) {
        }
    }

}

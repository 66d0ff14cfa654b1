/*
 * Confirms a language choice from a dialog. It always dismisses the dialog, and only when the
 * shared changeLanguage flag is set does it log the chosen code and ask MainFragment to switch to
 * it. The Ref holders are read at click time, so choices made in the dialog after construction are
 * seen here.
 */
package app.mainscreen;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;

public final class LanguageSelectListener implements View.OnClickListener {
    public final BooleanRef changeLanguage;
    public final Dialog dialog;
    public final IntRef selectedLang;
    public final String[] codeList;
    public final MainFragment fragment;

    public LanguageSelectListener(BooleanRef changeLanguage,
        Dialog dialog,
        IntRef selectedLang,
        String[] codeList,
        MainFragment fragment) {
        this.changeLanguage = changeLanguage;
        this.dialog = dialog;
        this.selectedLang = selectedLang;
        this.codeList = codeList;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BooleanRef changeLanguage = this.changeLanguage;
        Dialog dialog = this.dialog;
        IntRef selectedLang = this.selectedLang;
        String[] codeList = this.codeList;
        MainFragment fragment = this.fragment;
        // The flag is read before dismissing, so its value at the moment of the click decides.
        boolean shouldChange = changeLanguage.element;
        dialog.dismiss();
        if (shouldChange) {
            // An index outside codeList throws ArrayIndexOutOfBoundsException, which the catch
            // swallows, so the click then changes nothing.
            try {
                if (selectedLang.element >= 0 || selectedLang.element <= codeList.length) {
                    fragment.logEvent("select_language_dialogue_item_select_" + codeList[selectedLang.element]);

                    fragment.changeLanguage(codeList[selectedLang.element].toString());
                }
            } catch (Exception unused) {
            }
        }
    }
}

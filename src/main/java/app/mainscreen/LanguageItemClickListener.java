/*
 * Records a tap in the language list into two shared Kotlin Ref holders. The code that created the
 * holders can then read the tapped row index and see that a choice was made.
 */
package app.mainscreen;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.internal.Ref;

public final class LanguageItemClickListener implements AdapterView.OnItemClickListener {
    public final Ref.IntRef selectedLanguage;
    public final Ref.BooleanRef languageChanged;

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        MainFragment.Companion companion = MainFragment.Companion;
        Ref.IntRef selectedLanguage = this.selectedLanguage;
        Ref.BooleanRef languageChanged = this.languageChanged;
        selectedLanguage.element = position;
        // The flag is set on every tap, even when the same row as before is tapped again.
        languageChanged.element = true;
    }

    public LanguageItemClickListener(Ref.IntRef selectedLanguage, Ref.BooleanRef languageChanged) {
        this.selectedLanguage = selectedLanguage;
        this.languageChanged = languageChanged;
    }
}

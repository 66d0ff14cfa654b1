/*
 * Click handler shared by three screens, chosen by the action code: 0 closes an AlertDialog, 1
 * opens a player fragment, and any other code submits the feedback form of a FeedbackFragment.
 * Submission requires at least one of nine issue checkboxes to be ticked or the text box to hold
 * non-blank text. It then builds a plain-text report from device fields, ticked issue labels, the
 * user's text and a timestamp. The report goes to an email app picked through a mailto chooser.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.mainscreen.MainUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import sdm.video.downloader.allvideodownloader.R;
import sdm.video.downloader.allvideodownloader.fragments.downlaodfrags.ProgressFragment;
import sdm.video.downloader.allvideodownloader.fragments.mainfrags.FeedbackFragment;

public final class FeedbackClickListener implements View.OnClickListener {

    public final Object target;
    public final int action;

    public FeedbackClickListener(final Object target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(final View v) {
        // target must match the action: an AlertDialog for 0, a ProgressFragment for 1 and a
        // FeedbackFragment otherwise, or the cast throws ClassCastException.
        switch (this.action) {
            case (0):
                AlertDialog d = (AlertDialog) target;

                Intrinsics.checkNotNullParameter(d, "$okyDialog");
                d.dismiss();
                break;
            case (1):
                final ProgressFragment fragment = (ProgressFragment) target;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The bundle values are fixed, so this path always opens the same video with the
                // same title, whatever screen state led here.
                final Bundle bundle = new Bundle();
                bundle.putString("videoId", "x8dblbt");
                bundle.putString("videoName", "Soon To Be Extinct 10 Beautiful Animals That Won't Be With Us in 2030");
                fragment.navigateToFragment(R.id.dailymotionPlayerFragment, R.id.action_homeFragment_to_dailymotionPlayerFragment, bundle);
                break;
            default:
                final FeedbackFragment fragment1 = (FeedbackFragment) target;

                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                // Logging failures are swallowed so they cannot stop the submission.
                try {
                    fragment1.logEvent("feedback_fragment_submit_btn");
                } catch (Exception ex) {

                }

                // The form is rejected only when none of the nine boxes is ticked and the trimmed
                // text is empty. For example, no boxes with text "   " shows the error toast and
                // returns, while one ticked box with empty text goes on.
                if (!fragment1.getBinding().issueCheckBox1.isChecked() && !fragment1.getBinding().issueCheckBox2.isChecked() && !fragment1.getBinding().issueCheckBox3.isChecked() && !fragment1.getBinding().issueCheckBox4.isChecked() && !fragment1.getBinding().issueCheckBox5.isChecked() && !fragment1.getBinding().issueCheckBox6.isChecked() && !fragment1.getBinding().issueCheckBox7.isChecked() && !fragment1.getBinding().issueCheckBox8.isChecked() && !fragment1.getBinding().issueCheckBox9.isChecked()) {
                    Editable text = fragment1.getBinding().feedbackTextview.getText();
                    Intrinsics.checkNotNullExpressionValue(text, "binding.feedbackTextview.text");

                    if ((StringsKt.trim((CharSequence) text).length() > 0) == false) {
                        Toast.makeText(fragment1.requireContext(), fragment1.getString(R.string.feedback_missing_error), Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                final SimpleDateFormat sdf;
                final Calendar c;

                c = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(c, "getInstance()");

                // SimpleDateFormat built from a pattern alone uses the default locale, so MMMM
                // yields the full month name in the device language. The timestamp is attached
                // after the body further down.
                sdf = new SimpleDateFormat("dd-MMMM-yyyy HH:mm:ss");
                final String strDate = sdf.format(c.getTime());
                Intrinsics.checkNotNullExpressionValue(strDate, "sdf.format(c.time)");

                // The report opens with four device fields from android.os.Build, one per line,
                // followed by a header for the ticked issues.
                final StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("");
                stringBuilder.append("Device Info:\n\n");
                stringBuilder.append("Device:").append(Build.DEVICE).append("\n").append("Model:").append(Build.MODEL).append("\n").append("brand:").append(Build.BRAND).append("\n").append("manufacturer :").append(Build.MANUFACTURER);
                String resposetext = stringBuilder.toString();
                resposetext = resposetext + "\n\n" + "issues marked by User" + ":\n";

                // Each ticked box adds a new line holding a dash and its label, in box order 1 to
                // 9. With boxes 2 and 5 ticked the section lists "-" plus label 2, then "-" plus
                // label 5; with none ticked the header is left with no entries.
                if (fragment1.getBinding().issueCheckBox1.isChecked()) {
                    final StringBuilder stringBuilder1 = new StringBuilder();
                    stringBuilder1.append(resposetext);
                    stringBuilder1.append("\n-").append(fragment1.getBinding().issueCheckBox1.getText());
                    resposetext = stringBuilder1.toString();
                }

                if (fragment1.getBinding().issueCheckBox2.isChecked()) {
                    final StringBuilder stringBuilder2 = new StringBuilder();
                    stringBuilder2.append(resposetext);
                    stringBuilder2.append("\n-").append(fragment1.getBinding().issueCheckBox2.getText());
                    resposetext = stringBuilder2.toString();
                }

                if (fragment1.getBinding().issueCheckBox3.isChecked()) {
                    final StringBuilder stringBuilder3 = new StringBuilder();
                    stringBuilder3.append(resposetext);
                    stringBuilder3.append("\n-").append(fragment1.getBinding().issueCheckBox3.getText());
                    resposetext = stringBuilder3.toString();
                }

                if (fragment1.getBinding().issueCheckBox4.isChecked()) {
                    final StringBuilder stringBuilder4 = new StringBuilder();
                    stringBuilder4.append(resposetext);
                    stringBuilder4.append("\n-").append(fragment1.getBinding().issueCheckBox4.getText());
                    resposetext = stringBuilder4.toString();
                }

                if (fragment1.getBinding().issueCheckBox5.isChecked()) {
                    final StringBuilder stringBuilder5 = new StringBuilder();
                    stringBuilder5.append(resposetext);
                    stringBuilder5.append("\n-").append(fragment1.getBinding().issueCheckBox5.getText());
                    resposetext = stringBuilder5.toString();
                }

                if (fragment1.getBinding().issueCheckBox6.isChecked()) {
                    final StringBuilder stringBuilder6 = new StringBuilder();
                    stringBuilder6.append(resposetext);
                    stringBuilder6.append("\n-").append(fragment1.getBinding().issueCheckBox6.getText());
                    resposetext = stringBuilder6.toString();
                }

                if (fragment1.getBinding().issueCheckBox7.isChecked()) {
                    final StringBuilder stringBuilder7 = new StringBuilder();
                    stringBuilder7.append(resposetext);
                    stringBuilder7.append("\n-").append(fragment1.getBinding().issueCheckBox7.getText());
                    resposetext = stringBuilder7.toString();
                }

                if (fragment1.getBinding().issueCheckBox8.isChecked()) {
                    final StringBuilder stringBuilder8 = new StringBuilder();
                    stringBuilder8.append(resposetext);
                    stringBuilder8.append("\n-").append(fragment1.getBinding().issueCheckBox8.getText());
                    resposetext = stringBuilder8.toString();
                }

                if (fragment1.getBinding().issueCheckBox9.isChecked()) {
                    final StringBuilder stringBuilder9 = new StringBuilder();
                    stringBuilder9.append(resposetext);
                    stringBuilder9.append("\n-").append(fragment1.getBinding().issueCheckBox9.getText());
                    resposetext = stringBuilder9.toString();
                }

                final CharSequence text1 = fragment1.getBinding().feedbackTextview.getText();
                Intrinsics.checkNotNullExpressionValue(text1, "binding.feedbackTextview.text");

                // Checks the raw length, not the trimmed one, so text made only of spaces is still
                // appended whenever validation passed through a ticked box.
                if (text1.length() > 0) {
                    final StringBuilder stringBuilder10 = new StringBuilder();
                    stringBuilder10.append(resposetext);
                    stringBuilder10.append("\n\n").append("User written feedback:").append("\n\n").append(fragment1.getBinding().feedbackTextview.getText());
                    resposetext = stringBuilder10.toString();
                }

                // MainUtils.concat3 receives the report, a separator and the timestamp. Uri.encode
                // then percent-encodes subject and body so spaces, newlines and ampersands in the
                // user's text cannot break the mailto query.
                String body = MainUtils.concat3(resposetext, "\n\n ", strDate);
                final String uriText = "mailto:support@feedback.example" + "?subject=" + Uri.encode("All Video Downloader Feedback") + "&body=" + Uri.encode(body);
                final Uri uri = Uri.parse(uriText);

                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email. If
                // the activity cannot start, the exception is only logged and no other feedback is
                // given.
                final Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(uri);

                try {
                    fragment1.startActivity(Intent.createChooser(intent, "Send email"));
                } catch (Exception e) {
                    Log.i("info", String.valueOf(e));
                }
        }
    }
}

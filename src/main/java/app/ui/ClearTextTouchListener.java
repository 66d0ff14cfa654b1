package app.ui;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.databinding.RenameDialogBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;

/**
 * Clears the rename field when the user lifts a finger on its trailing compound drawable.
 */
public final class ClearTextTouchListener implements View.OnTouchListener {

    public final RenameDialogBinding binding;
    public final ObjectRef name;

    public ClearTextTouchListener(final RenameDialogBinding binding, final ObjectRef name) {
        this.binding = binding;
        this.name = name;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        final RenameDialogBinding binding = this.binding;
        final ObjectRef name = this.name;

        Intrinsics.checkNotNullParameter(binding, "$renameBinding");
        Intrinsics.checkNotNullParameter(name, "$name");

        // The tap must be inside the right drawable's width from the field's right edge. Index 2
        // is the end drawable and is assumed present. X and width are both in the field's own frame.
        if (event.getAction() == MotionEvent.ACTION_UP && StringsKt.trim(binding.renameEdittext.getText().toString()).toString().length() > 0 && event.getX() >= binding.renameEdittext.getWidth() - binding.renameEdittext.getCompoundDrawables()[2].getBounds().width()) {
            try {
                binding.renameEdittext.setText("");
                // The shared name is cleared with the field so the confirm listener sees the same
                // empty value.
                name.element = "";
            } catch (NullPointerException e) {
                Log.i("editetxt", "renamedialog:" + e + " ");
            }

            // Consuming the event stops the field from handling the tap as a cursor move.
            return true;
        }

        return false;
    }
}

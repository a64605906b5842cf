/*
 * Keeps an undo and redo history for one EditText by listening to its text changes. The
 * TextWatcher records each edit at the current position and drops anything undone. undo and redo
 * move position and replay a change through apply, which sets applying so the watcher ignores the
 * replay. canUndo and canRedo tell callers whether a step is possible.
 */
package edit;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Undo and redo history of an EditText's text. Each change is kept as the text it replaced and the
 * text that replaced it, at its start; undo puts the old text back, redo the new one.
 */
public final class DescriptionHelper {
    private final EditText editText;
    private final List<Change> history = new ArrayList<>();
    /** Changes before this index are done, the ones from it on are undone. */
    private int position;
    /** True while undo or redo changes the text, so that the change is not recorded again. */
    private boolean applying;

    public DescriptionHelper(EditText editText) {
        this.editText = editText;
        editText.addTextChangedListener(new TextWatcher() {
            private CharSequence replaced;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!applying) {
                    // beforeTextChanged is the last moment the replaced text is still in s;
                    // onTextChanged pairs it with the text that replaced it.
                    replaced = s.subSequence(start, start + count);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!applying) {
                    // A new change drops the changes that were undone.
                    history.subList(position, history.size()).clear();
                    // Example: selecting b in abc and typing XY records start 1, replaced b,
                    // inserted XY.
                    history.add(new Change(start, replaced, s.subSequence(start, start + count)));
                    position++;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public boolean canUndo() {
        return position > 0;
    }

    public boolean canRedo() {
        return position < history.size();
    }

    public void undo() {
        // Call only when canUndo is true. Undoing that example replaces XY at index 1 with b,
        // giving abc again with the cursor at 2.
        Change change = history.get(--position);
        apply(change.start, change.inserted, change.replaced);
    }

    public void redo() {
        // Call only when canRedo is true.
        Change change = history.get(position++);
        apply(change.start, change.replaced, change.inserted);
    }

    private void apply(int start, CharSequence removed, CharSequence inserted) {
        Editable text = editText.getText();
        applying = true;
        try {
            text.replace(start, start + removed.length(), inserted);
        } finally {
            // finally clears the flag even if replace throws, so later typing is still recorded.
            applying = false;
        }
        // The cursor goes to the end of the restored or re-inserted text.
        Selection.setSelection(text, start + inserted.length());
    }

    private static final class Change {
        final int start;
        final CharSequence replaced;
        final CharSequence inserted;

        Change(int start, CharSequence replaced, CharSequence inserted) {
            this.start = start;
            this.replaced = replaced;
            this.inserted = inserted;
        }
    }
}

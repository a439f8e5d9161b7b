/*
 * Binds one term list row: the setters and setVariable (id 13, kept as position) only store
 * values, and executeBindings writes them to the row's text view and click listener. The word must
 * be set before bindings run, because executeBindings reads it without a null check.
 */
package databinding;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.WordItemBinding;
import app.model.WordEntry;
import app.resources.ColorRes;
import app.terms.TermListViewModel;

import com.seltavik.ld.dict.R;

public class TermListItemBinding extends WordItemBinding {

    /**
     * The only variable id setVariable accepts; its value is stored as the row position.
     */
    private static final int POSITION = 13;

    private final ColorStateList wordColors;
    private WordEntry word;
    private boolean flag;
    private TermListViewModel listener;
    private Integer position;

    public TermListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.wordText));
        // Captured once, before any bind, so a recycled row greyed by an earlier word can get its
        // own colors back; reading them later would pick up the locked color.
        wordColors = wordText.getTextColors();
    }

    @Override
    public void setWord(WordEntry word) {
        this.word = word;
    }

    @Override
    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    @Override
    public void setListener(TermListViewModel listener) {
        this.listener = listener;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other id returns false, which tells the caller this binding does not own that
        // variable.
        if (variableId != POSITION) {
            return false;
        }
        position = (Integer) value;
        return true;
    }

    @Override
    protected void executeBindings() {
        // android:text="@{word.word}"; a word that is locked for this user (flag: premium) is greyed;
        // android:onClick="@{(v) -> listener.onTermClicked(v, position)}"
        wordText.setText(word.getWord());
        // Example: flag false with pro status 0 gives the locked color; flag true, or pro status
        // 1, restores the colors saved in the constructor.
        if (!flag && word.getProStatus() != 1) {
            wordText.setTextColor(getRoot().getResources().getColor(ColorRes.lockedTermColor));
        } else {
            wordText.setTextColor(wordColors);
        }
        // The lambda reads listener and position at tap time, so values set after this bind still
        // take effect.
        getRoot().setOnClickListener(v -> listener.onTermClicked(v, position));
    }
}

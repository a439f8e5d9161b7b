/*
 * Abstract data binding for a term row that exposes the word text view; a subclass implements
 * setters that give the layout the WordEntry, a boolean flag and the TermListViewModel that
 * handles the row's tap.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.WordEntry;
import app.terms.TermListViewModel;

/**
 * Binding of one term row: the word, greyed while it is locked, and a tap to the list's view model.
 * Variable 13 is the row's position.
 */
public abstract class WordItemBinding extends ViewDataBinding {

    public final TextView wordText;

    protected WordItemBinding(DataBindingComponent bindingComponent, View root, TextView wordText) {
        super(bindingComponent, root);
        this.wordText = wordText;
    }

    public abstract void setWord(WordEntry word);

    public abstract void setFlag(boolean flag);

    public abstract void setListener(TermListViewModel listener);
}

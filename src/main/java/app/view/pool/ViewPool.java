/*
 * Pools Views in one last-in-first-out Stack per type index, so obtain(type) hands back the most
 * recently recycled View of that type, or null when that type's stack is empty.
 */
package app.view.pool;

import android.view.View;

import java.util.EmptyStackException;
import java.util.Stack;

public class ViewPool {

    private Stack[] stacks;

    /**
     * size fixes the valid types as 0 to size-1; any other type makes recycle and obtain throw
     * ArrayIndexOutOfBoundsException.
     */
    public ViewPool(int size) {
        stacks = new Stack[size];
        for (int i = 0; i < size; ++i) {
            stacks[i] = new Stack();
        }
    }

    public void recycle(View view, int type) {
        stacks[type].push(view);
    }

    public View obtain(int type) {
        View result = null;
        try {
            result = (View) stacks[type].pop();
        } catch (EmptyStackException e) {
            // no pooled view of this type; return null
        }
        return result;
    }

}

/*
 * Stand-in for ExpandableLayout of the expandablelayout library (net.cachapa.expandablelayout),
 * which is not served; written from what the app uses. It starts collapsed, with its children
 * hidden; toggle flips the state whatever its argument (the library's "animate" flag), and
 * isExpanded reports the new state at once.
 */
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    private boolean expanded;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showChildren();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle(boolean animate) {
        expanded = !expanded;
        showChildren();
    }

    private void showChildren() {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(expanded ? VISIBLE : GONE);
    }
}

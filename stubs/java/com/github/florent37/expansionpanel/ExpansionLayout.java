/*
 * Stand-in for ExpansionLayout of the ExpansionPanel library (com.github.florent37:expansionpanel),
 * which is not served; written from what the app uses. Arrange it as the library's header would
 * expect: the header view (the row's always-visible part) directly before the ExpansionLayout in
 * the same parent, and the hidden details as the ExpansionLayout's one child. It starts collapsed;
 * a tap on the header toggles it, and the child is shown only while it is expanded. The header's
 * own click listener is taken for this.
 */
package com.github.florent37.expansionpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ExpansionLayout extends FrameLayout {

    /**
     * Told each time the state is set; ExpansionLayoutCollection uses it.
     */
    public interface Listener {
        void onExpansionChanged(ExpansionLayout layout, boolean expanded);
    }

    private boolean expanded;
    private Listener listener;

    public ExpansionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setExpanded(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewGroup parent = (ViewGroup) getParent();
        int index = parent.indexOfChild(this);
        if (index > 0) parent.getChildAt(index - 1).setOnClickListener(v -> toggle(true));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle(boolean animated) {
        setExpanded(!expanded);
    }

    public void collapse(boolean animated) {
        setExpanded(false);
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(expanded ? VISIBLE : GONE);
        if (listener != null) listener.onExpansionChanged(this, expanded);
    }
}

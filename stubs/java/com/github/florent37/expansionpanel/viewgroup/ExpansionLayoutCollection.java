/*
 * Stand-in for ExpansionLayoutCollection of the ExpansionPanel library
 * (com.github.florent37:expansionpanel), which is not served; written from what the app uses.
 * Adding the same layout again changes nothing. With openOnlyOne (the default), expanding one
 * layout collapses the others.
 */
package com.github.florent37.expansionpanel.viewgroup;

import com.github.florent37.expansionpanel.ExpansionLayout;

import java.util.HashSet;
import java.util.Set;

public class ExpansionLayoutCollection {
    private final Set<ExpansionLayout> layouts = new HashSet<>();
    private boolean openOnlyOne = true;

    public ExpansionLayoutCollection add(ExpansionLayout layout) {
        if (layouts.add(layout)) {
            layout.setListener((opened, expanded) -> {
                if (expanded && openOnlyOne) {
                    for (ExpansionLayout other : layouts) {
                        if (other != opened) other.collapse(true);
                    }
                }
            });
        }
        return this;
    }

    public ExpansionLayoutCollection openOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
        return this;
    }
}

package org.litepal.crud;

import org.litepal.LitePal;

/** Stand-in for LitePal's LitePalSupport (no registry serves it): the models' base; holds no state. */
public class LitePalSupport {
    public boolean save() {
        return LitePal.save(this);
    }
}

package org.litepal.crud;

import org.litepal.LitePal;

/** Stand-in for LitePal's LitePalSupport (no registry serves it): the models' base; holds no state. */
public class LitePalSupport {
    /** Inserts the model, or updates its row when its id is already > 0; the row id is written back into id. */
    public boolean save() {
        return LitePal.save(this);
    }
}

/*
 * Stand-in for LitePal's LitePalSupport (not served): a model class that extends it can save itself
 * (see LitePal for how objects are stored).
 */
package org.litepal.crud;

import org.litepal.LitePal;

import java.util.Collections;

public class LitePalSupport {

    /** Stores this object as a new row of its class's table. */
    public boolean save() {
        return LitePal.saveAll(Collections.singletonList(this));
    }
}

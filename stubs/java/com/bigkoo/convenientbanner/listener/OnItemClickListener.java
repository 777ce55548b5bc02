/*
 * Stand-in for ConvenientBanner's OnItemClickListener (not served): a tap on the page showing item
 * position.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}

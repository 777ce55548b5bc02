/*
 * Stand-in for ConvenientBanner's CBViewHolderCreator (not served): gives a new Holder for each page.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator {
    Holder<?> createHolder();
}

package com.dl.common.bean;

/**
 * One page under "data" and the number of that page under "total" (the /recommend/ paged list).
 */
public class BaseListModel4<T> extends BaseListModel2<T> {
}

/*
 * Holds a menu entry's title and optional icon, filled either directly or from resource ids
 * through the given Context.
 */
package com.calladex.motherbook.bean;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Action item, containing item's title and icon
 */
public class ActionItem {
	public Drawable mDrawable;
	public CharSequence mTitle;

	/**
	 * Title-only item: mDrawable stays null, so code that draws items must allow a missing icon.
	 */
	public ActionItem(CharSequence title) {
		this.mDrawable = null;
		this.mTitle = title;
	}

	public ActionItem(Context context, int titleId, int drawableId) {
		this.mTitle = context.getResources().getText(titleId);
		// Both resources are resolved at construction, and an unknown id throws from Resources.
		this.mDrawable = context.getResources().getDrawable(drawableId);
	}

	public ActionItem(Context context, CharSequence title, int drawableId) {
		this.mTitle = title;
		this.mDrawable = context.getResources().getDrawable(drawableId);
	}

	public ActionItem(Drawable drawable, CharSequence title) {
		this.mDrawable = drawable;
		this.mTitle = title;
	}

	public void setItemTv(CharSequence title) {
		this.mTitle = title;
	}
}

package com.calladex.motherbook.ui.personal.guide.bean;

/**
 * The guide; the app reads none of its fields.
 */
public class GuideBean {
}

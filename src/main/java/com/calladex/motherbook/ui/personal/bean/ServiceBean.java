package com.calladex.motherbook.ui.personal.bean;

/**
 * A service entry; the app reads none of its fields.
 */
public class ServiceBean {
}

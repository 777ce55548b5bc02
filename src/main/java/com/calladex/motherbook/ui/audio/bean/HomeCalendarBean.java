/*
 * Empty class with no fields or methods.
 */
package com.calladex.motherbook.ui.audio.bean;

public class HomeCalendarBean {
}

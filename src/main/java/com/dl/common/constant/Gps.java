package com.dl.common.constant;

/**
 * The last place the location service reported; empty and 0 until the first fix.
 */
public class Gps {
    public static String PROVINCE = "";
    public static String CITY = "";
    public static String AREA = "";
    public static String STREET = "";
    public static double LATITUDE;
    public static double LONGITUDE;
}

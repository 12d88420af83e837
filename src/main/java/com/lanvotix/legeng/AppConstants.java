package com.lanvotix.legeng;

public class AppConstants {
    public static final String[] testDeviceIds = new String[0];
    public static String baseUrl = "http://wallpapers.example/";
    public final static int[] optionIndexes = new int[]{0, 1, 2, 3, 4};
    public final static int[] optionLabelIds = new int[]{R.string.categories, R.string.latest, R.string.top_rated, R.string.most_viewed, R.string.most_used};
}

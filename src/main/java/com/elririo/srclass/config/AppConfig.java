/*
 * Keeps the home-screen category settings as non-static final fields, so a caller needs an
 * AppConfig instance to read them.
 */
package com.elririo.srclass.config;

import com.elririo.srclass.R;
import com.elririo.srclass.model.HomeCategoryData;

import java.util.ArrayList;
import java.util.Arrays;

public class AppConfig {
    public final String HOME_CATEGORY_CUSTOMIZE_TYPE = "5";
    /**
     * Sixteen numbers are passed by position to HomeCategoryData, so their order must follow that
     * constructor's parameter order.
     */
    public final HomeCategoryData HOME_CAT_DETAILS = new HomeCategoryData(2,1,3,4,0,5,15,0,8,0,0,0,6,7,0,0);
    public final boolean showChooseCategory = false;

    /**
     * The field is final but the ArrayList stays mutable; this list, MAIN_CATEGORY_TITLE and
     * MAIN_CATEGORY_ICONS each hold nine entries, so position i lines up across all three and an
     * add or removal must touch each list.
     */
    public final ArrayList<String> MAIN_CATEGORY_IDS = new ArrayList<>(Arrays.asList("6778ecb7002d726c5511", "6778ece0001296a0db42", "6778ec6c000e32b99e67", "677a56270004c7e27419", "677a56090026be923634", "677a5647000c7c90fad2", "677a565d0017e45c8448", "677d664300383a10f041","678364d30031e74d29c9" ));
    public final ArrayList<String> MAIN_CATEGORY_TITLE = new ArrayList<>(Arrays.asList("IT/ITeS","Media Entertainment", "Electronic Hardware", "Automobile", "Agriculture", "Arts (All Subject)", "Science (All Subject)","Computer Science","Digital Education (SEC)"));
    public final ArrayList<Integer> MAIN_CATEGORY_ICONS = new ArrayList<>(Arrays.asList(R.drawable.ititesicon,R.drawable.mediaentertainment, R.drawable.electronichardware, R.drawable.automobileicon, R.drawable.agricultureicon, R.drawable.artsicon, R.drawable.scienceicon,R.drawable.computerscienceicon,R.drawable.digitaleducationicon));
}

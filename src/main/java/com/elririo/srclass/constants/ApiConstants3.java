/*
 * Holds the app's backend and display settings as non-static fields, so each reader needs an
 * ApiConstants3 instance. They cover a cloud endpoint and project, a database ID with many
 * collection and document IDs, a storage bucket, social links, and the titles and drawables for
 * home category tiles.
 */
package com.elririo.srclass.constants;

import com.elririo.srclass.R;

public class ApiConstants3 {

  public final String APPNAME = "Nova Learning";
  public final String PRIMARY_COLOR="#080eec";

  public final String PROJECT_ID = "YOUR_PROJECT_ID";
  public final String ENDPOINT = "https://cloud.appwrite.io/v1";

  public final String DATABASE_ID = "64d7af3d35043c3ff97e";

  public final String COMMENTS_COL_ID = "64b27640b4e5852e29e1";
  public final String CURRENT_AFFAIRS_COL_ID = "65acd766240295b4adcd";

  public final String CSES_COLLECTION_ID = "64aaa8084d38f7374905";
  public final String ISLIDER_COLLECTION_ID = "64ab23a79de7d7780014";
  public final String PDF_COLLECTION_ID = "64ae65b7e5cde8d175e0";
  public final String VID_COLLECTION_ID = "64aee3010455bea8d534";
  public final String TEST_COLLECTION_ID = "64b3bc168c16c479c99b";
  public final String Ques_COLLECTION_ID = "64b3c4e4c2038fc48f4f";
  public final String CAT_COLLECTION_ID = "656c69045ab9b5ba7d53";
  public final String TEST_Result_Collection_ID = "64c24861e9d3a3962b45";
  public final String USERS_Collection_ID = "64d7af73cdf66ff8088f";
  public final String BUCKET_ID = "64ab11b5c8e1816af4de";
  public final String APP_DETAILS_COLLECTION_ID = "64bc14925aa3e3993284";
  public final String APP_DETAILS_DOCUMENT_ID = "64bc2be3452ec8b1f47b";
  public final String CVIEW_Collection_id = "64d4c7efc90e9c95ec29";

  public final String P_Collection_ID = "64af02c42b7c3036523f";
  public final String PCID_COURSE_COLLECTION_ID = "64afe8506bba796dab91";

  public final String COUPON_COLLECTION_ID = "65019fb0346d056b1a79";
  public final String CONTACTS_COLLECTION_ID = "64f755131f655d10a597";
  public final String HTU_COLLECTION_ID = "64f97d693ed5909e950d";
  public final String OAI = "c72096b7-598e-4172-b01c-c7ea01c3ca0b";
  public final String DOUBT_COLLECTION_ID = "64e5c2788f39b188b8f1";
  public final String DOUBT_COMMENT_COLLECTION_ID = "64e5c4253ad52958b4ea";
  /**
   * Holds the same value as CURRENT_AFFAIRS_COL_ID, so both names give one ID and a change must be
   * made to both.
   */
  public final String CURRENT_AFFAIRS_COLLECTION_ID = "65acd766240295b4adcd";


  public final String INSTAGRAM_LINK="";
  public final String TELEGRAM_LINK="";
  public final String FACEBOOK_LINK="";
  public final String YOUTUBE_LINK="https://www.youtube.com/@NovaLearning";
  public final String WHATSHAPP_LINK = "";
  public final String MOBILE_No = "";
  /**
   * Declared as a boxed Boolean rather than boolean; because it is final and set to false here,
   * unboxing it never meets null.
   */
  public final Boolean shouldGroupJoinPopupShow = false;
  public final String GROUP_LINK = "";

  /**
   * Not final, so both the array reference and its elements can be replaced at run time; it holds
   * six drawables, with ui_blue_back1_lg at positions 1 and 5.
   */
  public Integer[] HOME_CAT_BACKGROUND_COLOR1 = {
          R.drawable.ui_pink_back2_lg,
          R.drawable.ui_blue_back1_lg,
          R.drawable.ui_green_back1_lg,
          R.drawable.ui_yellow_back1_lg,
          R.drawable.ui_pink_back1_lg,
          R.drawable.ui_blue_back1_lg,
  };

  /**
   * Five drawables against six in HOME_CAT_BACKGROUND_COLOR1, so an index that is valid there,
   * such as 5, is out of range here.
   */
  public Integer[] HOME_CAT_BACKGROUND_COLOR = {
          R.drawable.ui_red_back1,
          R.drawable.ui_blue_back1,
          R.drawable.ui_green_back1,
          R.drawable.ui_pink_back1,
          R.drawable.ui_yellow_back1,
  };

  /**
   * Sixteen titles; an embedded \n, as in "My\nCourses", breaks that title onto two lines when it
   * is shown in a TextView.
   */
  public String[] HOME_CAT_TITLE = {
          "My\nCourses",
          "All\nCourses",
          "Free\nContent",
          "Test Series",
          "Notes",
          "Share\nApp",
          "Instagram",
          "Youtube",
          "Facebook",
          "Telegram",
          "Videos",
          "Free Notes",
          "Free Test",
          "Current\nAffairs",
          "Free Quiz",
          "WhatsApp",
  };

              public String[] HOME_Discover_CAT_TITLE = {"Blog","Live","Courses","Notes","Downloads"};
              /**
               * The URL repeats the endpoint, the BUCKET_ID value and the project text as
               * literals, so changing those fields does not update it.
               */
              public final String APPPAYMENTICON = "https://cloud.appwrite.io/v1/storage/buckets/64ab11b5c8e1816af4de/files/paymentlogo/view?project=YOUR_PROJECT_ID";
        
        
}

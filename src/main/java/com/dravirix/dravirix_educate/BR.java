/*
 * Maps binding variable names to integer ids, one public constant per name. The ids run from 0
 * (_all) to 27 and each value is used once, so an id stands for exactly one name within this
 * class.
 */
package com.dravirix.dravirix_educate;

public class BR {
  public static final int _all = 0;
  public static final int ask = 18;
  public static final int category = 25;
  public static final int chatFragment = 5;
  public static final int checkUnique = 6;
  public static final int classify = 12;
  public static final int comment = 21;
  public static final int coupon = 14;
  public static final int course = 20;
  public static final int courseSub = 23;
  public static final int data = 13;
  public static final int detail = 22;
  public static final int errorFragment = 8;
  public static final int errorModel = 4;
  public static final int handsupViewModel = 1;
  public static final int isResult = 26;
  public static final int job = 24;
  public static final int loadingFragment = 7;
  public static final int message = 9;
  public static final int order = 27;
  public static final int payType = 17;
  public static final int pptviewmodel = 11;
  public static final int showTechSupport = 2;
  public static final int teacher = 16;
  public static final int textPaper = 15;
  public static final int user = 10;
  /**
   * viewModel (19) and viewmodel (3) differ only in letter case and are separate ids, so code must
   * use the exact spelling it binds to.
   */
  public static final int viewModel = 19;
  public static final int viewmodel = 3;
}

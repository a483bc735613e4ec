/*
 * Maps this module's layout resource ids and root-view tags to the binding classes that wrap its
 * inflated layouts, by extending the data-binding framework's DataBinderMapper. A static
 * SparseIntArray turns each R.layout id into an internal number from 1 to 91. getDataBinder checks
 * the root view's tag and splits that number into two ranges of 50, and each range method matches
 * the exact tag string before it constructs the binding. Two nested tables answer the reverse
 * questions: tag string to layout id, and binding-variable id to its name. Every layout must
 * appear consistently in four places: a constant, a lookup put, a switch case and the tag table.
 */
package com.dravirix.dravirix_educate;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravirix.dravirix_educate.databinding.ActivityAgreementBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityAgreementRegisterBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityAgreementSwtichBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityAnswerBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityAnswerResultBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityAskAnswerBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityAskCommentDetailBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityAskDetailBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityAskReleaseBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityBaseBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityCategoryClassifyBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityChangePwdBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityChapterBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityCityChoiceBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityContactBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityCouponExchangeBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityCourseClassifyBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityCourseDetailBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityFeedbackBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityFindPwdBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityJobDetailBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityJobScreenBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityJobSubmitBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityLoginBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityLoginRegisterBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityMainBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityMessageBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityMineBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityMoreCourseBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityMyAskCollectBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityMyCouponsBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityMyCourseBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityMyCourseModBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityMyCourseSubBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityMyOrdersBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityOpenCourseBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityOpenCourseDetailBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityPaymentBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityPersonInfoBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityRegisterBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivitySearchBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivitySettingBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityShopCourseBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityTeacherListBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityTextPaperBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityTimeTableBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityTransferBindingImpl;
import com.dravirix.dravirix_educate.databinding.ActivityWrongCollectionBindingImpl;
import com.dravirix.dravirix_educate.databinding.FragmentAnswerBindingImpl;
import com.dravirix.dravirix_educate.databinding.FragmentAnswerLastBindingImpl;
import com.dravirix.dravirix_educate.databinding.FragmentAskBindingImpl;
import com.dravirix.dravirix_educate.databinding.FragmentBaseBindingImpl;
import com.dravirix.dravirix_educate.databinding.FragmentChapterPaperListBindingImpl;
import com.dravirix.dravirix_educate.databinding.FragmentClassBindingImpl;
import com.dravirix.dravirix_educate.databinding.FragmentCouponBindingImpl;
import com.dravirix.dravirix_educate.databinding.FragmentCourseIntroBindingImpl;
import com.dravirix.dravirix_educate.databinding.FragmentCourseListBindingImpl;
import com.dravirix.dravirix_educate.databinding.FragmentCourseTeacherBindingImpl;
import com.dravirix.dravirix_educate.databinding.FragmentHomeBindingImpl;
import com.dravirix.dravirix_educate.databinding.FragmentItemBankBindingImpl;
import com.dravirix.dravirix_educate.databinding.FragmentJobBindingImpl;
import com.dravirix.dravirix_educate.databinding.FragmentOrderBindingImpl;
import com.dravirix.dravirix_educate.databinding.ItemAnswerTopicBindingImpl;
import com.dravirix.dravirix_educate.databinding.ItemAskAnswerBindingImpl;
import com.dravirix.dravirix_educate.databinding.ItemAskBindingImpl;
import com.dravirix.dravirix_educate.databinding.ItemAskCommentBindingImpl;
import com.dravirix.dravirix_educate.databinding.ItemBannerBindingImpl;
import com.dravirix.dravirix_educate.databinding.ItemCategoryClassifyChildBindingImpl;
import com.dravirix.dravirix_educate.databinding.ItemCategoryClassifyGroupBindingImpl;
import com.dravirix.dravirix_educate.databinding.ItemChildCategoryBindingImpl;
import com.dravirix.dravirix_educate.databinding.ItemClassLiveBindingImpl;
import com.dravirix.dravirix_educate.databinding.ItemClassifyChildBindingImpl;
import com.dravirix.dravirix_educate.databinding.ItemClassifyGroupBindingImpl;
import com.dravirix.dravirix_educate.databinding.ItemCouponBindingImpl;
import com.dravirix.dravirix_educate.databinding.ItemCouponDialogBindingImpl;
import com.dravirix.dravirix_educate.databinding.ItemHomeFreeCourseBindingImpl;
import com.dravirix.dravirix_educate.databinding.ItemHomeOpenCourseBindingImpl;
import com.dravirix.dravirix_educate.databinding.ItemHomeRecommendCourseBindingImpl;
import com.dravirix.dravirix_educate.databinding.ItemHomeTeacherBindingImpl;
import com.dravirix.dravirix_educate.databinding.ItemJobBindingImpl;
import com.dravirix.dravirix_educate.databinding.ItemMyAskCollectBindingImpl;
import com.dravirix.dravirix_educate.databinding.ItemMyCourseBindingImpl;
import com.dravirix.dravirix_educate.databinding.ItemMyCourseModContentBindingImpl;
import com.dravirix.dravirix_educate.databinding.ItemMyCourseModTitleBindingImpl;
import com.dravirix.dravirix_educate.databinding.ItemMyCourseSubBindingImpl;
import com.dravirix.dravirix_educate.databinding.ItemMyCourseSubChildBindingImpl;
import com.dravirix.dravirix_educate.databinding.ItemOpenCourseListBindingImpl;
import com.dravirix.dravirix_educate.databinding.ItemOrderBindingImpl;
import com.dravirix.dravirix_educate.databinding.ItemPayTypeBindingImpl;
import com.dravirix.dravirix_educate.databinding.ItemTextPaperBindingImpl;
import com.dravirix.dravirix_educate.databinding.ItemTimeTableBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no state of their own; every answer comes from the static tables, so separate
 * instances behave identically. The framework calls getDataBinder to wrap a view tree in its
 * binding and getLayoutId when it has only a tag. It calls collectDependencies to reach the
 * mappers of the libraries this module uses, which answer for layouts this class does not
 * register.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads 0 as "not one of this module's layouts". The numbers are
   * consecutive and follow the alphabetical order of the layout file names. Inserting a layout
   * therefore shifts every later constant by one.
   */
  private static final int LAYOUT_ACTIVITYAGREEMENT = 1;

  private static final int LAYOUT_ACTIVITYAGREEMENTREGISTER = 2;

  private static final int LAYOUT_ACTIVITYAGREEMENTSWTICH = 3;

  private static final int LAYOUT_ACTIVITYANSWER = 4;

  private static final int LAYOUT_ACTIVITYANSWERRESULT = 5;

  private static final int LAYOUT_ACTIVITYASKANSWER = 6;

  private static final int LAYOUT_ACTIVITYASKCOMMENTDETAIL = 7;

  private static final int LAYOUT_ACTIVITYASKDETAIL = 8;

  private static final int LAYOUT_ACTIVITYASKRELEASE = 9;

  private static final int LAYOUT_ACTIVITYBASE = 10;

  private static final int LAYOUT_ACTIVITYCATEGORYCLASSIFY = 11;

  private static final int LAYOUT_ACTIVITYCHANGEPWD = 12;

  private static final int LAYOUT_ACTIVITYCHAPTER = 13;

  private static final int LAYOUT_ACTIVITYCITYCHOICE = 14;

  private static final int LAYOUT_ACTIVITYCONTACT = 15;

  private static final int LAYOUT_ACTIVITYCOUPONEXCHANGE = 16;

  private static final int LAYOUT_ACTIVITYCOURSECLASSIFY = 17;

  private static final int LAYOUT_ACTIVITYCOURSEDETAIL = 18;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 19;

  private static final int LAYOUT_ACTIVITYFINDPWD = 20;

  private static final int LAYOUT_ACTIVITYJOBDETAIL = 21;

  private static final int LAYOUT_ACTIVITYJOBSCREEN = 22;

  private static final int LAYOUT_ACTIVITYJOBSUBMIT = 23;

  private static final int LAYOUT_ACTIVITYLOGIN = 24;

  private static final int LAYOUT_ACTIVITYLOGINREGISTER = 25;

  private static final int LAYOUT_ACTIVITYMAIN = 26;

  private static final int LAYOUT_ACTIVITYMESSAGE = 27;

  private static final int LAYOUT_ACTIVITYMINE = 28;

  private static final int LAYOUT_ACTIVITYMORECOURSE = 29;

  private static final int LAYOUT_ACTIVITYMYASKCOLLECT = 30;

  private static final int LAYOUT_ACTIVITYMYCOUPONS = 31;

  private static final int LAYOUT_ACTIVITYMYCOURSE = 32;

  private static final int LAYOUT_ACTIVITYMYCOURSEMOD = 33;

  private static final int LAYOUT_ACTIVITYMYCOURSESUB = 34;

  private static final int LAYOUT_ACTIVITYMYORDERS = 35;

  private static final int LAYOUT_ACTIVITYOPENCOURSE = 36;

  private static final int LAYOUT_ACTIVITYOPENCOURSEDETAIL = 37;

  private static final int LAYOUT_ACTIVITYPAYMENT = 38;

  private static final int LAYOUT_ACTIVITYPERSONINFO = 39;

  private static final int LAYOUT_ACTIVITYREGISTER = 40;

  private static final int LAYOUT_ACTIVITYSEARCH = 41;

  private static final int LAYOUT_ACTIVITYSETTING = 42;

  private static final int LAYOUT_ACTIVITYSHOPCOURSE = 43;

  private static final int LAYOUT_ACTIVITYTEACHERLIST = 44;

  private static final int LAYOUT_ACTIVITYTEXTPAPER = 45;

  private static final int LAYOUT_ACTIVITYTIMETABLE = 46;

  private static final int LAYOUT_ACTIVITYTRANSFER = 47;

  private static final int LAYOUT_ACTIVITYWRONGCOLLECTION = 48;

  /**
   * Value 49 still belongs to the first range because (49 - 1) / 50 = 0, so
   * internalGetViewDataBinding0 handles this fragment layout alongside the activity layouts.
   */
  private static final int LAYOUT_FRAGMENTANSWER = 49;

  /**
   * 50 is the last value of the first range: integer division gives (50 - 1) / 50 = 49 / 50 = 0.
   * internalGetViewDataBinding0 therefore ends with this case.
   */
  private static final int LAYOUT_FRAGMENTANSWERLAST = 50;

  /**
   * 51 is the first value routed to internalGetViewDataBinding1, since (51 - 1) / 50 = 1. A layout
   * inserted earlier in the alphabet pushes fragment_answer_last to 51. Its case must then move
   * from the first range method to the second, or getDataBinder will return null for it.
   */
  private static final int LAYOUT_FRAGMENTASK = 51;

  private static final int LAYOUT_FRAGMENTBASE = 52;

  private static final int LAYOUT_FRAGMENTCHAPTERPAPERLIST = 53;

  private static final int LAYOUT_FRAGMENTCLASS = 54;

  private static final int LAYOUT_FRAGMENTCOUPON = 55;

  private static final int LAYOUT_FRAGMENTCOURSEINTRO = 56;

  private static final int LAYOUT_FRAGMENTCOURSELIST = 57;

  private static final int LAYOUT_FRAGMENTCOURSETEACHER = 58;

  private static final int LAYOUT_FRAGMENTHOME = 59;

  private static final int LAYOUT_FRAGMENTITEMBANK = 60;

  private static final int LAYOUT_FRAGMENTJOB = 61;

  private static final int LAYOUT_FRAGMENTORDER = 62;

  /**
   * Item layouts take 63 through 91 and all fall in the second range. For example, 63 gives (63 -
   * 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMANSWERTOPIC = 63;

  private static final int LAYOUT_ITEMASK = 64;

  private static final int LAYOUT_ITEMASKANSWER = 65;

  private static final int LAYOUT_ITEMASKCOMMENT = 66;

  private static final int LAYOUT_ITEMBANNER = 67;

  private static final int LAYOUT_ITEMCATEGORYCLASSIFYCHILD = 68;

  private static final int LAYOUT_ITEMCATEGORYCLASSIFYGROUP = 69;

  private static final int LAYOUT_ITEMCHILDCATEGORY = 70;

  private static final int LAYOUT_ITEMCLASSLIVE = 71;

  private static final int LAYOUT_ITEMCLASSIFYCHILD = 72;

  private static final int LAYOUT_ITEMCLASSIFYGROUP = 73;

  private static final int LAYOUT_ITEMCOUPON = 74;

  private static final int LAYOUT_ITEMCOUPONDIALOG = 75;

  private static final int LAYOUT_ITEMHOMEFREECOURSE = 76;

  private static final int LAYOUT_ITEMHOMEOPENCOURSE = 77;

  private static final int LAYOUT_ITEMHOMERECOMMENDCOURSE = 78;

  private static final int LAYOUT_ITEMHOMETEACHER = 79;

  private static final int LAYOUT_ITEMJOB = 80;

  private static final int LAYOUT_ITEMMYASKCOLLECT = 81;

  private static final int LAYOUT_ITEMMYCOURSE = 82;

  private static final int LAYOUT_ITEMMYCOURSEMODCONTENT = 83;

  private static final int LAYOUT_ITEMMYCOURSEMODTITLE = 84;

  private static final int LAYOUT_ITEMMYCOURSESUB = 85;

  private static final int LAYOUT_ITEMMYCOURSESUBCHILD = 86;

  private static final int LAYOUT_ITEMOPENCOURSELIST = 87;

  private static final int LAYOUT_ITEMORDER = 88;

  private static final int LAYOUT_ITEMPAYTYPE = 89;

  private static final int LAYOUT_ITEMTEXTPAPER = 90;

  /**
   * 91 is the highest internal number and equals the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and to the tag table. Values up to 100 would still go to
   * internalGetViewDataBinding1. 101 would compute range 2, which getDataBinder has no branch for,
   * so it would answer null.
   */
  private static final int LAYOUT_ITEMTIMETABLE = 91;

  /**
   * Keys are R.layout resource ids and values are the internal numbers above. SparseIntArray keeps
   * primitive ints in sorted arrays and finds keys by binary search, so no Integer boxing happens
   * on lookup. Its get returns 0 for an absent key, which is why no internal number is 0. The
   * argument 91 is an initial capacity, not a limit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(91);

  static {
    // Filled once, during class initialization, before any method of this class can run, so
    // lookups never see a partly built table. Each put pairs one layout resource with the internal
    // constant of the same name. A second put for the same resource id would overwrite the first
    // value rather than add an entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement, LAYOUT_ACTIVITYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement_register, LAYOUT_ACTIVITYAGREEMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement_swtich, LAYOUT_ACTIVITYAGREEMENTSWTICH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer, LAYOUT_ACTIVITYANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer_result, LAYOUT_ACTIVITYANSWERRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ask_answer, LAYOUT_ACTIVITYASKANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ask_comment_detail, LAYOUT_ACTIVITYASKCOMMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ask_detail, LAYOUT_ACTIVITYASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ask_release, LAYOUT_ACTIVITYASKRELEASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_category_classify, LAYOUT_ACTIVITYCATEGORYCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_pwd, LAYOUT_ACTIVITYCHANGEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chapter, LAYOUT_ACTIVITYCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_choice, LAYOUT_ACTIVITYCITYCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact, LAYOUT_ACTIVITYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_exchange, LAYOUT_ACTIVITYCOUPONEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_classify, LAYOUT_ACTIVITYCOURSECLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_detail, LAYOUT_ACTIVITYCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_pwd, LAYOUT_ACTIVITYFINDPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_job_detail, LAYOUT_ACTIVITYJOBDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_job_screen, LAYOUT_ACTIVITYJOBSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_job_submit, LAYOUT_ACTIVITYJOBSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_register, LAYOUT_ACTIVITYLOGINREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine, LAYOUT_ACTIVITYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_course, LAYOUT_ACTIVITYMORECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_ask_collect, LAYOUT_ACTIVITYMYASKCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_coupons, LAYOUT_ACTIVITYMYCOUPONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_course, LAYOUT_ACTIVITYMYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_course_mod, LAYOUT_ACTIVITYMYCOURSEMOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_course_sub, LAYOUT_ACTIVITYMYCOURSESUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_orders, LAYOUT_ACTIVITYMYORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_course, LAYOUT_ACTIVITYOPENCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_course_detail, LAYOUT_ACTIVITYOPENCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_info, LAYOUT_ACTIVITYPERSONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_course, LAYOUT_ACTIVITYSHOPCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teacher_list, LAYOUT_ACTIVITYTEACHERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_paper, LAYOUT_ACTIVITYTEXTPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_time_table, LAYOUT_ACTIVITYTIMETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer, LAYOUT_ACTIVITYTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wrong_collection, LAYOUT_ACTIVITYWRONGCOLLECTION);
    // Fragment layouts continue the numbering at 49 instead of starting a new series, so the
    // internal numbers stay dense from 1 to 91 with no gaps for the range arithmetic to skip.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_answer, LAYOUT_FRAGMENTANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_answer_last, LAYOUT_FRAGMENTANSWERLAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ask, LAYOUT_FRAGMENTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base, LAYOUT_FRAGMENTBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chapter_paper_list, LAYOUT_FRAGMENTCHAPTERPAPERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class, LAYOUT_FRAGMENTCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon, LAYOUT_FRAGMENTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_intro, LAYOUT_FRAGMENTCOURSEINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_list, LAYOUT_FRAGMENTCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_teacher, LAYOUT_FRAGMENTCOURSETEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_bank, LAYOUT_FRAGMENTITEMBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_job, LAYOUT_FRAGMENTJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    // Item layouts take the numbers 63 through 91. These puts must stay paired with the cases in
    // internalGetViewDataBinding1, which is the only method whose switch holds those values.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_answer_topic, LAYOUT_ITEMANSWERTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ask, LAYOUT_ITEMASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ask_answer, LAYOUT_ITEMASKANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ask_comment, LAYOUT_ITEMASKCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner, LAYOUT_ITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_classify_child, LAYOUT_ITEMCATEGORYCLASSIFYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_classify_group, LAYOUT_ITEMCATEGORYCLASSIFYGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_child_category, LAYOUT_ITEMCHILDCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class_live, LAYOUT_ITEMCLASSLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classify_child, LAYOUT_ITEMCLASSIFYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classify_group, LAYOUT_ITEMCLASSIFYGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon, LAYOUT_ITEMCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_dialog, LAYOUT_ITEMCOUPONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_free_course, LAYOUT_ITEMHOMEFREECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_open_course, LAYOUT_ITEMHOMEOPENCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommend_course, LAYOUT_ITEMHOMERECOMMENDCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_teacher, LAYOUT_ITEMHOMETEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_job, LAYOUT_ITEMJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_ask_collect, LAYOUT_ITEMMYASKCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_course, LAYOUT_ITEMMYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_course_mod_content, LAYOUT_ITEMMYCOURSEMODCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_course_mod_title, LAYOUT_ITEMMYCOURSEMODTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_course_sub, LAYOUT_ITEMMYCOURSESUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_course_sub_child, LAYOUT_ITEMMYCOURSESUBCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_open_course_list, LAYOUT_ITEMOPENCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_type, LAYOUT_ITEMPAYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_paper, LAYOUT_ITEMTEXTPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_table, LAYOUT_ITEMTIMETABLE);
  }

  /**
   * Handles internal numbers 1 to 50. For a matching case it checks that the view's tag equals the
   * expected "layout/<name>_0" string, then builds that layout's binding over the view with the
   * given component. A tag that does not match throws IllegalArgumentException naming the layout
   * and the received tag. getDataBinder has already rejected a null tag; a null passed here would
   * also fail equals and throw.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case ends in a return or a throw, so no case falls into the next one. Control reaches
    // the end of the switch only for a number this method has no case for.
    switch(internalId) {
      // Example of the whole path: a view inflated from R.layout.activity_agreement looks up as 1,
      // and (1 - 1) / 50 = 0 sends it here. Only the tag "layout/activity_agreement_0" then yields
      // an ActivityAgreementBindingImpl.
      case  LAYOUT_ACTIVITYAGREEMENT: {
        // The literal comes first so equals is called on a known string. A tag of another type,
        // such as an Integer, compares unequal instead of throwing a ClassCastException or
        // NullPointerException, and the code goes on to the IllegalArgumentException below.
        if ("layout/activity_agreement_0".equals(tag)) {
          // The view is not inflated here. The constructor receives the existing view tree
          // together with the component that getDataBinder passed in unchanged.
          return new ActivityAgreementBindingImpl(component, view);
        }
        // Reached when the view carries a tag other than the one for this layout, for example
        // "layout/activity_main_0" arriving with activity_agreement's layout id. String
        // concatenation puts the received tag's toString into the message, which shows which
        // layout the view really came from.
        throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
      }
      // Tags are compared whole, not by prefix. "layout/activity_agreement_0" does not satisfy
      // this case even though activity_agreement is a prefix of activity_agreement_register.
      case  LAYOUT_ACTIVITYAGREEMENTREGISTER: {
        if ("layout/activity_agreement_register_0".equals(tag)) {
          return new ActivityAgreementRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_agreement_register is invalid. Received: " + tag);
      }
      // The spelling swtich is shared by the layout name, the tag literal, the constant and the
      // binding class. All four must keep the same spelling for the id lookup and the tag check to
      // meet.
      case  LAYOUT_ACTIVITYAGREEMENTSWTICH: {
        if ("layout/activity_agreement_swtich_0".equals(tag)) {
          return new ActivityAgreementSwtichBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_agreement_swtich is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYANSWER: {
        if ("layout/activity_answer_0".equals(tag)) {
          return new ActivityAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYANSWERRESULT: {
        if ("layout/activity_answer_result_0".equals(tag)) {
          return new ActivityAnswerResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_answer_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYASKANSWER: {
        if ("layout/activity_ask_answer_0".equals(tag)) {
          return new ActivityAskAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ask_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYASKCOMMENTDETAIL: {
        if ("layout/activity_ask_comment_detail_0".equals(tag)) {
          return new ActivityAskCommentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ask_comment_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYASKDETAIL: {
        if ("layout/activity_ask_detail_0".equals(tag)) {
          return new ActivityAskDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ask_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYASKRELEASE: {
        if ("layout/activity_ask_release_0".equals(tag)) {
          return new ActivityAskReleaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ask_release is invalid. Received: " + tag);
      }
      // The trailing _0 is part of the exact string matched. A view tagged with any other suffix,
      // such as "layout/activity_base_1", is rejected by this case with an
      // IllegalArgumentException.
      case  LAYOUT_ACTIVITYBASE: {
        if ("layout/activity_base_0".equals(tag)) {
          return new ActivityBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCATEGORYCLASSIFY: {
        if ("layout/activity_category_classify_0".equals(tag)) {
          return new ActivityCategoryClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_category_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPWD: {
        if ("layout/activity_change_pwd_0".equals(tag)) {
          return new ActivityChangePwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHAPTER: {
        if ("layout/activity_chapter_0".equals(tag)) {
          return new ActivityChapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chapter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCITYCHOICE: {
        if ("layout/activity_city_choice_0".equals(tag)) {
          return new ActivityCityChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_city_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACT: {
        if ("layout/activity_contact_0".equals(tag)) {
          return new ActivityContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOUPONEXCHANGE: {
        if ("layout/activity_coupon_exchange_0".equals(tag)) {
          return new ActivityCouponExchangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon_exchange is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSECLASSIFY: {
        if ("layout/activity_course_classify_0".equals(tag)) {
          return new ActivityCourseClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSEDETAIL: {
        if ("layout/activity_course_detail_0".equals(tag)) {
          return new ActivityCourseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFINDPWD: {
        if ("layout/activity_find_pwd_0".equals(tag)) {
          return new ActivityFindPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_find_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJOBDETAIL: {
        if ("layout/activity_job_detail_0".equals(tag)) {
          return new ActivityJobDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_job_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJOBSCREEN: {
        if ("layout/activity_job_screen_0".equals(tag)) {
          return new ActivityJobScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_job_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJOBSUBMIT: {
        if ("layout/activity_job_submit_0".equals(tag)) {
          return new ActivityJobSubmitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_job_submit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINREGISTER: {
        if ("layout/activity_login_register_0".equals(tag)) {
          return new ActivityLoginRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_register is invalid. Received: " + tag);
      }
      // Worked path for a common layout: R.layout.activity_main looks up as 26, and (26 - 1) / 50
      // = 0 routes it to this method. Here the tag must read exactly "layout/activity_main_0"
      // before an ActivityMainBindingImpl is returned.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGE: {
        if ("layout/activity_message_0".equals(tag)) {
          return new ActivityMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINE: {
        if ("layout/activity_mine_0".equals(tag)) {
          return new ActivityMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMORECOURSE: {
        if ("layout/activity_more_course_0".equals(tag)) {
          return new ActivityMoreCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_more_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYASKCOLLECT: {
        if ("layout/activity_my_ask_collect_0".equals(tag)) {
          return new ActivityMyAskCollectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_ask_collect is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCOUPONS: {
        if ("layout/activity_my_coupons_0".equals(tag)) {
          return new ActivityMyCouponsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_coupons is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCOURSE: {
        if ("layout/activity_my_course_0".equals(tag)) {
          return new ActivityMyCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCOURSEMOD: {
        if ("layout/activity_my_course_mod_0".equals(tag)) {
          return new ActivityMyCourseModBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_course_mod is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCOURSESUB: {
        if ("layout/activity_my_course_sub_0".equals(tag)) {
          return new ActivityMyCourseSubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_course_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYORDERS: {
        if ("layout/activity_my_orders_0".equals(tag)) {
          return new ActivityMyOrdersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOPENCOURSE: {
        if ("layout/activity_open_course_0".equals(tag)) {
          return new ActivityOpenCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_open_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOPENCOURSEDETAIL: {
        if ("layout/activity_open_course_detail_0".equals(tag)) {
          return new ActivityOpenCourseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_open_course_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENT: {
        if ("layout/activity_payment_0".equals(tag)) {
          return new ActivityPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONINFO: {
        if ("layout/activity_person_info_0".equals(tag)) {
          return new ActivityPersonInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_person_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOPCOURSE: {
        if ("layout/activity_shop_course_0".equals(tag)) {
          return new ActivityShopCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEACHERLIST: {
        if ("layout/activity_teacher_list_0".equals(tag)) {
          return new ActivityTeacherListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teacher_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEXTPAPER: {
        if ("layout/activity_text_paper_0".equals(tag)) {
          return new ActivityTextPaperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_text_paper is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTIMETABLE: {
        if ("layout/activity_time_table_0".equals(tag)) {
          return new ActivityTimeTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_time_table is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSFER: {
        if ("layout/activity_transfer_0".equals(tag)) {
          return new ActivityTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transfer is invalid. Received: " + tag);
      }
      // 48 is the last activity layout. The two fragment cases after it still belong here because
      // their numbers, 49 and 50, divide into range 0.
      case  LAYOUT_ACTIVITYWRONGCOLLECTION: {
        if ("layout/activity_wrong_collection_0".equals(tag)) {
          return new ActivityWrongCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wrong_collection is invalid. Received: " + tag);
      }
      // 49 reaches this method because (49 - 1) / 50 = 0. Moving this case to the second method
      // without renumbering would make getDataBinder return null for fragment_answer.
      case  LAYOUT_FRAGMENTANSWER: {
        if ("layout/fragment_answer_0".equals(tag)) {
          return new FragmentAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANSWERLAST: {
        if ("layout/fragment_answer_last_0".equals(tag)) {
          return new FragmentAnswerLastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_answer_last is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers without a case here. getDataBinder sends only 1 to 50 to this
    // method, and each of those has a case, so on that path every call returns a binding or
    // throws.
    return null;
  }

  /**
   * Handles internal numbers 51 to 91: the remaining fragment layouts and every item layout,
   * checked by tag the same way as internalGetViewDataBinding0. The split keeps each switch to at
   * most 50 cases. A number this switch lacks, including anything from 1 to 50, returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // First case of the second range: fragment_ask is 51, and (51 - 1) / 50 = 1 routes it here
      // rather than to internalGetViewDataBinding0.
      case  LAYOUT_FRAGMENTASK: {
        if ("layout/fragment_ask_0".equals(tag)) {
          return new FragmentAskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ask is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASE: {
        if ("layout/fragment_base_0".equals(tag)) {
          return new FragmentBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHAPTERPAPERLIST: {
        if ("layout/fragment_chapter_paper_list_0".equals(tag)) {
          return new FragmentChapterPaperListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chapter_paper_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLASS: {
        if ("layout/fragment_class_0".equals(tag)) {
          return new FragmentClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_class is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOUPON: {
        if ("layout/fragment_coupon_0".equals(tag)) {
          return new FragmentCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOURSEINTRO: {
        if ("layout/fragment_course_intro_0".equals(tag)) {
          return new FragmentCourseIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOURSELIST: {
        if ("layout/fragment_course_list_0".equals(tag)) {
          return new FragmentCourseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOURSETEACHER: {
        if ("layout/fragment_course_teacher_0".equals(tag)) {
          return new FragmentCourseTeacherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_teacher is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTITEMBANK: {
        if ("layout/fragment_item_bank_0".equals(tag)) {
          return new FragmentItemBankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_bank is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOB: {
        if ("layout/fragment_job_0".equals(tag)) {
          return new FragmentJobBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_job is invalid. Received: " + tag);
      }
      // fragment_order is 62, the last fragment layout. Every case after it wraps a layout whose
      // name begins with item_ and is checked the same way, with no extra handling.
      case  LAYOUT_FRAGMENTORDER: {
        if ("layout/fragment_order_0".equals(tag)) {
          return new FragmentOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMANSWERTOPIC: {
        if ("layout/item_answer_topic_0".equals(tag)) {
          return new ItemAnswerTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_answer_topic is invalid. Received: " + tag);
      }
      // Numbering follows layout file names, in which item_ask sorts before item_ask_answer.
      // ItemAsk therefore gets 64 and ItemAskAnswer gets 65, even though the import list orders
      // the two class names the other way.
      case  LAYOUT_ITEMASK: {
        if ("layout/item_ask_0".equals(tag)) {
          return new ItemAskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ask is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMASKANSWER: {
        if ("layout/item_ask_answer_0".equals(tag)) {
          return new ItemAskAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ask_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMASKCOMMENT: {
        if ("layout/item_ask_comment_0".equals(tag)) {
          return new ItemAskCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ask_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANNER: {
        if ("layout/item_banner_0".equals(tag)) {
          return new ItemBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATEGORYCLASSIFYCHILD: {
        if ("layout/item_category_classify_child_0".equals(tag)) {
          return new ItemCategoryClassifyChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category_classify_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATEGORYCLASSIFYGROUP: {
        if ("layout/item_category_classify_group_0".equals(tag)) {
          return new ItemCategoryClassifyGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category_classify_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHILDCATEGORY: {
        if ("layout/item_child_category_0".equals(tag)) {
          return new ItemChildCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_child_category is invalid. Received: " + tag);
      }
      // item_class_live (71) sorts before item_classify_child (72) because after "item_class" the
      // character '_' (95) precedes 'i' (105). Both numbers divide to range 1, (71 - 1) / 50 = 1
      // and (72 - 1) / 50 = 1, so both cases live here.
      case  LAYOUT_ITEMCLASSLIVE: {
        if ("layout/item_class_live_0".equals(tag)) {
          return new ItemClassLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_class_live is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLASSIFYCHILD: {
        if ("layout/item_classify_child_0".equals(tag)) {
          return new ItemClassifyChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_classify_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLASSIFYGROUP: {
        if ("layout/item_classify_group_0".equals(tag)) {
          return new ItemClassifyGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_classify_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUPON: {
        if ("layout/item_coupon_0".equals(tag)) {
          return new ItemCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUPONDIALOG: {
        if ("layout/item_coupon_dialog_0".equals(tag)) {
          return new ItemCouponDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEFREECOURSE: {
        if ("layout/item_home_free_course_0".equals(tag)) {
          return new ItemHomeFreeCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_free_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEOPENCOURSE: {
        if ("layout/item_home_open_course_0".equals(tag)) {
          return new ItemHomeOpenCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_open_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMERECOMMENDCOURSE: {
        if ("layout/item_home_recommend_course_0".equals(tag)) {
          return new ItemHomeRecommendCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_recommend_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETEACHER: {
        if ("layout/item_home_teacher_0".equals(tag)) {
          return new ItemHomeTeacherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_teacher is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMJOB: {
        if ("layout/item_job_0".equals(tag)) {
          return new ItemJobBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_job is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYASKCOLLECT: {
        if ("layout/item_my_ask_collect_0".equals(tag)) {
          return new ItemMyAskCollectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_ask_collect is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYCOURSE: {
        if ("layout/item_my_course_0".equals(tag)) {
          return new ItemMyCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYCOURSEMODCONTENT: {
        if ("layout/item_my_course_mod_content_0".equals(tag)) {
          return new ItemMyCourseModContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_course_mod_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYCOURSEMODTITLE: {
        if ("layout/item_my_course_mod_title_0".equals(tag)) {
          return new ItemMyCourseModTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_course_mod_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYCOURSESUB: {
        if ("layout/item_my_course_sub_0".equals(tag)) {
          return new ItemMyCourseSubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_course_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYCOURSESUBCHILD: {
        if ("layout/item_my_course_sub_child_0".equals(tag)) {
          return new ItemMyCourseSubChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_course_sub_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPENCOURSELIST: {
        if ("layout/item_open_course_list_0".equals(tag)) {
          return new ItemOpenCourseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_open_course_list is invalid. Received: " + tag);
      }
      // Worked example: R.layout.item_order maps to 88, and (88 - 1) / 50 = 87 / 50 = 1 sends it
      // to this method. Here only the tag "layout/item_order_0" produces an ItemOrderBindingImpl.
      case  LAYOUT_ITEMORDER: {
        if ("layout/item_order_0".equals(tag)) {
          return new ItemOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYTYPE: {
        if ("layout/item_pay_type_0".equals(tag)) {
          return new ItemPayTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pay_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEXTPAPER: {
        if ("layout/item_text_paper_0".equals(tag)) {
          return new ItemTextPaperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_text_paper is invalid. Received: " + tag);
      }
      // 91 is the final case. A layout that sorts after item_time_table would take 92 and still
      // belong here, since (92 - 1) / 50 = 1.
      case  LAYOUT_ITEMTIMETABLE: {
        if ("layout/item_time_table_0".equals(tag)) {
          return new ItemTimeTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_time_table is invalid. Received: " + tag);
      }
    }
    // Null tells getDataBinder that this method owns no binding for the number. It is reached only
    // for numbers without a case, never after a tag check has run.
    return null;
  }

  /**
   * Single-root lookup. An id this module never registered gives internal number 0, and the method
   * returns null without reading the view, leaving other mappers to answer. For a registered id
   * the root view must carry a tag, or a RuntimeException is thrown before any binding class is
   * chosen.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_order gives 88. An id absent from the table, such as a layout
    // owned by a dependency module, gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The test is strictly greater than 0 because zero is SparseIntArray's answer for a missing
    // key and no internal number is negative or zero.
    if(localizedLayoutId > 0) {
      // Only the root view's own tag is read here; the tags of child views are left for the
      // binding constructor.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag throws a plain RuntimeException, while a wrong tag throws
        // IllegalArgumentException inside the range methods. Callers can tell the two failures
        // apart by exception type.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the numbers into ranges of 50: 1 to 50 give 0, and 51 to 100 give
      // 1. Example: item_pay_type is 89, and (89 - 1) / 50 = 88 / 50 = 1, so
      // internalGetViewDataBinding1 handles it. Subtracting 1 first keeps 50 in range 0 instead of
      // letting 50 / 50 push it into range 1.
      switch((localizedLayoutId-1)/50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unregistered layout ids and for any range value without a branch. Null signals
    // that this mapper has no binding for the layout.
    return null;
  }

  /**
   * Overload for a layout whose content is made of several root views, whose tag is read from
   * views[0]. A registered layout id reaches the tag check; an unregistered one returns null
   * without reading any view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null array and a zero-length array both count as no views. Returning here first keeps the
    // views[0] access below from throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; tags of later views in the array are not read. A
      // null tag throws the same RuntimeException as the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no case labels, so for every internal number control leaves it and reaches
      // the final return null. A registered layout thus returns null only after its first view has
      // passed the tag check.
      switch((localizedLayoutId-1)/50) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id through InnerLayoutIdLookup. It returns 0
   * for a null tag and for any tag not in the table, such as one from another module's layout.
   * Callers can therefore treat 0 as unknown to this mapper.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before touching InnerLayoutIdLookup means a null tag never triggers that class's
    // initialization and never reaches HashMap.get.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check. Unboxing a missing entry directly would
    // throw NullPointerException instead of giving 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding-variable id into its name through InnerBrLookup. For example, 13 gives
   * "data" and 0 gives "_all". An id with no entry returns null, because SparseArray.get yields
   * null for missing keys, so callers must handle a null result.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of libraries this module depends on, so their layouts and variables can be
   * resolved alongside this module's: one from the androidx base-adapters library and one from a
   * further UI library package. The list and both mapper instances are created anew on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below. A caller may change the returned list
    // without affecting what later calls return.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.baijiayun.live.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table used by convertBrIdToString, keyed by binding-variable ids 0 to 27. As a
   * nested static class, its static initializer runs on first access to sKeys rather than when the
   * outer class loads. The table is therefore built only once a variable name is first requested.
   */
  private static class InnerBrLookup {
    /**
     * The constructor argument is an initial capacity, not a limit; SparseArray grows if more ids
     * are put.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(29);

    static {
      // Id 0 is paired with "_all", which is distinct from every variable name in the table. Its
      // entry lets convertBrIdToString(0) return a name rather than null.
      sKeys.put(0, "_all");
      sKeys.put(1, "handsupViewModel");
      sKeys.put(2, "showTechSupport");
      // Names are case-sensitive values: "viewmodel" (3), "viewModel" (19) and "pptviewmodel" (11)
      // are three separate entries. Asking with the wrong id returns a different spelling, not an
      // error.
      sKeys.put(3, "viewmodel");
      sKeys.put(4, "errorModel");
      sKeys.put(5, "chatFragment");
      sKeys.put(6, "checkUnique");
      sKeys.put(7, "loadingFragment");
      sKeys.put(8, "errorFragment");
      sKeys.put(9, "message");
      sKeys.put(10, "user");
      sKeys.put(11, "pptviewmodel");
      sKeys.put(12, "classify");
      sKeys.put(13, "data");
      sKeys.put(14, "coupon");
      sKeys.put(15, "textPaper");
      sKeys.put(16, "teacher");
      sKeys.put(17, "payType");
      sKeys.put(18, "ask");
      sKeys.put(19, "viewModel");
      sKeys.put(20, "course");
      sKeys.put(21, "comment");
      sKeys.put(22, "detail");
      sKeys.put(23, "courseSub");
      sKeys.put(24, "job");
      sKeys.put(25, "category");
      sKeys.put(26, "isResult");
      sKeys.put(27, "order");
    }
  }

  /**
   * Backs getLayoutId by mapping each "layout/<name>_0" tag to its R.layout id, the inverse of the
   * checks in the two range methods. Like InnerBrLookup, it is initialized lazily, on the first
   * getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 91 gives a 128-slot table with a resize threshold of 96 under
     * HashMap's default load factor of 0.75, so the 91 puts below fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(91);

    static {
      // Each key must match, character for character, the literal compared in the corresponding
      // switch case. Otherwise getLayoutId and getDataBinder disagree about which layout a tag
      // belongs to. A duplicate key would overwrite the earlier entry and leave that layout
      // unreachable by tag.
      sKeys.put("layout/activity_agreement_0", com.dravirix.dravirix_educate.R.layout.activity_agreement);
      sKeys.put("layout/activity_agreement_register_0", com.dravirix.dravirix_educate.R.layout.activity_agreement_register);
      sKeys.put("layout/activity_agreement_swtich_0", com.dravirix.dravirix_educate.R.layout.activity_agreement_swtich);
      sKeys.put("layout/activity_answer_0", com.dravirix.dravirix_educate.R.layout.activity_answer);
      sKeys.put("layout/activity_answer_result_0", com.dravirix.dravirix_educate.R.layout.activity_answer_result);
      sKeys.put("layout/activity_ask_answer_0", com.dravirix.dravirix_educate.R.layout.activity_ask_answer);
      sKeys.put("layout/activity_ask_comment_detail_0", com.dravirix.dravirix_educate.R.layout.activity_ask_comment_detail);
      sKeys.put("layout/activity_ask_detail_0", com.dravirix.dravirix_educate.R.layout.activity_ask_detail);
      sKeys.put("layout/activity_ask_release_0", com.dravirix.dravirix_educate.R.layout.activity_ask_release);
      sKeys.put("layout/activity_base_0", com.dravirix.dravirix_educate.R.layout.activity_base);
      sKeys.put("layout/activity_category_classify_0", com.dravirix.dravirix_educate.R.layout.activity_category_classify);
      sKeys.put("layout/activity_change_pwd_0", com.dravirix.dravirix_educate.R.layout.activity_change_pwd);
      sKeys.put("layout/activity_chapter_0", com.dravirix.dravirix_educate.R.layout.activity_chapter);
      sKeys.put("layout/activity_city_choice_0", com.dravirix.dravirix_educate.R.layout.activity_city_choice);
      sKeys.put("layout/activity_contact_0", com.dravirix.dravirix_educate.R.layout.activity_contact);
      sKeys.put("layout/activity_coupon_exchange_0", com.dravirix.dravirix_educate.R.layout.activity_coupon_exchange);
      sKeys.put("layout/activity_course_classify_0", com.dravirix.dravirix_educate.R.layout.activity_course_classify);
      sKeys.put("layout/activity_course_detail_0", com.dravirix.dravirix_educate.R.layout.activity_course_detail);
      sKeys.put("layout/activity_feedback_0", com.dravirix.dravirix_educate.R.layout.activity_feedback);
      sKeys.put("layout/activity_find_pwd_0", com.dravirix.dravirix_educate.R.layout.activity_find_pwd);
      sKeys.put("layout/activity_job_detail_0", com.dravirix.dravirix_educate.R.layout.activity_job_detail);
      sKeys.put("layout/activity_job_screen_0", com.dravirix.dravirix_educate.R.layout.activity_job_screen);
      sKeys.put("layout/activity_job_submit_0", com.dravirix.dravirix_educate.R.layout.activity_job_submit);
      sKeys.put("layout/activity_login_0", com.dravirix.dravirix_educate.R.layout.activity_login);
      sKeys.put("layout/activity_login_register_0", com.dravirix.dravirix_educate.R.layout.activity_login_register);
      sKeys.put("layout/activity_main_0", com.dravirix.dravirix_educate.R.layout.activity_main);
      sKeys.put("layout/activity_message_0", com.dravirix.dravirix_educate.R.layout.activity_message);
      sKeys.put("layout/activity_mine_0", com.dravirix.dravirix_educate.R.layout.activity_mine);
      sKeys.put("layout/activity_more_course_0", com.dravirix.dravirix_educate.R.layout.activity_more_course);
      sKeys.put("layout/activity_my_ask_collect_0", com.dravirix.dravirix_educate.R.layout.activity_my_ask_collect);
      sKeys.put("layout/activity_my_coupons_0", com.dravirix.dravirix_educate.R.layout.activity_my_coupons);
      sKeys.put("layout/activity_my_course_0", com.dravirix.dravirix_educate.R.layout.activity_my_course);
      sKeys.put("layout/activity_my_course_mod_0", com.dravirix.dravirix_educate.R.layout.activity_my_course_mod);
      sKeys.put("layout/activity_my_course_sub_0", com.dravirix.dravirix_educate.R.layout.activity_my_course_sub);
      sKeys.put("layout/activity_my_orders_0", com.dravirix.dravirix_educate.R.layout.activity_my_orders);
      sKeys.put("layout/activity_open_course_0", com.dravirix.dravirix_educate.R.layout.activity_open_course);
      sKeys.put("layout/activity_open_course_detail_0", com.dravirix.dravirix_educate.R.layout.activity_open_course_detail);
      sKeys.put("layout/activity_payment_0", com.dravirix.dravirix_educate.R.layout.activity_payment);
      sKeys.put("layout/activity_person_info_0", com.dravirix.dravirix_educate.R.layout.activity_person_info);
      sKeys.put("layout/activity_register_0", com.dravirix.dravirix_educate.R.layout.activity_register);
      sKeys.put("layout/activity_search_0", com.dravirix.dravirix_educate.R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", com.dravirix.dravirix_educate.R.layout.activity_setting);
      sKeys.put("layout/activity_shop_course_0", com.dravirix.dravirix_educate.R.layout.activity_shop_course);
      sKeys.put("layout/activity_teacher_list_0", com.dravirix.dravirix_educate.R.layout.activity_teacher_list);
      sKeys.put("layout/activity_text_paper_0", com.dravirix.dravirix_educate.R.layout.activity_text_paper);
      sKeys.put("layout/activity_time_table_0", com.dravirix.dravirix_educate.R.layout.activity_time_table);
      sKeys.put("layout/activity_transfer_0", com.dravirix.dravirix_educate.R.layout.activity_transfer);
      sKeys.put("layout/activity_wrong_collection_0", com.dravirix.dravirix_educate.R.layout.activity_wrong_collection);
      // Fragment tags map to layout ids just like activity tags. getLayoutId makes no distinction
      // between the two internal ranges, because this table is keyed by the tag string, not by
      // internal number.
      sKeys.put("layout/fragment_answer_0", com.dravirix.dravirix_educate.R.layout.fragment_answer);
      sKeys.put("layout/fragment_answer_last_0", com.dravirix.dravirix_educate.R.layout.fragment_answer_last);
      sKeys.put("layout/fragment_ask_0", com.dravirix.dravirix_educate.R.layout.fragment_ask);
      sKeys.put("layout/fragment_base_0", com.dravirix.dravirix_educate.R.layout.fragment_base);
      sKeys.put("layout/fragment_chapter_paper_list_0", com.dravirix.dravirix_educate.R.layout.fragment_chapter_paper_list);
      sKeys.put("layout/fragment_class_0", com.dravirix.dravirix_educate.R.layout.fragment_class);
      sKeys.put("layout/fragment_coupon_0", com.dravirix.dravirix_educate.R.layout.fragment_coupon);
      sKeys.put("layout/fragment_course_intro_0", com.dravirix.dravirix_educate.R.layout.fragment_course_intro);
      sKeys.put("layout/fragment_course_list_0", com.dravirix.dravirix_educate.R.layout.fragment_course_list);
      sKeys.put("layout/fragment_course_teacher_0", com.dravirix.dravirix_educate.R.layout.fragment_course_teacher);
      sKeys.put("layout/fragment_home_0", com.dravirix.dravirix_educate.R.layout.fragment_home);
      sKeys.put("layout/fragment_item_bank_0", com.dravirix.dravirix_educate.R.layout.fragment_item_bank);
      sKeys.put("layout/fragment_job_0", com.dravirix.dravirix_educate.R.layout.fragment_job);
      sKeys.put("layout/fragment_order_0", com.dravirix.dravirix_educate.R.layout.fragment_order);
      sKeys.put("layout/item_answer_topic_0", com.dravirix.dravirix_educate.R.layout.item_answer_topic);
      sKeys.put("layout/item_ask_0", com.dravirix.dravirix_educate.R.layout.item_ask);
      sKeys.put("layout/item_ask_answer_0", com.dravirix.dravirix_educate.R.layout.item_ask_answer);
      sKeys.put("layout/item_ask_comment_0", com.dravirix.dravirix_educate.R.layout.item_ask_comment);
      sKeys.put("layout/item_banner_0", com.dravirix.dravirix_educate.R.layout.item_banner);
      sKeys.put("layout/item_category_classify_child_0", com.dravirix.dravirix_educate.R.layout.item_category_classify_child);
      sKeys.put("layout/item_category_classify_group_0", com.dravirix.dravirix_educate.R.layout.item_category_classify_group);
      sKeys.put("layout/item_child_category_0", com.dravirix.dravirix_educate.R.layout.item_child_category);
      sKeys.put("layout/item_class_live_0", com.dravirix.dravirix_educate.R.layout.item_class_live);
      sKeys.put("layout/item_classify_child_0", com.dravirix.dravirix_educate.R.layout.item_classify_child);
      sKeys.put("layout/item_classify_group_0", com.dravirix.dravirix_educate.R.layout.item_classify_group);
      sKeys.put("layout/item_coupon_0", com.dravirix.dravirix_educate.R.layout.item_coupon);
      sKeys.put("layout/item_coupon_dialog_0", com.dravirix.dravirix_educate.R.layout.item_coupon_dialog);
      sKeys.put("layout/item_home_free_course_0", com.dravirix.dravirix_educate.R.layout.item_home_free_course);
      sKeys.put("layout/item_home_open_course_0", com.dravirix.dravirix_educate.R.layout.item_home_open_course);
      sKeys.put("layout/item_home_recommend_course_0", com.dravirix.dravirix_educate.R.layout.item_home_recommend_course);
      sKeys.put("layout/item_home_teacher_0", com.dravirix.dravirix_educate.R.layout.item_home_teacher);
      sKeys.put("layout/item_job_0", com.dravirix.dravirix_educate.R.layout.item_job);
      sKeys.put("layout/item_my_ask_collect_0", com.dravirix.dravirix_educate.R.layout.item_my_ask_collect);
      sKeys.put("layout/item_my_course_0", com.dravirix.dravirix_educate.R.layout.item_my_course);
      sKeys.put("layout/item_my_course_mod_content_0", com.dravirix.dravirix_educate.R.layout.item_my_course_mod_content);
      sKeys.put("layout/item_my_course_mod_title_0", com.dravirix.dravirix_educate.R.layout.item_my_course_mod_title);
      sKeys.put("layout/item_my_course_sub_0", com.dravirix.dravirix_educate.R.layout.item_my_course_sub);
      sKeys.put("layout/item_my_course_sub_child_0", com.dravirix.dravirix_educate.R.layout.item_my_course_sub_child);
      sKeys.put("layout/item_open_course_list_0", com.dravirix.dravirix_educate.R.layout.item_open_course_list);
      sKeys.put("layout/item_order_0", com.dravirix.dravirix_educate.R.layout.item_order);
      sKeys.put("layout/item_pay_type_0", com.dravirix.dravirix_educate.R.layout.item_pay_type);
      sKeys.put("layout/item_text_paper_0", com.dravirix.dravirix_educate.R.layout.item_text_paper);
      // Last entry. A new layout needs a line here as well as a constant, an
      // INTERNAL_LAYOUT_ID_LOOKUP put and a switch case in the range its number falls into;
      // without this line, getLayoutId returns 0 for its tag.
      sKeys.put("layout/item_time_table_0", com.dravirix.dravirix_educate.R.layout.item_time_table);
    }
  }
}

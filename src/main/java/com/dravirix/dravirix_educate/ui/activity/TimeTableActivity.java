/*
 * Shows the user's course timetable: a calendar header with lesson days marked and a grouped
 * lesson list below. For a logged-in user, the schedule request returns a JSON list of dates, each
 * with its lessons. reqTimeTableListSuccess builds a date-to-lessons map for the adapter, a
 * per-row date index (titlePos) and the calendar marks. Selecting a calendar day finds its date in
 * titlePos and smooth-scrolls the list so that day's first row is at the top. Tapping a lesson
 * whose status is not 2 requests watch info and passes it, with the saved status, to
 * LiveUtils.watch.
 */
package com.dravirix.dravirix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.adapter.TimeTableAdapter;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.bean.TimeTableBean;
import com.dravirix.dravirix_educate.bean.TimeTableListBean;
import com.dravirix.dravirix_educate.bean.WatchBroadcastBean;
import com.dravirix.dravirix_educate.data.UserUtil;
import com.dravirix.dravirix_educate.databinding.ActivityTimeTableBinding;
import com.dravirix.dravirix_educate.utils.CommonUtils;
import com.dravirix.dravirix_educate.utils.LiveUtils;
import com.dravirix.dravirix_educate.utils.StatusBarUtil;
import com.dravirix.dravirix_educate.view.grouprecycler.GroupItemDecoration;
import com.dravirix.dravirix_educate.viewmodel.TimeTableViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TimeTableActivity extends BaseActivity<TimeTableViewModel, ActivityTimeTableBinding> implements
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener, View.OnClickListener {

    private CalendarLayout mCalendarLayout;

    private TimeTableAdapter timeTableAdapter;

    /**
     * Kept so onCalendarSelect can start smooth scrolls on the list.
     */
    private LinearLayoutManager mManager;

    /**
     * Year opened by the year picker; set to today's year, then updated on every day selection.
     */
    private int mYear;

    /**
     * Live status of the last tapped lesson. It is read when the watch response arrives, so a
     * second tap before then overwrites it.
     */
    private int status;

    /**
     * One entry per list row: the date for a day's first row and "" for the rest. It stays null
     * until the first non-empty schedule response.
     */
    private List<String> titlePos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_table);
        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);
        setNoTitle();
        showContentView();
        bindingView.setViewModel(viewModel);


        initView();
        // The schedule is requested only for a logged-in user.
        UserUtil.getUserInfo(user -> {
            if(!isUserLogin(user)){
                return;
            }


            viewModel.reqTimeTableList(user.getSign()).observe(this,s -> reqTimeTableListSuccess(s));
        });


    }

    private void initView() {
        mCalendarLayout = bindingView.calendarLayout;
        bindingView.ivBack.setOnClickListener(v -> finish());
        // A tap on a collapsed calendar only expands it. A tap on an expanded one opens year
        // selection at mYear and swaps the label to that year.
        bindingView.tvMonthDay.setOnClickListener(v -> {

            if(CommonUtils.isFastDoubleClick()){
                return;
            }
            if (!mCalendarLayout.isExpand()) {
                mCalendarLayout.expand();
                return;
            }
            bindingView.calendarView.showYearSelectLayout(mYear);
            bindingView.tvLunar.setVisibility(View.GONE);
            bindingView.tvYear.setVisibility(View.GONE);
            bindingView.tvMonthDay.setText(String.valueOf(mYear));
        });
        bindingView.flCurrent.setOnClickListener(v -> {

            if(CommonUtils.isFastDoubleClick()){
                return;
            }


            bindingView.calendarView.scrollToCurrent();


        });
        bindingView.calendarView.setOnCalendarSelectListener(this);
        bindingView.calendarView.setOnYearChangeListener(this);
        // Fills the header with today's date before any selection arrives.
        bindingView.tvYear.setText(String.valueOf(bindingView.calendarView.getCurYear()));
        mYear = bindingView.calendarView.getCurYear();
        bindingView.tvMonthDay.setText(bindingView.calendarView.getCurMonth() + "月" + bindingView.calendarView.getCurDay() + "日");
        bindingView.tvLunar.setText("今日");
        bindingView.tvCurrentDay.setText(String.valueOf(bindingView.calendarView.getCurDay()));

        mManager = new LinearLayoutManager(this);
        bindingView.recyclerView.setLayoutManager(mManager);
        bindingView.recyclerView.addItemDecoration(new GroupItemDecoration());

    }

    private void reqTimeTableListSuccess(String s) {
        if(TextUtils.isEmpty(s)){
            return;
        }
        List<TimeTableListBean> timeTableListBeans = JSON.parseArray(s, TimeTableListBean.class);


        // Insertion order keeps the server's date order, so the adapter's groups, keys and
        // titlePos all follow the same sequence.
        LinkedHashMap<String,List<TimeTableBean>> data = new LinkedHashMap<>();
        List<String> keys = new ArrayList<>();

        titlePos = new ArrayList<>();
       for(TimeTableListBean timeTableListBean : timeTableListBeans){
           data.put(timeTableListBean.getDate(),timeTableListBean.getValue());
           keys.add(timeTableListBean.getDate());
       }

       // one entry per list row: the date for the first lesson of a day, "" for the rest
       for(TimeTableListBean timeTableListBean : timeTableListBeans){
           // For example, date A with 3 lessons and date B with 1 give [A, "", "", B], so B's
           // first row is position 3.
           titlePos.add(timeTableListBean.getDate());

           for(int i =0;i<timeTableListBean.getValue().size();i++){
               if(i == 0){
               }else{
                   titlePos.add("");
               }

           }

       }


         // The adapter gets the map and the ordered key list built above.
         timeTableAdapter = new TimeTableAdapter(this,data,keys);

        timeTableAdapter.setOnItemClickListener((timeTableBean,position) -> {

                    // Taps on lessons with status 2 are ignored; no dialog or request.
                    if(timeTableBean.getLive_status() == 2){
                        return;
                    }
                    // Saved for reqWatchBroadcastSuccess, which needs the status of the tapped
                    // lesson.
                    status = timeTableBean.getLive_status();
                    dialog.show();

                    UserUtil.getUserInfo(user -> {
                        viewModel.reqWatchBroadcast(timeTableBean.getLesson_id(),timeTableBean.getCourse_id(),"course",user.getSign()).observe(this,
                                s1 -> reqWatchBroadcastSuccess(s1));
                    });




                }
        );

        bindingView.recyclerView.setAdapter(timeTableAdapter);
        bindingView.recyclerView.notifyDataSetChanged();

        Map<String, Calendar> map = new HashMap<>();
        for(String key : keys){
            // Keys must be year/month/day split by "/"; any other form makes the parse or the
            // index into split throw.
            String[] split = key.split("/");

            // Each entry is keyed by the marker's own toString, with the same day built twice so
            // key and value describe one day.
            map.put(getSchemeCalendar( Integer.parseInt(split[0]),
                    Integer.parseInt(split[1]),  Integer.parseInt(split[2]),0xFFD83C39).toString(),
                    getSchemeCalendar( Integer.parseInt(split[0]),
                            Integer.parseInt(split[1]),  Integer.parseInt(split[2]),0xFFD83C39));


        }

        bindingView.calendarView.setSchemeDate(map);

        showContentView();

    }

    private void reqWatchBroadcastSuccess(String s) {

        // Dismissed before the empty check so an empty response still clears the dialog.
        if(dialog.isShowing()){
            dialog.dismiss();
        }
        if(TextUtils.isEmpty(s)){
            return;
        }


        WatchBroadcastBean watchBroadcastBean = JSONObject.parseObject(s, WatchBroadcastBean.class);

        // Uses the status saved at tap time together with the parsed watch info.
        LiveUtils.watch(watchBroadcastBean,status,this);
    }

    @Override
    public void onClick(View v) {

        if(CommonUtils.isFastDoubleClick()){
            return;
        }

        switch (v.getId()) {

        }
    }


    /**
     * 获取课程类型
     *
     * @param year
     * @param month
     * @param day
     * @param color
     * @return
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color) {
        // Builds the marker for one day, with scheme text "课" and the given colour; used for every
        // date in the schedule.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme("课");

        return calendar;
    }


    @Override
    public void onCalendarOutOfRange(Calendar calendar) {


    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        bindingView.tvLunar.setVisibility(View.VISIBLE);
        bindingView.tvYear.setVisibility(View.VISIBLE);
        // Selecting a day switches the header back from year mode to day mode.
        bindingView.tvMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        bindingView.tvYear.setText(String.valueOf(calendar.getYear()));
        bindingView.tvLunar.setText(calendar.getLunar());
        mYear = calendar.getYear();

        // Builds year/MM/DD with zero-padded month and day, e.g. month 3 and day 5 give "/03/05"
        // after the year. It matches titlePos only if the server dates use the same padding.
        String dayStr = calendar.getYear()+ ""+ "/"+ (calendar.getMonth()<10?("0"+calendar.getMonth()):calendar.getMonth()) + "/"+  (calendar.getDay()<10?("0"+calendar.getDay()):calendar.getDay());
        // Before the schedule arrives titlePos is null, so index is -1 and no scroll happens.
        int index = titlePos == null ? -1 : titlePos.indexOf(dayStr);

        // Days without lessons are not in titlePos, so selecting one leaves the list where it is.
        if(index != -1){
            final TopSmoothScroller topSmoothScroller = new TopSmoothScroller(this);
            topSmoothScroller.setTargetPosition(index);
            mManager.startSmoothScroll(topSmoothScroller);
        }



    }

    @Override
    public void onYearChange(int year) {
        // Shows the year in the month-day label, matching the year mode opened from that label.
        bindingView.tvMonthDay.setText(String.valueOf(year));
    }



    public static void start(Context context){
        Intent intent = new Intent(context,TimeTableActivity.class);
        context.startActivity(intent);
    }


    /**
     * Returning SNAP_TO_START on both axes aligns the target row's start edge with the list's
     * start, so the selected day's first row lands at the top instead of the nearest edge.
     */
    public static class TopSmoothScroller extends LinearSmoothScroller {

        TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }





}

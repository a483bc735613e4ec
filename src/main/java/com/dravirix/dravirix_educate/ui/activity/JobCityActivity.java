/*
 * Lets the user pick a province and then a city from a list read from the bundled city.json asset,
 * and returns the choice to the caller. start launches it for a result with the current province
 * and city, onCreate reads them, initView wires the province list and a two-column city grid, and
 * initData fills both and pre-selects the matching entries. Tapping a province swaps the city grid
 * to its children; tapping a city sends provStr and cityStr back with result code 200 and
 * finishes.
 */
package com.dravirix.dravirix_educate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.adapter.ClassifyChildAdapter;
import com.dravirix.dravirix_educate.adapter.ClassifyGroupAdapter;
import com.dravirix.dravirix_educate.base.BaseActivity;
import com.dravirix.dravirix_educate.bean.ClassifyListBean;
import com.dravirix.dravirix_educate.databinding.ActivityCityChoiceBinding;
import com.dravirix.dravirix_educate.ui.tabFragment.JobFragment;
import com.dravirix.dravirix_educate.utils.RefreshHelper;
import com.dravirix.dravirix_educate.utils.StatusBarUtil;
import com.dravirix.dravirix_educate.viewmodel.TeacherListViewModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class JobCityActivity extends BaseActivity<TeacherListViewModel, ActivityCityChoiceBinding> {

    /**
     * Passed to setResult rather than used as a request code, so the caller checks it against the
     * resultCode it receives.
     */
    public static int FOR_RESULT_RESULT_CODE_CITY = 200;
    /**
     * Current city name, compared and returned with the characters 市 and 区 removed.
     */
    private String cityStr;
    private ClassifyGroupAdapter groupAdapter;
    /**
     * Current province name, kept with the characters 省 and 市 removed so it can be compared with
     * the stripped names in initData.
     */
    private String provStr;
    private ClassifyChildAdapter childAdapter;

    //view初始化
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_choice);
        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtil.setLightMode(this);
        setTitle("城市列表");

        bindingView.setViewModel(viewModel);

        //数据的初始化
        if (getIntent() != null) {
            provStr = getIntent().getStringExtra("provStr");
            cityStr = getIntent().getStringExtra("cityStr");
        }

        initView();
        initData();
    }

    private void initView() {
        RefreshHelper.initLinear(bindingView.rvPro, 0, 0, 0, 0);
        RefreshHelper.initStaggeredGrid(bindingView.rvCit, 2,
                getResources().getDimensionPixelOffset(R.dimen.dp_10));

        groupAdapter = new ClassifyGroupAdapter(this);
        bindingView.rvPro.setAdapter(groupAdapter);
        // Makes the tapped province the only selected group and shows its cities; provStr changes
        // here, but cityStr keeps its old value until a city is tapped.
        bindingView.rvPro.setOnItemClickListener((view, position) -> {
            List<ClassifyListBean> dataAll = groupAdapter.getData();
            for (ClassifyListBean listBean : dataAll) listBean.setSelect(false);
            dataAll.get(position).setSelect(true);
            groupAdapter.notifyDataSetChanged();
            childAdapter.setNewData(dataAll.get(position).getChildren());

            provStr = dataAll.get(position).getName();
            // replaceAll removes every occurrence, not only a trailing one, so a name such as 北京市
            // becomes 北京.
            provStr = provStr.replaceAll("省", "").trim();
            provStr = provStr.replaceAll("市", "").trim();
        });

        childAdapter = new ClassifyChildAdapter(this);
        bindingView.rvCit.setAdapter(childAdapter);
        bindingView.rvCit.setOnItemClickListener((view, position) -> {
            // Clears the city flag in every province, not just the one shown, so after a tap
            // exactly one city is marked across the whole tree.
            for (ClassifyListBean dataListBean : groupAdapter.getData()) {
                List<ClassifyListBean.ChildrenBean> children = dataListBean.getChildren();
                for (ClassifyListBean.ChildrenBean childrenBean : children)
                    childrenBean.setSelect(false);
            }
            List<ClassifyListBean.ChildrenBean> dataChild = childAdapter.getData();
            dataChild.get(position).setSelect(true);
            childAdapter.notifyDataSetChanged();

            cityStr = dataChild.get(position).getName();
            cityStr = cityStr.replaceAll("市", "").trim();
            cityStr = cityStr.replaceAll("区", "").trim();

            // Returns the stripped province and city under the same extra keys start uses, so the
            // caller can pass them straight back on the next launch.
            Intent intent = new Intent();
            intent.putExtra("provStr", provStr);
            intent.putExtra("cityStr", cityStr);
            setResult(FOR_RESULT_RESULT_CODE_CITY, intent);
            finish();
        });
    }

    /**
     * With no incoming province, the first one is selected and its stripped name becomes provStr;
     * otherwise every province and city whose stripped name matches is marked, and the city grid
     * shows the children of the last matching province, or of the first one when none match.
     */
    private void initData() {
        String json = getJson("city.json", this);
        // getJson returns an empty string rather than null when the asset cannot be read, so this
        // check also covers a failed read; the screen then shows with empty lists.
        if (json == null || json.equals("")) {
            showContentView();
            return;
        }
        List<ClassifyListBean> listBeans = JSON.parseArray(json, ClassifyListBean.class);

        groupAdapter.addData(listBeans);
        groupAdapter.notifyDataSetChanged();
        int selectIndex = 0;
        if (TextUtils.isEmpty(provStr)) {
            listBeans.get(0).setSelect(true);
            provStr = listBeans.get(0).getName();
            provStr = provStr.replace("省", "").trim();
            provStr = provStr.replace("市", "").trim();
            childAdapter.addData(listBeans.get(0).getChildren());
            childAdapter.notifyDataSetChanged();
        } else {
            int index = 0;
            for (ClassifyListBean listBean : listBeans) {
                String province = listBean.getName();
                province = province.replace("省", "").trim();
                province = province.replace("市", "").trim();
                if (provStr.equals(province)) {
                    listBean.setSelect(true);
                    selectIndex = index;
                }
                List<ClassifyListBean.ChildrenBean> children = listBean.getChildren();
                // Cities are compared in every province, so a city name that appears under two
                // provinces is marked in both.
                for (ClassifyListBean.ChildrenBean childrenBean : children) {
                    String city = childrenBean.getName();
                    city = city.replaceAll("市", "").trim();
                    city = city.replaceAll("区", "").trim();
                    if (cityStr.equals(city)) {
                        childrenBean.setSelect(true);
                    }
                }
                index++;
            }
            childAdapter.addData(listBeans.get(selectIndex).getChildren());
            childAdapter.notifyDataSetChanged();
        }
        showContentView();
    }

    /**
     * Lines are appended without separators; on an IOException the stack trace is printed and
     * whatever was read so far is returned.
     */
    public String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        //获取assets资源管理器
        AssetManager assetManager = context.getAssets();
        //通过管理器打开文件并读取
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public static void start(JobFragment fragment, int resultCode, String pro, String city) {
        Intent intent = new Intent(fragment.getContext(), JobCityActivity.class);
        intent.putExtra("provStr", pro);
        intent.putExtra("cityStr", city);
        fragment.startActivityForResult(intent, resultCode);
    }
}

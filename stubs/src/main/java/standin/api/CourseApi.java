package standin.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import standin.api.ApiServer.Reply;

/**
 * Part of the API stand-in: the course categories, and the banner, open, free and recommended
 * courses of one category for the home screen, from standin/api/course.json. Free courses are
 * those with price 0, recommended ones the paid rest.
 */
class CourseApi {

    final JSONArray categories;
    final JSONArray banners;
    final Map<Integer, JSONObject> teachers = new LinkedHashMap<>();
    final Map<Integer, JSONObject> courses = new LinkedHashMap<>();
    final Map<Integer, JSONObject> openCourses = new LinkedHashMap<>();

    CourseApi(ApiServer api) throws IOException {
        JSONObject seed;
        try (InputStream in = CourseApi.class.getResourceAsStream("course.json")) {
            seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        categories = seed.getJSONArray("categories");
        banners = seed.getJSONArray("banners");
        index(seed.getJSONArray("teachers"), "id", teachers);
        index(seed.getJSONArray("courses"), "id", courses);
        index(seed.getJSONArray("open_courses"), "class_id", openCourses);
        api.on("app/More/choose", request -> new Reply(ApiServer.OK, "获取成功", categories));
        api.on("app/index/getBanner", this::banners);
        api.on("app/index/getOpenCourse", this::openCourses);
        api.on("app/index/getFreeCourse", request -> courseList(request, course -> course.getIntValue("price") == 0));
        api.on("app/index/getRecommendedCourses", request -> courseList(request, course -> course.getIntValue("price") > 0));
    }

    private static void index(JSONArray items, String key, Map<Integer, JSONObject> into) {
        for (int i = 0; i < items.size(); i++) {
            into.put(items.getJSONObject(i).getIntValue(key), items.getJSONObject(i));
        }
    }

    static int categoryId(ApiServer.Request request) {
        return request.param("categoryId").isEmpty() ? 0 : Integer.parseInt(request.param("categoryId"));
    }

    /** The category's banners and those for every category (category_id 0). */
    private Reply banners(ApiServer.Request request) {
        int categoryId = categoryId(request);
        JSONArray list = new JSONArray();
        for (int i = 0; i < banners.size(); i++) {
            int bannerCategory = banners.getJSONObject(i).getIntValue("category_id");
            if (bannerCategory == 0 || bannerCategory == categoryId) {
                list.add(new JSONObject().fluentPut("picture", banners.getJSONObject(i).getString("picture")));
            }
        }
        return new Reply(ApiServer.OK, "获取成功", list);
    }

    private Reply openCourses(ApiServer.Request request) {
        int categoryId = categoryId(request);
        JSONArray list = new JSONArray();
        for (JSONObject course : openCourses.values()) {
            if (course.getIntValue("category_id") == categoryId) {
                list.add(openCourse(course));
            }
        }
        return new Reply(ApiServer.OK, "获取成功", list);
    }

    /** An open course as the app shows it: its teacher's name and picture, its state in words. */
    JSONObject openCourse(JSONObject course) {
        JSONObject teacher = teachers.get(course.getIntValue("teacher_id"));
        JSONObject shown = new JSONObject(new LinkedHashMap<>(course));
        shown.put("teacher", teacher.getString("teacher_name"));
        shown.put("header", teacher.getString("header"));
        int liveStatus = course.getIntValue("live_status");
        shown.put("status", liveStatus == 1 ? "直播中" : liveStatus == 6 ? "即将开始" : liveStatus == 3 ? "回放" : "未开始");
        return shown;
    }

    /** The category's courses that pass the test, with their teachers' names and pictures. */
    private Reply courseList(ApiServer.Request request, Predicate<JSONObject> test) {
        int categoryId = categoryId(request);
        JSONArray list = new JSONArray();
        for (JSONObject course : courses.values()) {
            if (course.getIntValue("category_id") == categoryId && test.test(course)) {
                JSONObject shown = new JSONObject(new LinkedHashMap<>());
                for (String key : new String[]{"id", "title", "picture", "price", "oprice", "student_num"}) {
                    shown.put(key, course.get(key));
                }
                JSONArray teacherList = new JSONArray();
                for (Object id : course.getJSONArray("teachers")) {
                    JSONObject teacher = teachers.get((Integer) id);
                    teacherList.add(new JSONObject().fluentPut("teacher_name", teacher.getString("teacher_name"))
                            .fluentPut("header", teacher.getString("header")));
                }
                shown.put("teacher", teacherList);
                list.add(shown);
            }
        }
        return new Reply(ApiServer.OK, "获取成功", list);
    }
}

package standin.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import standin.api.ApiServer.Reply;

/**
 * Part of the API stand-in: the course categories, and the banner, open, free and recommended
 * courses of one category for the home screen, from standin/api/course.json. Free courses are
 * those with price 0, recommended ones the paid rest. Also a course's detail, the user's own courses
 * (seeded in "bought", or paid through OrderApi), an open course's detail, the course search and
 * the teachers.
 */
class CourseApi {

    final JSONArray categories;
    final JSONArray banners;
    final Map<Integer, JSONObject> teachers = new LinkedHashMap<>();
    final Map<Integer, JSONObject> courses = new LinkedHashMap<>();
    final Map<Integer, JSONObject> openCourses = new LinkedHashMap<>();
    /** The courses each user bought before the server started, by user id. */
    final Map<Integer, Set<Integer>> bought = new HashMap<>();
    private final ApiServer api;

    CourseApi(ApiServer api) throws IOException {
        this.api = api;
        JSONObject seed;
        try (InputStream in = CourseApi.class.getResourceAsStream("course.json")) {
            seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        categories = seed.getJSONArray("categories");
        banners = seed.getJSONArray("banners");
        index(seed.getJSONArray("teachers"), "id", teachers);
        index(seed.getJSONArray("courses"), "id", courses);
        index(seed.getJSONArray("open_courses"), "class_id", openCourses);
        for (Object each : seed.getJSONArray("bought")) {
            bought.computeIfAbsent(((JSONObject) each).getIntValue("user_id"), id -> new HashSet<>())
                    .add(((JSONObject) each).getIntValue("course_id"));
        }
        api.on("app/More/choose", request -> new Reply(ApiServer.OK, "获取成功", categories));
        api.on("app/index/getBanner", this::banners);
        api.on("app/index/getOpenCourse", this::openCourses);
        api.on("app/index/getFreeCourse", request -> courseList(request, course -> course.getIntValue("price") == 0));
        api.on("app/index/getRecommendedCourses", request -> courseList(request, course -> course.getIntValue("price") > 0));
        api.on("app/Index/courseDetails", this::courseDetail);
        api.on("app/Index/openCourseDetails", this::openCourseDetail);
        api.on("app/More/getCourseMoreInfo", this::search);
        api.on("app/Curriculum/getUserClassInfo", request -> OrderApi.loggedIn(request, user -> new Reply(ApiServer.OK, "获取成功",
                new JSONArray(owned(user.getIntValue("id")).stream().map(id -> listed(courses.get(id))).collect(Collectors.toList())))));
        api.on("app/More/getMoreTeacherInfo", request -> new Reply(ApiServer.OK, "获取成功",
                new JSONObject().fluentPut("data", new JSONArray(new ArrayList<>(teachers.values())))));
    }

    private static void index(JSONArray items, String key, Map<Integer, JSONObject> into) {
        for (int i = 0; i < items.size(); i++) {
            into.put(items.getJSONObject(i).getIntValue(key), items.getJSONObject(i));
        }
    }

    /** The user's courses in seed order: bought before the server started, or paid through an order. */
    List<Integer> owned(int userId) {
        List<Integer> owned = new ArrayList<>();
        for (int id : courses.keySet()) {
            if (bought.getOrDefault(userId, Set.of()).contains(id) || api.orders.orderStatus(userId, id) == OrderApi.PAID) {
                owned.add(id);
            }
        }
        return owned;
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
                list.add(listed(course));
            }
        }
        return new Reply(ApiServer.OK, "获取成功", list);
    }

    /** A course as lists show it: its teachers' names and pictures. */
    private JSONObject listed(JSONObject course) {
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
        return shown;
    }

    /**
     * A course with its chapters and lessons; its order_status for the session's user: 2 owned,
     * 1 an unpaid order, 0 none.
     */
    private Reply courseDetail(ApiServer.Request request) {
        JSONObject course = courses.get(request.number("course_id"));
        if (course == null) {
            return new Reply(ApiServer.REFUSED, "课程不存在", null);
        }
        JSONObject user = request.user();
        int id = course.getIntValue("id");
        int orderStatus = user == null ? 0 : owned(user.getIntValue("id")).contains(id)
                ? OrderApi.PAID : api.orders.orderStatus(user.getIntValue("id"), id);
        JSONObject detail = new JSONObject(new LinkedHashMap<>());
        detail.put("course_id", course.get("id"));
        for (String key : new String[]{"title", "picture", "price", "oprice", "student_num", "look_num"}) {
            detail.put(key, course.get(key));
        }
        detail.put("order_status", orderStatus);
        detail.put("course_info", course.get("chapters"));
        return new Reply(ApiServer.OK, "获取成功", detail);
    }

    private Reply openCourseDetail(ApiServer.Request request) {
        JSONObject course = openCourses.get(request.number("open_course_id"));
        if (course == null) {
            return new Reply(ApiServer.REFUSED, "公开课不存在", null);
        }
        return new Reply(ApiServer.OK, "获取成功", new JSONObject(new LinkedHashMap<>())
                .fluentPut("course_id", course.get("class_id")).fluentPut("title", course.get("course_title"))
                .fluentPut("picture", course.get("picture")).fluentPut("student_num", course.get("student_num"))
                .fluentPut("live_status", course.get("live_status")));
    }

    /**
     * The courses whose titles hold the search key, of the category (0: all), newest first for
     * type "new", ten a page.
     */
    private Reply search(ApiServer.Request request) {
        List<JSONObject> found = new ArrayList<>();
        int categoryId = categoryId(request);
        for (JSONObject course : courses.values()) {
            if ((categoryId == 0 || course.getIntValue("category_id") == categoryId)
                    && course.getString("title").contains(request.param("search"))) {
                found.add(listed(course));
            }
        }
        if (request.param("type").equals("new")) {
            Collections.reverse(found);
        }
        int page = Math.max(1, request.number("page"));
        JSONArray list = new JSONArray();
        list.addAll(found.subList(Math.min(found.size(), (page - 1) * 10), Math.min(found.size(), page * 10)));
        return new Reply(ApiServer.OK, "获取成功", new JSONObject().fluentPut("data", list));
    }
}

package standin.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.api.ApiServer.Reply;

/**
 * Part of the API stand-in: the class tab. The timetable gives a user's lessons by date
 * (yyyy/MM/dd), from the user's own courses (CourseApi.owned) and their chapters.
 * Watching gives a lesson's or an open course's live address (live status 1 or 6) or its replay
 * (3) as a page of this server under live/, which the server also serves.
 */
class ClassApi {

    private final ApiServer api;
    private final CourseApi courses;

    ClassApi(ApiServer api, CourseApi courses, HttpServer server) {
        this.api = api;
        this.courses = courses;
        api.on("app/Schedule/getInfo", this::schedule);
        api.on("app/Live/watchBroadcast", this::watch);
        server.createContext("/live/", this::page);
    }

    /** The user's lessons, grouped by day in date order; not started ones (status 0 or 6) as 2. */
    private Reply schedule(ApiServer.Request request) {
        JSONObject user = request.user();
        if (user == null) {
            return new Reply(ApiServer.NOT_LOGGED_IN, "请先登录", null);
        }
        List<JSONObject> lessons = new ArrayList<>();
        for (int id : courses.owned(user.getIntValue("id"))) {
            JSONObject course = courses.courses.get(id);
            JSONObject teacher = courses.teachers.get(course.getJSONArray("teachers").getInteger(0));
            for (JSONObject lesson : lessons(course)) {
                int status = lesson.getIntValue("status");
                lessons.add(new JSONObject(new LinkedHashMap<>()).fluentPut("lesson_id", lesson.get("id"))
                        .fluentPut("course_id", course.get("id")).fluentPut("course_title", course.get("title"))
                        .fluentPut("title", lesson.get("title")).fluentPut("time", lesson.get("begin_time"))
                        .fluentPut("teacher_name", teacher.get("teacher_name")).fluentPut("teacher_header", teacher.get("header"))
                        .fluentPut("live_status", status == 1 || status == 3 ? status : 2));
            }
        }
        lessons.sort(Comparator.comparing(lesson -> lesson.getString("time")));
        Map<String, JSONArray> days = new LinkedHashMap<>();
        for (JSONObject lesson : lessons) {
            String[] dateTime = lesson.getString("time").split(" ");
            lesson.put("time", dateTime[1]);
            days.computeIfAbsent(dateTime[0].replace('-', '/'), date -> new JSONArray()).add(lesson);
        }
        JSONArray list = new JSONArray();
        days.forEach((date, value) -> list.add(new JSONObject(new LinkedHashMap<>()).fluentPut("date", date).fluentPut("value", value)));
        return new Reply(ApiServer.OK, "获取成功", list);
    }

    private static List<JSONObject> lessons(JSONObject course) {
        List<JSONObject> lessons = new ArrayList<>();
        for (Object chapter : course.getJSONArray("chapters")) {
            lessons.addAll(((JSONObject) chapter).getJSONArray("children").toJavaList(JSONObject.class));
        }
        return lessons;
    }

    /** The lesson (liveType course) or open course (liveType opencourse, its class_id as lessonId); or null. */
    private JSONObject room(String type, int courseId, int lessonId) {
        if (type.equals("opencourse")) {
            JSONObject open = courses.openCourses.get(lessonId);
            return open == null ? null : new JSONObject().fluentPut("title", open.get("course_title")).fluentPut("status", open.get("live_status"));
        }
        JSONObject course = courses.courses.get(courseId);
        for (JSONObject lesson : course == null ? new ArrayList<JSONObject>() : lessons(course)) {
            if (lesson.getIntValue("id") == lessonId) {
                return lesson;
            }
        }
        return null;
    }

    private Reply watch(ApiServer.Request request) {
        if (request.user() == null) {
            return new Reply(ApiServer.NOT_LOGGED_IN, "请先登录", null);
        }
        String type = request.param("liveType");
        int courseId = number(request.param("courseId"));
        int lessonId = number(request.param("lessonId"));
        JSONObject room = room(type, courseId, lessonId);
        if (room == null) {
            return new Reply(ApiServer.REFUSED, "课程不存在", null);
        }
        int status = room.getIntValue("status");
        if (status != 1 && status != 6 && status != 3) {
            return new Reply(ApiServer.REFUSED, "直播暂未开始", null);
        }
        String url = api.baseUrl() + "live/" + type + "/" + (type.equals("opencourse") ? "" : courseId + "/") + lessonId
                + (status == 3 ? "/replay" : "");
        return new Reply(ApiServer.OK, "获取成功", new JSONObject().fluentPut("url", url));
    }

    private static int number(String value) {
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    /** live/course/{courseId}/{lessonId}[/replay] or live/opencourse/{classId}[/replay]: the room's page. */
    private void page(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        boolean course = parts.length > 4 && parts[2].equals("course");
        JSONObject room = parts.length < 4 ? null
                : room(parts[2], course ? number(parts[3]) : 0, number(parts[course ? 4 : 3]));
        String state = parts[parts.length - 1].equals("replay") ? "回放" : "直播";
        ApiServer.page(exchange, room == null ? null : state,
                room == null ? "" : "<h1>" + room.getString("title") + "</h1><p>" + state + "</p>");
    }
}

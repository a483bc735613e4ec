package standin.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import standin.api.ApiServer.Reply;

/**
 * Part of the API stand-in: the job list (pages of ten, filtered by education, pay, work_year,
 * company_year and address; "不限" or empty means any) seeded from standin/api/jobs.json, and the
 * job applications of each logged-in user.
 */
class JobApi {

    static final int PAGE_SIZE = 10;
    private static final String[] FILTERS = {"education", "pay", "work_year", "company_year", "address"};

    private final List<JSONObject> jobs;
    private final Map<Integer, Map<Integer, JSONObject>> applications = new ConcurrentHashMap<>();

    JobApi(ApiServer api) throws IOException {
        try (InputStream in = JobApi.class.getResourceAsStream("jobs.json")) {
            jobs = JSON.parseArray(new String(in.readAllBytes(), StandardCharsets.UTF_8), JSONObject.class);
        }
        api.on("app/job/index", this::list);
        api.on("app/job/jobpost", this::apply);
    }

    private Reply list(ApiServer.Request request) {
        int page = Math.max(1, number(request.param("page")));
        List<JSONObject> found = jobs.stream().filter(job -> matches(job, request))
                .skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE).collect(Collectors.toList());
        return new Reply(ApiServer.OK, "获取成功", found);
    }

    private static int number(String value) {
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    private static boolean matches(JSONObject job, ApiServer.Request request) {
        for (String filter : FILTERS) {
            String wanted = request.param(filter);
            if (!wanted.isEmpty() && !wanted.equals("不限") && !job.getString(filter).contains(wanted)) {
                return false;
            }
        }
        return true;
    }

    private Reply apply(ApiServer.Request request) {
        JSONObject user = request.user();
        if (user == null) {
            return new Reply(ApiServer.NOT_LOGGED_IN, "请先登录", null);
        }
        int jobId = number(request.param("job_id"));
        if (jobs.stream().noneMatch(job -> job.getIntValue("id") == jobId)) {
            return new Reply(ApiServer.REFUSED, "职位不存在", null);
        }
        Map<Integer, JSONObject> mine = applications.computeIfAbsent(user.getIntValue("id"), id -> new ConcurrentHashMap<>());
        JSONObject application = new JSONObject();
        for (String field : new String[]{"name", "sex", "mobile", "school", "education"}) {
            application.put(field, request.param(field));
        }
        if (mine.putIfAbsent(jobId, application) != null) {
            return new Reply(ApiServer.REFUSED, "您已申请过该职位", null);
        }
        return new Reply(ApiServer.OK, "提交成功", null);
    }
}

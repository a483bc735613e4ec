package standin.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import standin.api.ApiServer.Reply;

/**
 * Part of the API stand-in: questions and answers, seeded from standin/api/ask.json. The list
 * pages newest first; likes (once per user) and collections (a toggle) are kept per user, and
 * questions, answers and replies to answers are posted by the logged-in user.
 */
class AskApi {

    static final int PAGE_SIZE = 10;
    /** Replies shown under an answer in a question's detail; is_more tells there are more. */
    static final int REPLIES_SHOWN = 2;

    private final List<JSONObject> questions = new ArrayList<>();
    /** Answers to questions (parent_id 0) and replies to answers (parent_id the answer's id). */
    private final List<JSONObject> answers = new ArrayList<>();

    AskApi(ApiServer api) throws IOException {
        try (InputStream in = AskApi.class.getResourceAsStream("ask.json")) {
            JSONObject seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            seed.getJSONArray("questions").forEach(q -> questions.add((JSONObject) q));
            seed.getJSONArray("answers").forEach(a -> answers.add((JSONObject) a));
        }
        api.on("app/Question/index", this::list);
        api.on("app/Question/addCommend", this::like);
        api.on("app/Question/addCollect", this::collect);
        api.on("app/Question/addQuestion", this::addQuestion);
        api.on("app/Question/questionInfo", this::detail);
        api.on("app/Answer/getAnswerInfo", this::answerDetail);
        api.on("app/Question/addAnswer", r -> addAnswer(r, false));
        api.on("app/Answer/addAnswer", r -> addAnswer(r, true));
    }

    private synchronized Reply list(ApiServer.Request request) {
        int page = Math.max(1, parseInt(request.param("page")));
        JSONObject user = request.user();
        JSONArray data = new JSONArray();
        for (int i = questions.size() - 1 - (page - 1) * PAGE_SIZE; i >= 0 && data.size() < PAGE_SIZE; i--) {
            JSONObject q = questions.get(i);
            JSONObject shown = new JSONObject();
            for (String key : new String[]{"id", "title", "text", "nick_name", "header_img", "create_time"}) {
                shown.put(key, q.get(key));
            }
            shown.put("commend_num", q.getJSONArray("likes").size());
            shown.put("collect_num", q.getJSONArray("collects").size());
            shown.put("is_commend", user != null && q.getJSONArray("likes").contains(user.getIntValue("id")) ? 1 : 0);
            shown.put("is_collect", user != null && q.getJSONArray("collects").contains(user.getIntValue("id")) ? 1 : 0);
            data.add(shown);
        }
        return new Reply(ApiServer.OK, "获取成功", data);
    }

    private synchronized Reply like(ApiServer.Request request) {
        JSONObject user = request.user();
        JSONObject q = find(questions, request);
        if (user == null || q == null) {
            return user == null ? notLoggedIn() : noSuch();
        }
        JSONArray likes = q.getJSONArray("likes");
        if (likes.contains(user.getIntValue("id"))) {
            return new Reply(ApiServer.REFUSED, "已经点过赞了", null);
        }
        likes.add(user.getIntValue("id"));
        return new Reply(ApiServer.OK, "点赞成功", null);
    }

    private synchronized Reply collect(ApiServer.Request request) {
        JSONObject user = request.user();
        JSONObject q = find(questions, request);
        if (user == null || q == null) {
            return user == null ? notLoggedIn() : noSuch();
        }
        JSONArray collects = q.getJSONArray("collects");
        Integer id = user.getIntValue("id");
        boolean collected = collects.remove(id);
        if (!collected) {
            collects.add(id);
        }
        return new Reply(ApiServer.OK, collected ? "取消收藏成功" : "收藏成功", null);
    }

    private synchronized Reply addQuestion(ApiServer.Request request) {
        JSONObject user = request.user();
        if (user == null) {
            return notLoggedIn();
        }
        if (request.param("title").trim().isEmpty() || request.param("text").trim().isEmpty()) {
            return new Reply(ApiServer.REFUSED, "标题和正文不能为空", null);
        }
        JSONObject q = authored(user, request, questions);
        q.put("title", request.param("title"));
        q.put("likes", new JSONArray());
        q.put("collects", new JSONArray());
        return new Reply(ApiServer.OK, "发布成功", null);
    }

    private synchronized Reply detail(ApiServer.Request request) {
        JSONObject q = find(questions, request);
        if (q == null) {
            return noSuch();
        }
        JSONArray shown = new JSONArray();
        for (JSONObject a : answers) {
            if (a.getIntValue("question_id") == q.getIntValue("id") && a.getIntValue("parent_id") == 0) {
                shown.add(node(a, REPLIES_SHOWN));
            }
        }
        JSONObject data = new JSONObject();
        data.put("answer", shown);
        return new Reply(ApiServer.OK, "获取成功", data);
    }

    private synchronized Reply answerDetail(ApiServer.Request request) {
        JSONObject a = find(answers, request);
        if (a == null) {
            return noSuch();
        }
        JSONArray data = new JSONArray();
        data.add(node(a, Integer.MAX_VALUE));
        return new Reply(ApiServer.OK, "获取成功", data);
    }

    /** An answer to the question of the given id, or a reply to the answer of that id. */
    private synchronized Reply addAnswer(ApiServer.Request request, boolean toAnswer) {
        JSONObject user = request.user();
        JSONObject target = find(toAnswer ? answers : questions, request);
        if (user == null || target == null) {
            return user == null ? notLoggedIn() : noSuch();
        }
        if (request.param("text").trim().isEmpty()) {
            return new Reply(ApiServer.REFUSED, "回复内容不能为空", null);
        }
        JSONObject a = authored(user, request, answers);
        a.put("question_id", target.getIntValue(toAnswer ? "question_id" : "id"));
        a.put("parent_id", toAnswer ? target.getIntValue("id") : 0);
        return new Reply(ApiServer.OK, "回复成功", null);
    }

    /** The answer as the app sees it, with up to limit of its replies (each with theirs). */
    private JSONObject node(JSONObject answer, int limit) {
        JSONObject shown = new JSONObject();
        for (String key : new String[]{"id", "text", "nick_name", "header_img", "create_time"}) {
            shown.put(key, answer.get(key));
        }
        JSONArray children = new JSONArray();
        int replies = 0;
        for (JSONObject a : answers) {
            if (a.getIntValue("parent_id") == answer.getIntValue("id") && replies++ < limit) {
                children.add(node(a, limit));
            }
        }
        shown.put("children", children);
        shown.put("is_more", replies > limit ? 1 : 0);
        return shown;
    }

    /** A new entry of the list by the user, with the request's text and the time now. */
    private static JSONObject authored(JSONObject user, ApiServer.Request request, List<JSONObject> into) {
        JSONObject entry = new JSONObject();
        entry.put("id", into.stream().mapToInt(e -> e.getIntValue("id")).max().orElse(0) + 1);
        entry.put("user_id", user.getIntValue("id"));
        entry.put("nick_name", user.getString("user_name"));
        entry.put("header_img", user.getString("header"));
        entry.put("text", request.param("text"));
        entry.put("create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        into.add(entry);
        return entry;
    }

    private static JSONObject find(List<JSONObject> entries, ApiServer.Request request) {
        int id = parseInt(request.param("id"));
        for (JSONObject e : entries) {
            if (e.getIntValue("id") == id) {
                return e;
            }
        }
        return null;
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Reply notLoggedIn() {
        return new Reply(ApiServer.NOT_LOGGED_IN, "请先登录", null);
    }

    private static Reply noSuch() {
        return new Reply(ApiServer.REFUSED, "内容不存在", null);
    }
}

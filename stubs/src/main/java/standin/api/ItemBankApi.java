package standin.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import standin.api.ApiServer.Reply;
import standin.api.ApiServer.Request;

/**
 * Part of the API stand-in: the question bank (appbank/...), seeded from standin/api/bank.json.
 * Subjects; chapters with each user's progress or count of wrong or collected questions; a
 * section's questions by pattern (firsttime, continue with the answers given so far, redo from
 * scratch, parsing with answers and analysis); answers recorded and marked against the seed;
 * papers and their scores; each user's wrong and collected questions. Questions come grouped by
 * type, numbered from 0, a material's questions in its children; right answers only when asked for.
 */
class ItemBankApi {

    private static final List<String> CHOICES = Arrays.asList("single_choice", "multiple_choice", "choice", "judge");

    private interface UserEndpoint {
        Object handle(Request request, int user);
    }

    private final JSONObject bank;
    private final Map<Integer, JSONObject> items = new HashMap<>();
    private final Map<Integer, JSONObject> sections = new HashMap<>();
    private final Map<Integer, JSONObject> papers = new HashMap<>();
    // per user: the last answer given to each question, the questions answered wrong, collected
    private final Map<Integer, Map<Integer, String>> answers = new ConcurrentHashMap<>();
    private final Map<Integer, Set<Integer>> wrong = new ConcurrentHashMap<>();
    private final Map<Integer, Set<Integer>> collected = new ConcurrentHashMap<>();

    ItemBankApi(ApiServer api) throws IOException {
        try (InputStream in = ItemBankApi.class.getResourceAsStream("bank.json")) {
            bank = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        bank.getJSONArray("items").forEach(item -> items.put(((JSONObject) item).getIntValue("id"), (JSONObject) item));
        bank.getJSONArray("papers").forEach(paper -> papers.put(((JSONObject) paper).getIntValue("id"), (JSONObject) paper));
        for (Object chapter : bank.getJSONArray("chapters")) {
            ((JSONObject) chapter).getJSONArray("children").forEach(s -> sections.put(((JSONObject) s).getIntValue("id"), (JSONObject) s));
        }
        on(api, "appbank/Index/getAppUserCategory", (r, user) -> bank.getJSONArray("categories"));
        on(api, "appbank/Category/getChapterInfo", this::chapters);
        on(api, "appbank/Chapter/getChapterExerciseInfo", this::exercise);
        on(api, "appbank/Chapter/createItemResult", (r, user) -> record(r, user, section(r)));
        on(api, "appbank/Chapter/getWrongRecordInfo", (r, user) -> kept(section(r), r.param("type"), r.param("search"), user));
        on(api, "appbank/Textpaper/getTextPaperList", (r, user) -> paperList(r, user, null));
        on(api, "appbank/Textpaper/getTextpaperExerciseInfo", (r, user) -> groups(paper(r), id -> true, user, null, false));
        on(api, "appbank/Textpaper/createPaperItemResult", (r, user) -> record(r, user, paper(r)));
        on(api, "appbank/Textpaper/testpaperErrorList", (r, user) -> paperList(r, user, set(wrong, user)));
        on(api, "appbank/Textpaper/testpaperCollectList", (r, user) -> paperList(r, user, set(collected, user)));
        on(api, "appbank/Textpaper/getTetpapterError", (r, user) -> kept(paper(r), "wrong", r.param("type"), user));
        on(api, "appbank/Textpaper/getTestPaperCollectItemInfo", (r, user) -> kept(paper(r), "collection", r.param("type"), user));
        on(api, "appbank/Category/collection", this::collect);
    }

    /** Registers an endpoint for logged-in users; a null answer refuses the request. */
    private static void on(ApiServer api, String path, UserEndpoint endpoint) {
        api.on(path, request -> {
            JSONObject user = request.user();
            if (user == null) {
                return new Reply(ApiServer.NOT_LOGGED_IN, "请先登录", null);
            }
            Object data = endpoint.handle(request, user.getIntValue("id"));
            return data == null ? new Reply(ApiServer.REFUSED, "参数错误", null) : new Reply(ApiServer.OK, "获取成功", data);
        });
    }

    private static <T> Set<T> set(Map<Integer, Set<T>> sets, int user) {
        return sets.computeIfAbsent(user, u -> ConcurrentHashMap.newKeySet());
    }

    private Map<Integer, String> given(int user) {
        return answers.computeIfAbsent(user, u -> new ConcurrentHashMap<>());
    }

    /** The question ids of a section or paper, or null. */
    private List<Integer> section(Request request) {
        JSONObject section = sections.get(Integer.parseInt("0" + request.param("chapter_id")));
        return section == null ? null : section.getJSONArray("items").toJavaList(Integer.class);
    }

    private List<Integer> paper(Request request) {
        JSONObject paper = papers.get(Integer.parseInt("0" + request.param("paper_id")));
        return paper == null ? null : paper.getJSONArray("items").toJavaList(Integer.class);
    }

    /** The questions that take an answer: each item, or a material's children in its place. */
    private List<Integer> leaves(List<Integer> ids) {
        List<Integer> leaves = new ArrayList<>();
        for (int id : ids) {
            JSONArray children = items.get(id).getJSONArray("children");
            leaves.addAll(children == null ? Collections.singletonList(id) : children.toJavaList(Integer.class));
        }
        return leaves;
    }

    private int count(List<Integer> ids, Predicate<Integer> which) {
        return (int) leaves(ids).stream().filter(which).count();
    }

    private Object chapters(Request request, int user) {
        String way = request.param("way");
        Predicate<Integer> counted = way.equals("wrong") ? set(wrong, user)::contains
                : way.equals("collection") ? set(collected, user)::contains : id -> true;
        JSONArray chapters = new JSONArray();
        for (Object o : bank.getJSONArray("chapters")) {
            JSONObject chapter = (JSONObject) o;
            if (!request.param("category_id").equals(chapter.getString("category_id"))) continue;
            JSONArray children = new JSONArray();
            int count = 0;
            int done = 0;
            for (Object s : chapter.getJSONArray("children")) {
                List<Integer> ids = ((JSONObject) s).getJSONArray("items").toJavaList(Integer.class);
                JSONObject child = new JSONObject();
                child.put("id", ((JSONObject) s).get("id"));
                child.put("name", ((JSONObject) s).get("name"));
                child.put("count", count(ids, counted));
                child.put("accomplishCount", count(ids, given(user)::containsKey));
                // the wrong and collected lists leave out sections with none
                if (child.getIntValue("count") > 0 || way.equals("all")) {
                    children.add(child);
                    count += child.getIntValue("count");
                    done += child.getIntValue("accomplishCount");
                }
            }
            if (!children.isEmpty()) {
                chapters.add(new JSONObject(Map.of("name", chapter.getString("name"), "count", count,
                        "accomplishCount", done, "children", children)));
            }
        }
        return chapters;
    }

    private Object exercise(Request request, int user) {
        List<Integer> ids = section(request);
        if (ids == null) return null;
        String pattern = request.param("paperPattern");
        if (pattern.equals("redo")) {
            leaves(ids).forEach(given(user)::remove);
        }
        return groups(ids, id -> true, user, given(user), pattern.equals("parsing"));
    }

    /** The wrong or collected questions among these, with the answers when search/type is "back". */
    private Object kept(List<Integer> ids, String type, String search, int user) {
        if (ids == null) return null;
        Set<Integer> kept = set(type.equals("wrong") ? wrong : collected, user);
        boolean back = search.equals("back");
        return groups(ids, kept::contains, user, back ? given(user) : null, back);
    }

    private Object paperList(Request request, int user, Set<Integer> counted) {
        JSONArray list = new JSONArray();
        int total = 0;
        for (JSONObject paper : papers.values()) {
            if (!request.param("category_id").equals(paper.getString("category_id"))) continue;
            List<Integer> ids = paper.getJSONArray("items").toJavaList(Integer.class);
            int num = counted == null ? leaves(ids).size() : count(ids, counted::contains);
            if (num > 0) {
                list.add(new JSONObject(Map.of("id", paper.get("id"), "title", paper.get("title"), "num", num)));
                total += num;
            }
        }
        return counted == null ? list : new JSONObject(Map.of("total", total, "data", list));
    }

    /**
     * Records the answers given ([{id, useranswer}] in result) to questions of the section or paper
     * and marks them: a wrong one joins the user's wrong questions, a right one leaves them.
     */
    private Object record(Request request, int user, List<Integer> ids) {
        if (ids == null) return null;
        List<Integer> leaves = leaves(ids);
        Map<Integer, String> marked = new LinkedHashMap<>();
        for (Object o : JSON.parseArray(request.param("result"))) {
            JSONObject answer = (JSONObject) o;
            if (leaves.contains(answer.getInteger("id"))) {
                marked.put(answer.getInteger("id"), normalized(answer.getInteger("id"), answer.getString("useranswer")));
            }
        }
        Set<Integer> wrongHere = new HashSet<>();
        int score = 0;
        int allScore = 0;
        for (Map.Entry<Integer, String> answer : marked.entrySet()) {
            JSONObject item = items.get(answer.getKey());
            boolean right = item.getString("answer").equals(answer.getValue());
            if (answer.getValue().isEmpty()) given(user).remove(answer.getKey());
            else given(user).put(answer.getKey(), answer.getValue());
            if (right) set(wrong, user).remove(answer.getKey());
            else wrongHere.add(answer.getKey());
            if (CHOICES.contains(item.getString("type"))) {
                allScore += item.getIntValue("score");
                score += right ? item.getIntValue("score") : 0;
            }
        }
        set(wrong, user).addAll(wrongHere);
        JSONObject result = new JSONObject();
        result.put("correct", marked.isEmpty() ? 0 : Math.round((marked.size() - wrongHere.size()) * 10000.0 / marked.size()) / 100.0);
        result.put("choice_score", score);
        result.put("choice_allscore", allScore);
        result.put("data", groups(ids, marked::containsKey, user, marked, true));
        result.put("error_data", groups(ids, wrongHere::contains, user, marked, true));
        return result;
    }

    /** Multiple choice letters in order, other answers trimmed. */
    private String normalized(int id, String answer) {
        char[] letters = (answer == null ? "" : answer.trim()).toCharArray();
        if (items.get(id).getString("type").endsWith("choice")) Arrays.sort(letters);
        return new String(letters);
    }

    private Object collect(Request request, int user) {
        int id = Integer.parseInt("0" + request.param("item_id"));
        if (!items.containsKey(id)) return null;
        if (request.param("collection_status").equals("1")) set(collected, user).add(id);
        else set(collected, user).remove(id);
        return new JSONObject();
    }

    /**
     * The kept questions among these, grouped by type in turn and numbered from 0, with the user's
     * answers from given (if any) and the right answers and analysis when reveal.
     */
    private JSONArray groups(List<Integer> ids, Predicate<Integer> keep, int user, Map<Integer, String> given, boolean reveal) {
        if (ids == null) return null;
        JSONArray groups = new JSONArray();
        JSONObject group = null;
        int index = 0;
        for (int id : ids) {
            List<Integer> kept = new ArrayList<>(leaves(Collections.singletonList(id)));
            kept.removeIf(keep.negate());
            if (kept.isEmpty()) continue;
            JSONObject item = items.get(id);
            JSONObject shown = question(id, user, given, reveal);
            shown.put("beginFrom", index);
            if (item.containsKey("children")) {
                JSONArray children = new JSONArray();
                for (int child : kept) {
                    children.add(question(child, user, given, reveal));
                    children.getJSONObject(children.size() - 1).put("beginFrom", index++);
                }
                shown.put("children", children);
            } else {
                index++;
            }
            if (group == null || !group.getString("type").equals(item.getString("type"))) {
                group = new JSONObject(Map.of("type", item.getString("type"), "beginFrom", shown.getIntValue("beginFrom"),
                        "data", new JSONArray()));
                groups.add(group);
            }
            group.getJSONArray("data").add(shown);
        }
        return groups;
    }

    private JSONObject question(int id, int user, Map<Integer, String> given, boolean reveal) {
        JSONObject item = items.get(id);
        JSONObject shown = new JSONObject();
        for (String key : reveal ? new String[]{"id", "type", "title", "options", "answer", "analysis"} : new String[]{"id", "type", "title", "options"}) {
            shown.put(key, item.get(key));
        }
        String answer = given == null ? null : given.get(id);
        if (answer != null) {
            shown.put("useranswer", answer);
            shown.put("status", answer.isEmpty() ? 0 : 1);
        }
        shown.put("collection", set(collected, user).contains(id) ? 1 : 0);
        return shown;
    }
}

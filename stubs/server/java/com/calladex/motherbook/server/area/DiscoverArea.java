package com.calladex.motherbook.server.area;

import com.calladex.motherbook.server.Area;
import com.calladex.motherbook.server.Env;
import com.calladex.motherbook.server.Refused;
import com.calladex.motherbook.server.Req;
import com.calladex.motherbook.server.Store;
import com.calladex.motherbook.server.StubServer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The pregnancy and parenting tools: the period calendar, prenatal check chart, fetal movement counts,
 * weight per week, a child's height and weight, the diary, vaccines, the delivery bag checklist,
 * the mothers' quiz with its ranking and medals, and the report types.
 */
public class DiscoverArea implements Area {

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store;
        for (String table : new String[]{"calendar", "prenatalChart", "prenatalRecords", "fetalMovements", "weights",
                "diaries", "diaryLabels", "vaccines", "vaccineRecords", "deliveryPackage", "personalPackage",
                "packageStates", "quizQuestions", "quizAnswers", "medals", "reportTypes"}) {
            store.table(table);
        }
        store.table("bmiRecords", "bmiStandardRecordId");
        calendar(server);
        records(server);
        diary(server);
        vaccines(server);
        deliveryPackage(server);
        quiz(server);
        server.on("web/report/list", req -> Env.list(store.table("reportTypes").where("reportTypes", req.need("reportTypes"))));
    }

    private static Date parse(String text) {
        if (text == null) {
            return null;
        }
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern).parse(text);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }

    private static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /** The week of pregnancy (1 to 42) on the day, from the due date; 0 without one. */
    static int pregnancyWeek(String edc) {
        Date due = parse(edc);
        if (due == null) {
            return 0;
        }
        long daysLeft = (due.getTime() - System.currentTimeMillis()) / 86400000L;
        return (int) Math.max(1, Math.min(42, (280 - daysLeft) / 7 + 1));
    }

    // ---------------------------------------------------------------- calendar

    private void calendar(StubServer server) {
        server.on("/api/Calendar/InsertCalendar", req -> {
            Map<String, Object> entry = entry(req.need("userid"), req.need("gmt_calendar"), true);
            for (String field : new String[]{"statu", "sameroom", "temperature", "remark"}) {
                if (req.params.containsKey(field)) {
                    entry.put(field, req.params.get(field));
                }
            }
            return Env.ok();
        });
        server.on("/api/Calendar/GetSingle", req -> Env.data(entry(req.need("userid"), req.need("days"), false)));
        server.on("/api/Calendar/GetCalendarList", req -> {
            Calendar month = Calendar.getInstance();
            Date first = parse(req.need("monthday"));
            if (first == null) {
                throw new Refused("10002", "日期格式不正确");
            }
            month.setTime(first);
            month.set(Calendar.DAY_OF_MONTH, 1);
            int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < days; i++) {
                list.add(entry(req.need("userid"), day(month.getTime()), false));
                month.add(Calendar.DAY_OF_MONTH, 1);
            }
            return Env.list(list);
        });
        server.on("/api/Calendar/getCalendarWeek", req -> {
            Calendar monday = Calendar.getInstance();
            monday.add(Calendar.DAY_OF_MONTH, -((monday.get(Calendar.DAY_OF_WEEK) + 5) % 7));
            String from = day(monday.getTime());
            monday.add(Calendar.DAY_OF_MONTH, 6);
            String to = day(monday.getTime());
            return Env.list(store.table("calendar").filter(c -> Store.same(c.get("userid"), req.need("userid"))
                    && Store.text(c, "gmt_calendar").compareTo(from) >= 0 && Store.text(c, "gmt_calendar").compareTo(to) <= 0));
        });
    }

    /** The user's entry of the day (CalenderBean); an empty one when there is none (kept when create). */
    private Map<String, Object> entry(String userId, String date, boolean create) {
        Date parsed = parse(date);
        if (parsed == null) {
            throw new Refused("10002", "日期格式不正确");
        }
        String day = day(parsed);
        List<Map<String, Object>> found = store.table("calendar").filter(c -> Store.same(c.get("userid"), userId)
                && Store.same(c.get("gmt_calendar"), day));
        if (!found.isEmpty()) {
            return found.get(0);
        }
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("userid", userId);
        entry.put("gmt_calendar", day);
        entry.put("statu", "0");
        entry.put("sameroom", "0");
        entry.put("temperature", "");
        entry.put("remark", "");
        return create ? store.table("calendar").insert(entry) : entry;
    }

    // ---------------------------------------------------------------- check chart, fetal movement, weight, height

    private void records(StubServer server) {
        server.on("/api/PrenatalChart/getPrenatalChart", this::chart);
        server.on("/api/PrenatalChart/updatePrenatalRecord", req -> {
            Map<String, Object> chart = store.table("prenatalChart").need(req.need("chart_id"), "产检项目不存在");
            toggle(store.table("prenatalRecords"), "user_id", req.need("user_id"), "chart_id", chart.get("id"));
            return Env.ok();
        });
        server.on("/api/FetalMovement/addFetalMovement", req -> {
            Map<String, Object> count = new LinkedHashMap<>();
            for (String field : new String[]{"userid", "manualid", "starttime1", "endtime1"}) {
                count.put(field, req.need(field));
            }
            count.put("clicknum1", req.num("clicknum1", 0));
            count.put("effectiveclick1", req.num("effectiveclick1", 0));
            store.table("fetalMovements").insert(count);
            return Env.ok();
        });
        server.on("/api/FetalMovement/getFetalMovementList", this::movements);
        server.on("/api/Weight/insertAndUpdate", req -> {
            String userId = req.need("userId");
            String book = req.need("basemanualId");
            int week = req.num("week", 0);
            if (week < 1 || week > 42) {
                throw new Refused("10002", "孕周不正确");
            }
            double weight = Double.parseDouble(req.need("weight"));
            Map<String, Object> row = null;
            for (Map<String, Object> old : store.table("weights").filter(w -> Store.same(w.get("userId"), userId)
                    && Store.same(w.get("basemanualId"), book) && Store.same(w.get("week"), week))) {
                row = old;
            }
            if (row == null) {
                row = new LinkedHashMap<>();
                row.put("userId", userId);
                row.put("basemanualId", book);
                row.put("week", week);
                store.table("weights").insert(row);
            }
            row.put("weight", weight);
            return Env.ok();
        });
        server.on("/api/Weight/getWeight", this::weights);
        // One record a day: adding on a day that has one (an edit) replaces its values.
        server.on("/api/manual/bmi/add", req -> {
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("childId", req.need("childId"));
            record.put("userId", req.need("userId"));
            record.put("height", Double.parseDouble(req.need("height")));
            record.put("bodyWeight", Double.parseDouble(req.need("bodyWeight")));
            record.put("sex", req.str("sex", ""));
            record.put("recordDate", req.need("recordDate"));
            for (Map<String, Object> old : store.table("bmiRecords").where("childId", record.get("childId"))) {
                if (Store.same(old.get("recordDate"), record.get("recordDate"))) {
                    old.putAll(record);
                    return Env.ok();
                }
            }
            store.table("bmiRecords").insert(record);
            return Env.ok();
        });
        server.on("/api/manual/bmi/list", req -> {
            List<Map<String, Object>> list = store.table("bmiRecords").where("childId", req.need("childId"));
            list.sort(Comparator.comparing(r -> Store.text(r, "recordDate")));
            return Env.list(list);
        });
        server.on("/api/manual/bmi/del", req -> {
            store.table("bmiRecords").remove(store.table("bmiRecords").need(req.need("bmiStandardRecordId"), "记录不存在"));
            return Env.ok();
        });
    }

    /** Adds the user's mark on the item, or removes it when there is one. */
    private static void toggle(Store.Table table, String userKey, String userId, String itemKey, Object itemId) {
        List<Map<String, Object>> found = table.filter(r -> Store.same(r.get(userKey), userId) && Store.same(r.get(itemKey), itemId));
        if (found.isEmpty()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put(userKey, userId);
            row.put(itemKey, itemId);
            table.insert(row);
        } else {
            table.remove(found.get(0));
        }
    }

    /** The check chart with each visit's date from the due date (week N is 40-N weeks before it) and the user's ticks. */
    private Object chart(Req req) {
        Date due = parse(req.str("expectedBirthDate"));
        String userId = req.need("userId");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> row : store.table("prenatalChart").all()) {
            Map<String, Object> visit = Store.copy(row);
            String check = "";
            if (due != null) {
                Calendar day = Calendar.getInstance();
                day.setTime(due);
                day.add(Calendar.DAY_OF_YEAR, -7 * (40 - Integer.parseInt(String.valueOf(row.get("week")).split("\\D")[0])));
                check = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(day.getTime());
            }
            visit.put("checkTime", check);
            visit.put("is_selected", store.table("prenatalRecords").filter(r -> Store.same(r.get("user_id"), userId)
                    && Store.same(r.get("chart_id"), row.get("id"))).isEmpty() ? 0 : 1);
            out.add(visit);
        }
        return Env.list(out);
    }

    /**
     * The counts of a handbook by day, newest first: each day's sessions, the day's estimate (mean
     * effective count of an hour times 12) and whether it is normal (isnomal 0: 30 or more).
     */
    private Object movements(Req req) {
        Map<String, List<Map<String, Object>>> byDay = new LinkedHashMap<>();
        for (Map<String, Object> row : store.table("fetalMovements").filter(m -> Store.same(m.get("userid"), req.need("userid"))
                && Store.same(m.get("manualid"), req.need("manualid")))) {
            byDay.computeIfAbsent(Store.text(row, "starttime1").substring(0, 10), d -> new ArrayList<>()).add(row);
        }
        List<Object> out = new ArrayList<>();
        for (List<Map<String, Object>> sessions : byDay.values()) {
            int effective = 0;
            for (Map<String, Object> session : sessions) {
                effective += Store.count(session, "effectiveclick1");
            }
            int estimate = Math.round(effective * 12f / sessions.size());
            Map<String, Object> dayCount = new LinkedHashMap<>();
            dayCount.put("createDate", sessions.get(0).get("starttime1"));
            dayCount.put("num", estimate);
            dayCount.put("isnomal", estimate >= 30 ? 0 : 1);
            dayCount.put("list", sessions);
            out.add(dayCount);
        }
        Collections.reverse(out);
        return Env.list(out);
    }

    /** The weights of weeks 1 to the current week of the handbook's pregnancy (0 where none is kept). */
    private Object weights(Req req) {
        String userId = req.need("userId");
        String book = req.need("basemanualId");
        List<Map<String, Object>> kept = store.table("weights").filter(w -> Store.same(w.get("userId"), userId)
                && Store.same(w.get("basemanualId"), book));
        String edc = null;
        for (Map<String, Object> stage : store.table("stages").where("manualid", book)) {
            if ("2".equals(stage.get("basemanualstatus")) && !"1".equals(stage.get("isdelete"))) {
                edc = Store.text(stage, "expectedbirthdate");
            }
        }
        if (edc == null) {
            edc = Store.text(store.table("users", "userId").get(userId), "edcTime");
        }
        int weeks = pregnancyWeek(edc);
        for (Map<String, Object> row : kept) {
            weeks = Math.max(weeks, Store.count(row, "week"));
        }
        List<Object> out = new ArrayList<>();
        for (int week = 1; week <= weeks; week++) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("week", week);
            entry.put("weight", 0);
            for (Map<String, Object> row : kept) {
                if (Store.count(row, "week") == week) {
                    entry.put("weight", row.get("weight"));
                }
            }
            out.add(entry);
        }
        return Env.list(out);
    }

    // ---------------------------------------------------------------- diary

    private void diary(StubServer server) {
        Store.Table diaries = store.table("diaries");
        server.on("/api/Diary/web/getDiarylaberlist", req -> Env.list2(store.table("diaryLabels").filter(l ->
                req.str("types") == null || Store.same(l.get("types"), req.str("types")))));
        server.on("/api/Diary/web/addDiary", req -> {
            Map<String, Object> diary;
            if (req.str("id") != null) {
                diary = diaries.need(req.str("id"), "日记不存在");
                diary.put("gmt_modified", Store.now());
            } else {
                diary = new LinkedHashMap<>();
                diary.put("is_top", "0");
                diary.put("gmt_create", Store.now());
                diaries.insert(diary);
            }
            for (String field : new String[]{"userid", "contents", "title", "address", "labelid", "types", "img", "contactid"}) {
                diary.put(field, req.str(field, ""));
            }
            if (req.str("diarytime") != null) {
                diary.put("gmt_create", req.str("diarytime"));
            }
            return Env.ok();
        });
        server.on("/api/Diary/web/getDiarylist", req -> {
            String keys = req.str("keys");
            List<Map<String, Object>> rows = diaries.filter(d -> Store.same(d.get("userid"), req.need("userid"))
                    && (req.str("types") == null || Store.same(d.get("types"), req.str("types")))
                    && (req.str("contactid") == null || Store.same(d.get("contactid"), req.str("contactid")))
                    && (keys == null || (Store.text(d, "title") + Store.text(d, "contents")).contains(keys)));
            rows.sort(Comparator.comparing((Map<String, Object> d) -> Store.text(d, "is_top"))
                    .thenComparing(d -> Store.text(d, "gmt_create")).reversed());
            List<Object> page = new ArrayList<>();
            for (Map<String, Object> row : Env.page(rows, req.num("pageNum", 1), req.num("pageSize", 10), 1)) {
                page.add(diaryView(row));
            }
            return Env.list(page, rows.size());
        });
        server.on("/api/Diary/web/getDiarysingle", req -> Env.data(diaryView(diaries.need(req.need("id"), "日记不存在"))));
        server.on("/api/Diary/web/Diarysettop", req -> {
            Map<String, Object> diary = diaries.need(req.need("id"), "日记不存在");
            diary.put("is_top", "1".equals(diary.get("is_top")) ? "0" : "1");
            return Env.ok();
        });
        server.on("/api/Diary/web/delDiary", req -> {
            diaries.remove(diaries.need(req.need("id"), "日记不存在"));
            return Env.ok();
        });
    }

    /** A diary entry as read (DiaryListBean): both spellings of the dates and the top flag, the label's name. */
    private Map<String, Object> diaryView(Map<String, Object> row) {
        Map<String, Object> diary = Store.copy(row);
        diary.put("id", String.valueOf(row.get("id")));
        diary.put("gmtCreate", row.get("gmt_create"));
        diary.put("isTop", row.get("is_top"));
        Map<String, Object> label = store.table("diaryLabels").get(row.get("labelid"));
        diary.put("labelname", label == null ? "" : label.get("labelname"));
        String img = Store.text(row, "img");
        List<String> imgs = new ArrayList<>();
        if (img != null && !img.isEmpty()) {
            Collections.addAll(imgs, img.split(","));
        }
        diary.put("imgs", imgs);
        return diary;
    }

    // ---------------------------------------------------------------- vaccines

    private void vaccines(StubServer server) {
        Store.Table vaccines = store.table("vaccines");
        server.on("/api/Vaccine/web/getvaccinesingle", req -> Env.data(vaccines.need(req.need("id"), "疫苗不存在")));
        server.on("/api/Vaccine/web/addmanualvaccine", req -> {
            Object id = vaccines.need(req.need("vaccineid"), "疫苗不存在").get("id");
            toggle(store.table("vaccineRecords"), "userid", req.need("userid"), "vaccineid", id);
            return Env.ok();
        });
        server.on("/api/Vaccine/web/getmanualvaccinelist", req -> {
            String userId = req.need("userid");
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (Map<String, Object> vaccine : vaccines.all()) {
                Map<String, Object> group = groups.computeIfAbsent(Store.text(vaccine, "objecttime"), name -> {
                    Map<String, Object> g = new LinkedHashMap<>();
                    g.put("typename", name);
                    g.put("vaccinelist", new ArrayList<>());
                    return g;
                });
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("vid", String.valueOf(vaccine.get("id")));
                item.put("vtitle", vaccine.get("title"));
                item.put("vsummury", vaccine.get("summury"));
                item.put("vstatu", vaccine.get("statu"));
                item.put("vischeck", store.table("vaccineRecords").filter(r -> Store.same(r.get("userid"), userId)
                        && Store.same(r.get("vaccineid"), vaccine.get("id"))).isEmpty() ? 0 : 1);
                ((List<Object>) group.get("vaccinelist")).add(item);
            }
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("vaccineid", new ArrayList<>(groups.values()));
            return Env.data(list);
        });
        server.on("/api/Vaccine/web/getvaccinelistforindex", req -> {
            int age = req.num("days", 0);
            int next = Integer.MAX_VALUE;
            for (Map<String, Object> vaccine : vaccines.all()) {
                int days = Store.count(vaccine, "days");
                if (days >= age) {
                    next = Math.min(next, days);
                }
            }
            int due = next;
            return Env.list2(vaccines.filter(v -> Store.count(v, "days") == due));
        });
    }

    // ---------------------------------------------------------------- delivery bag

    private void deliveryPackage(StubServer server) {
        server.on("/api/DeliveryPackage/getDeliveryPackage", req -> Env.data(pack(req.need("userId"), req.need("type"))));
        server.on("/api/DeliveryPackage/getUnClickDeliveryPackage", req -> Env.data(choices(req.need("userId"), req.need("type"))));
        server.on("/api/DeliveryPackage/updateDeliveryPackage", req -> packState(req, "finished"));
        // A listed item (modelType 0) is taken out of the bag or put back; an own item is deleted.
        server.on("/api/DeliveryPackage/updateUncheckDeliveryPackage", req -> {
            if ("0".equals(req.need("modelType"))) {
                return packState(req, "removed");
            }
            Store.Table own = store.table("personalPackage");
            Map<String, Object> item = own.need(req.need("id"), "事项不存在");
            if (!Store.same(item.get("userId"), req.need("userId"))) {
                throw new Refused("10004", "事项不存在");
            }
            own.remove(item);
            return Env.ok();
        });
        server.on("/api/DeliveryPackage/addPersonDeliveryPackage", req -> {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("userId", req.need("userId"));
            item.put("type", req.any("type", "modelType") == null ? "0" : req.any("type", "modelType"));
            item.put("name", req.need("name"));
            item.put("model", req.str("model", ""));
            item.put("isneed", req.num("isneed", 1));
            store.table("personalPackage").insert(item);
            return Env.ok();
        });
    }

    private Map<String, Object> state(String userId, Object modelType, Object id) {
        for (Map<String, Object> state : store.table("packageStates").where("userId", userId)) {
            if (Store.same(state.get("modelType"), modelType) && Store.same(state.get("itemId"), id)) {
                return state;
            }
        }
        return null;
    }

    /** Flips the user's finished or removed flag of a standard (modelType 0) or own (1) item. */
    private Object packState(Req req, String flag) {
        String userId = req.need("userId");
        String modelType = req.need("modelType");
        Object id = store.table("0".equals(modelType) ? "deliveryPackage" : "personalPackage").need(req.need("id"), "事项不存在").get("id");
        Map<String, Object> state = state(userId, modelType, id);
        if (state == null) {
            state = new LinkedHashMap<>();
            state.put("userId", userId);
            state.put("modelType", modelType);
            state.put("itemId", id);
            store.table("packageStates").insert(state);
        }
        state.put(flag, !Boolean.TRUE.equals(state.get(flag)));
        return Env.ok();
    }

    /** The bag of a tab (type): its standard and own items, but those taken out (PrepareListBean). */
    private Map<String, Object> pack(String userId, String type) {
        Map<String, Object> bag = new LinkedHashMap<>();
        bag.put("deliveryPackage", items(store.table("deliveryPackage").where("type", type), userId, "0"));
        bag.put("personalDeliveryPackage", items(store.table("personalPackage").filter(p -> Store.same(p.get("type"), type)
                && Store.same(p.get("userId"), userId)), userId, "1"));
        return bag;
    }

    /**
     * What the add screen offers for a tab: every listed item, isFinished 1 while it is in the bag
     * and 0 once taken out, and the user's own items.
     */
    private Map<String, Object> choices(String userId, String type) {
        List<Object> listed = new ArrayList<>();
        for (Map<String, Object> row : store.table("deliveryPackage").where("type", type)) {
            Map<String, Object> state = state(userId, "0", row.get("id"));
            Map<String, Object> item = Store.copy(row);
            item.put("modelType", "0");
            item.put("isFinished", state != null && Boolean.TRUE.equals(state.get("removed")) ? 0 : 1);
            listed.add(item);
        }
        Map<String, Object> bag = pack(userId, type);
        bag.put("deliveryPackage", listed);
        return bag;
    }

    private List<Object> items(List<Map<String, Object>> rows, String userId, String modelType) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> state = state(userId, modelType, row.get("id"));
            if (state == null || !Boolean.TRUE.equals(state.get("removed"))) {
                Map<String, Object> item = Store.copy(row);
                item.put("modelType", modelType);
                item.put("isFinished", state != null && Boolean.TRUE.equals(state.get("finished")) ? 1 : 0);
                out.add(item);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- mothers' quiz

    private void quiz(StubServer server) {
        server.on("/api/MotherQuestionnaire/addAndUpdateMotherQuestionnaire", req -> {
            String userId = req.need("user_id");
            Object questionId = store.table("quizQuestions").need(req.need("question_id"), "题目不存在").get("id");
            Map<String, Object> answer = answerOf(userId, questionId);
            if (answer == null) {
                answer = new LinkedHashMap<>();
                answer.put("userId", userId);
                answer.put("questionId", questionId);
                store.table("quizAnswers").insert(answer);
            }
            answer.put("correct", "1".equals(req.need("correct")));
            return Env.data(quizInfo(userId));
        });
        server.on("/api/MotherQuestionnaire/getPersonMotherQuestionnaire", req -> Env.data(quizInfo(req.need("userId"))));
        server.on("/api/MotherQuestionnaire/getMissMotherQuestionnaireList", req -> Env.list(byWeek(due(req.need("userId"), null))));
        server.on("/api/MotherQuestionnaire/getWrongMotherQuestionnaireList", req -> Env.list(byWeek(due(req.need("userId"), false))));
        server.on("/api/MotherQuestionnaire/getMotherQuestionnaireCoreList", req -> Env.data(ranking(req.need("userId"))));
        server.on("/api/MotherQuestionnaire/getMotherQuestionnaireMedalList", req -> {
            int right = count(req.need("userId"), true);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> row : store.table("medals").all()) {
                Map<String, Object> medal = Store.copy(row);
                medal.put("isFinished", right >= Store.count(row, "need") ? 1 : 0);
                out.add(medal);
            }
            return Env.list(out);
        });
    }

    private Map<String, Object> answerOf(String userId, Object questionId) {
        for (Map<String, Object> answer : store.table("quizAnswers").where("userId", userId)) {
            if (Store.same(answer.get("questionId"), questionId)) {
                return answer;
            }
        }
        return null;
    }

    private int count(String userId, boolean correct) {
        return store.table("quizAnswers").filter(a -> Store.same(a.get("userId"), userId)
                && Boolean.valueOf(correct).equals(a.get("correct"))).size();
    }

    /**
     * Questions of the weeks the user has reached (all without a due date): not answered yet
     * (correct null) or answered right/wrong.
     */
    private List<Map<String, Object>> due(String userId, Boolean correct) {
        int week = pregnancyWeek(Store.text(store.table("users", "userId").get(userId), "edcTime"));
        return store.table("quizQuestions").filter(q -> {
            if (week > 0 && Store.count(q, "weeks") > week) {
                return false;
            }
            Map<String, Object> answer = answerOf(userId, q.get("id"));
            return correct == null ? answer == null : answer != null && correct.equals(answer.get("correct"));
        });
    }

    /** Questions grouped by their week (HotQuestionBean). */
    private static List<Object> byWeek(List<Map<String, Object>> questions) {
        Map<Integer, List<Object>> weeks = new LinkedHashMap<>();
        for (Map<String, Object> question : questions) {
            weeks.computeIfAbsent(Store.count(question, "weeks"), w -> new ArrayList<>()).add(question);
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Integer, List<Object>> week : weeks.entrySet()) {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("week", week.getKey());
            group.put("list", week.getValue());
            out.add(group);
        }
        return out;
    }

    /** The user's results (HotUserInfoBean): 10 points a right answer, rank among all users. */
    private Map<String, Object> quizInfo(String userId) {
        int right = count(userId, true);
        int wrong = count(userId, false);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("total", store.table("quizQuestions").all().size());
        info.put("right", right);
        info.put("rightNum", right);
        info.put("wrong", due(userId, false).size());
        info.put("wrongNum", wrong);
        info.put("miss", due(userId, null).size());
        info.put("core", right * 10);
        info.put("rank", rankOf(userId));
        return info;
    }

    /** Users with points, best first. */
    private List<Map<String, Object>> board() {
        List<Map<String, Object>> board = new ArrayList<>();
        for (Map<String, Object> user : store.table("users", "userId").all()) {
            String id = String.valueOf(user.get("userId"));
            int core = count(id, true) * 10;
            if (core > 0) {
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("userId", id);
                entry.put("username", user.get("nickName"));
                entry.put("imageUrl", user.get("imageUrl"));
                entry.put("core", core);
                board.add(entry);
            }
        }
        board.sort(Comparator.comparingInt((Map<String, Object> e) -> (Integer) e.get("core")).reversed());
        return board;
    }

    private String rankOf(String userId) {
        List<Map<String, Object>> board = board();
        for (int i = 0; i < board.size(); i++) {
            if (Store.same(board.get(i).get("userId"), userId)) {
                return String.valueOf(i + 1);
            }
        }
        return "未上榜";
    }

    /** The top 50 (RankListBean.list) and the user's own line (person). */
    private Map<String, Object> ranking(String userId) {
        List<Map<String, Object>> board = board();
        Map<String, Object> user = store.table("users", "userId").need(userId, "用户不存在");
        Map<String, Object> me = new LinkedHashMap<>();
        me.put("username", user.get("nickName"));
        me.put("imageUrl", user.get("imageUrl"));
        me.put("core", count(userId, true) * 10);
        me.put("rank", rankOf(userId));
        List<Object> person = new ArrayList<>();
        person.add(me);
        Map<String, Object> ranking = new LinkedHashMap<>();
        ranking.put("list", new ArrayList<>(board.subList(0, Math.min(50, board.size()))));
        ranking.put("person", person);
        return ranking;
    }
}

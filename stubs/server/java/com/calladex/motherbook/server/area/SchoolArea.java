package com.calladex.motherbook.server.area;

import com.calladex.motherbook.server.Area;
import com.calladex.motherbook.server.Env;
import com.calladex.motherbook.server.Refused;
import com.calladex.motherbook.server.Req;
import com.calladex.motherbook.server.Store;
import com.calladex.motherbook.server.StubServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The school: course videos with their class dates (schedules) users sign up for, and each course's
 * questionnaire with the users' answers and scores.
 */
public class SchoolArea implements Area {

    private Store store;
    private Store.Table courses;
    private Store.Table schedules;
    private Store.Table questions;
    private Store.Table answers;
    private Store.Table signUps;

    @Override
    public void register(StubServer server) {
        store = server.store;
        courses = store.table("courses");
        schedules = store.table("schedules", "videoScheduleId");
        questions = store.table("questionnaires", "questionnaireId");
        answers = store.table("questionnaireAnswers");
        signUps = store.table("scheduleSignUps");
        server.on("/api/Video/getVideo", this::courseList);
        server.on("/api/Video/getVideoSchedule", req -> Env.list(schedules.where("videoId", req.need("videoId"))));
        server.on("/api/Video/addVideoScheduleData", this::signUp);
        server.on("/api/Questionnaire/getQuestionnaire", req -> Env.list(questionsOf(req.need("videoId"))));
        server.on("/api/Questionnaire/addQuestionnaireResult", this::answer);
        server.on("/api/Questionnaire/getQuestionnaireResult", req -> Env.list(answers.filter(a ->
                Store.same(a.get("videoId"), req.need("videoId")) && Store.same(a.get("userId"), req.need("userId")))));
    }

    private List<Map<String, Object>> questionsOf(Object videoId) {
        List<Map<String, Object>> list = questions.where("videoId", videoId);
        list.sort(Comparator.comparingInt(q -> Store.count(q, "ascNum")));
        return list;
    }

    /** Courses with the user's state (answered, signed up) and their dates and counts; page from 1, num a page. */
    private Object courseList(Req req) {
        String userId = req.str("userId");
        List<Map<String, Object>> rows = courses.all();
        List<Object> page = new ArrayList<>();
        for (Map<String, Object> row : Env.page(rows, req.num("page", 1), req.num("num", 10), 1)) {
            Map<String, Object> course = Store.copy(row);
            Object id = row.get("id");
            List<Map<String, Object>> dates = schedules.where("videoId", id);
            String min = null;
            String max = null;
            for (Map<String, Object> date : dates) {
                min = min == null || Store.text(date, "startTime").compareTo(min) < 0 ? Store.text(date, "startTime") : min;
                max = max == null || Store.text(date, "endTime").compareTo(max) > 0 ? Store.text(date, "endTime") : max;
            }
            course.put("minStartTime", min);
            course.put("maxEndTime", max);
            course.put("scheduleNum", signUps.where("videoId", id).size());
            course.put("questionnaireNum", questions.where("videoId", id).size());
            course.put("isSignUp", signUps.filter(s -> Store.same(s.get("videoId"), id) && Store.same(s.get("userId"), userId)).isEmpty() ? 0 : 1);
            course.put("isAnswer", answers.filter(a -> Store.same(a.get("videoId"), id) && Store.same(a.get("userId"), userId)).isEmpty() ? 0 : 1);
            course.put("delFlag", 0);
            page.add(course);
        }
        return Env.list(page, rows.size());
    }

    private Object signUp(Req req) {
        String userId = req.need("userId");
        String videoId = req.need("videoId");
        Map<String, Object> date = schedules.need(req.need("videoScheduleId"), "档期不存在");
        if (!Store.same(date.get("videoId"), videoId)) {
            throw new Refused("10002", "档期不属于该课程");
        }
        if (!signUps.filter(s -> Store.same(s.get("videoId"), videoId) && Store.same(s.get("userId"), userId)).isEmpty()) {
            throw new Refused("10003", "已报名");
        }
        Map<String, Object> signUp = new LinkedHashMap<>();
        signUp.put("userId", userId);
        signUp.put("videoId", videoId);
        signUp.put("videoScheduleId", date.get("videoScheduleId"));
        signUp.put("startTime", date.get("startTime"));
        signUp.put("createTime", Store.now());
        signUps.insert(signUp);
        return Env.ok();
    }

    /**
     * The answers as sent: JSON objects joined by ";", one per question, each with the chosen letter
     * (result). The server marks them (isCorrect 0 when right) and keeps the user's latest answer.
     */
    private Object answer(Req req) {
        String data = req.need("data");
        for (JsonElement element : JsonParser.parseString("[" + data.replace("};{", "},{") + "]").getAsJsonArray()) {
            JsonObject sent = element.getAsJsonObject();
            Map<String, Object> question = questions.need(sent.get("questionnaireId").getAsString(), "题目不存在");
            String userId = sent.get("userId").getAsString();
            String result = sent.has("result") && !sent.get("result").isJsonNull() ? sent.get("result").getAsString() : "";
            for (Map<String, Object> old : answers.filter(a -> Store.same(a.get("userId"), userId)
                    && Store.same(a.get("questionnaireId"), question.get("questionnaireId")))) {
                answers.remove(old);
            }
            Map<String, Object> answer = Store.copy(question);
            answer.remove("id");
            answer.put("userId", userId);
            answer.put("result", result);
            answer.put("isCorrect", result.equalsIgnoreCase(Store.text(question, "answer")) ? 0 : 1);
            answer.put("createTime", Store.now());
            answers.insert(answer);
        }
        return Env.ok();
    }
}

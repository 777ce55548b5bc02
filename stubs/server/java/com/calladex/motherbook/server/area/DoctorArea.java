/*
 * Imitates the server's care endpoints by registering handlers that read and write Store tables.
 * It covers hospital lookups, with the nearest-first list using great-circle metres that fall to 0
 * when a coordinate does not parse, and doctor lookups. It also records a family-doctor sign
 * request, which stays pending with aggree "0" and is also written onto the user row. Service
 * agents are filtered by district and type, and a self-service file is overwritten with every
 * request field as sent.
 */
package com.calladex.motherbook.server.area;

import com.calladex.motherbook.server.Area;
import com.calladex.motherbook.server.Env;
import com.calladex.motherbook.server.Req;
import com.calladex.motherbook.server.Store;
import com.calladex.motherbook.server.StubServer;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Care services: hospitals (by district, nearest first), doctors and the user's signed family doctor,
 * the service institutions of a district, and the user's self-service pregnancy file.
 */
public class DoctorArea implements Area {

    private Store store;
    private Store.Table hospitals;
    private Store.Table doctors;
    private Store.Table signs;
    private Store.Table documents;

    @Override
    public void register(StubServer server) {
        store = server.store;
        hospitals = store.table("hospitals", "hospitalId");
        doctors = store.table("doctors", "doctorId");
        signs = store.table("doctorSigns");
        documents = store.table("documents");
        store.table("serviceAgents");
        server.on("/api/hospital/getHospital", this::nearHospitals);
        server.on("/api/doctor/getHospital", req -> Env.list(hospitals.filter(h ->
                (req.str("provinceId") == null || Store.same(h.get("provinceId"), req.str("provinceId")))
                        && (req.str("cityId") == null || Store.same(h.get("cityId"), req.str("cityId")))
                        && (req.str("areaId") == null || Store.same(h.get("areaId"), req.str("areaId"))))));
        server.on("/api/doctor/getDoctor", req -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> doctor : doctors.where("hospitalId", req.need("hospitalId"))) {
                out.add(doctor(doctor, null));
            }
            return Env.list(out);
        });
        server.on("/api/doctor/LoginForId", req -> Env.data(doctor(doctors.need(req.need("doctor_id"), "医生不存在"), null)));
        server.on("/api/doctor/addDoctorSign", this::sign);
        server.on("/api/doctor/getDoctorSign", req -> {
            Map<String, Object> sign = signs.first("userId", req.need("userId"));
            return Env.data(sign == null ? null : doctor(doctors.get(sign.get("doctorId")), sign));
        });
        server.on("/api/cityAndArea/getServiceAgent", req -> Env.list(store.table("serviceAgents").filter(a ->
                Store.same(a.get("areaId"), req.need("areaId")) && Store.same(a.get("agentType"), req.need("agentType")))));
        server.on("/api/Selfhelpfile/Getsingle", req -> Env.data(document(req.need("userid"), req.str("cityId"))));
        server.on("/api/Selfhelpfile/AddFile", this::saveDocument);
    }

    /** A doctor with the hospital and place names, and the sign's agreement state when given (DoctorBean). */
    private Map<String, Object> doctor(Map<String, Object> row, Map<String, Object> sign) {
        Map<String, Object> doctor = Store.copy(row);
        doctor.put("doctorId", String.valueOf(row.get("doctorId")));
        Map<String, Object> hospital = hospitals.get(row.get("hospitalId"));
        if (hospital != null) {
            doctor.put("hospitalName", hospital.get("hospitalName"));
            doctor.put("provinceName", name(hospital.get("provinceId")));
            doctor.put("cityName", name(hospital.get("cityId")));
            doctor.put("areaName", name(hospital.get("areaId")));
        }
        if (sign != null) {
            doctor.put("aggree", sign.get("aggree"));
        }
        return doctor;
    }

    private Object name(Object cityId) {
        Map<String, Object> place = store.table("cities").get(cityId);
        return place == null ? "" : place.get("name");
    }

    /** Hospitals of a district (all when none), with the distance in metres from lan/lat, nearest first. */
    private Object nearHospitals(Req req) {
        String area = req.str("areaId");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : hospitals.filter(h -> area == null || Store.same(h.get("areaId"), area))) {
            Map<String, Object> hospital = Store.copy(row);
            hospital.put("distance", distance(req.str("lat"), req.str("lan"), Store.text(row, "lat"), Store.text(row, "lan")));
            out.add(hospital);
        }
        out.sort(Comparator.comparingInt(h -> (Integer) h.get("distance")));
        return Env.list(out);
    }

    /** Metres between two points, 0 when a point is unknown. */
    private static int distance(String lat1, String lan1, String lat2, String lan2) {
        try {
            double a = Math.toRadians(Double.parseDouble(lat1));
            double b = Math.toRadians(Double.parseDouble(lat2));
            double dLan = Math.toRadians(Double.parseDouble(lan2) - Double.parseDouble(lan1));
            double c = Math.sin(a) * Math.sin(b) + Math.cos(a) * Math.cos(b) * Math.cos(dLan);
            return (int) Math.round(6371000 * Math.acos(Math.max(-1, Math.min(1, c))));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Asks the doctor to be the user's family doctor; the request waits for the doctor (aggree "0"). */
    private Object sign(Req req) {
        String userId = req.need("userId");
        Map<String, Object> doctor = doctors.need(req.need("doctorId"), "医生不存在");
        Map<String, Object> sign = signs.first("userId", userId);
        if (sign == null) {
            sign = new LinkedHashMap<>();
            sign.put("userId", userId);
            signs.insert(sign);
        }
        sign.put("doctorId", doctor.get("doctorId"));
        sign.put("aggree", "0");
        sign.put("createtime", Store.now());
        store.table("users", "userId").need(userId, "用户不存在").put("doctorId", String.valueOf(doctor.get("doctorId")));
        return Env.ok();
    }

    /** The user's file kept for the city (one per user and city), or null. */
    private Map<String, Object> document(String userId, String cityId) {
        List<Map<String, Object>> found = documents.filter(d -> Store.same(d.get("userid"), userId)
                && (cityId == null || Store.same(d.get("cityId"), cityId)));
        return found.isEmpty() ? null : found.get(0);
    }

    /** Stores the user's file for the city, every field as sent. */
    private Object saveDocument(Req req) {
        Map<String, Object> document = document(req.need("userid"), req.str("cityId"));
        if (document == null) {
            document = documents.insert(new LinkedHashMap<>());
        }
        document.putAll(req.params);
        return Env.ok();
    }
}

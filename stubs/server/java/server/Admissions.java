/* Part of the stand-in for the HMO back end (see HmoServer.java), for running and testing the app on this machine. */
package server;

import com.dalveza.coordinator.model.ForDischargeIPReturn;
import com.dalveza.coordinator.model.GetErReturnV2;
import com.dalveza.coordinator.model.GetInPatientReturn;
import com.dalveza.coordinator.model.IPLogsReturn;
import com.dalveza.coordinator.model.IPRecordReturn;
import com.dalveza.coordinator.model.IpRequestSummary;
import com.dalveza.coordinator.model.RoomCategory;
import com.dalveza.coordinator.model.SendErRequestV2;
import com.dalveza.coordinator.model.SendInPatientRequestV2;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import server.HmoServer.Answer;
import server.HmoServer.Call;
import static server.HmoServer.GSON;
import static server.HmoServer.list;
import static server.HmoServer.map;
import static server.HmoServer.str;

/** Emergency-room requests and in-patient admissions: records, updates, history, discharge, summary. */
class Admissions {
    private final Desk desk;
    private final Map<String, Map<String, Object>> ers = new LinkedHashMap<>();
    private final Map<Integer, Map<String, Object>> ips = new LinkedHashMap<>();
    private int erSeq = 0, ipSeq = 7000, transactionSeq = 90000;

    Admissions(Desk desk) {
        this.desk = desk;
    }

    /** The answer to an ER or in-patient call, or null when the call is not one of them. */
    Answer answer(Call c) {
        switch (c.method + " " + c.path) {
            case "POST er/request": return er(c.body(SendErRequestV2.class));
            case "POST ip/admission": return admission(admit(c.body(SendInPatientRequestV2.class)));
            case "POST ip/admission/update": return admission(update(c.body(SendInPatientRequestV2.class)));
            case "GET ip/record": return record(c.qInt("requestId", -1), c.q("transactionId"), c.q("auditDate"));
            case "GET ip/logs": return logs(c.qInt("requestId", -1), c.qInt("page", 0));
            case "POST ip/discharge": return discharge(c.q("requestId"));
            case "GET ip/room-categories": return Answer.json(RoomCategory.class, map("categories", list(desk.settings, "roomCategories")));
            case "GET ip/summary": return summary(c.q("maceRequestId"), c.q("transactionId"));
            default: return null;
        }
    }

    /** What a member search reports about the member's open in-patient admission and ER visit. */
    Map<String, Object> memberState(String memberCode) {
        Map<String, Object> ip = ips.values().stream().filter(r -> str(r, "memberCode").equals(memberCode)
                && str(r, "status").equals("ADMITTED")).findFirst().orElse(null);
        Map<String, Object> er = ers.values().stream().filter(r -> str(r, "memberCode").equals(memberCode)
                && desk.now() - (Long) r.get("submittedAt") < Desk.DAY).reduce((a, b) -> b).orElse(null);
        return map("admittedIp", ip != null, "inpatientRequestCode", ip == null ? "" : str(ip, "requestCode"),
                "hasLastRequestId", ip == null ? "" : str(ip, "requestId"), "hasLastTransactionId", ip == null ? "" : str(ip, "transactionId"),
                "admittedEr", er != null, "erRequestCode", er == null ? "" : str(er, "requestCode"));
    }

    Map<String, Object> byRequestCode(String code) {
        Map<String, Object> er = ers.get(code);
        return er != null ? er : ips.values().stream().filter(r -> str(r, "requestCode").equals(code)).findFirst().orElse(null);
    }

    void attached(Map<String, Object> owner, Map<String, Object> file, boolean attachmentOnly) {
        ((List<Map<String, Object>>) owner.get("attachments")).add(file);
        if (owner.containsKey("snapshots") && attachmentOnly) {
            snapshot(owner);
        }
    }

    /*-------------------- emergency room --------------------*/

    private Answer er(Object in) {
        Map<String, Object> m = desk.members.get(str(in, "memberCode").toUpperCase(Locale.ROOT));
        Map<String, Object> h = desk.hospitals.get(str(in, "hospitalCode"));
        String problem = m == null ? "The member is not on record." : h == null ? "The hospital is not on record." : desk.benefitProblem(m, h, "Er");
        if (problem == null && (list(in, "doctorCodes").isEmpty() || list(in, "diagCodes").isEmpty())) {
            problem = "At least one physician and one diagnosis are needed.";
        }
        if (problem != null) {
            return Answer.json(GetErReturnV2.class, map("responseCode", "210", "responseDesc", problem));
        }
        long now = desk.now();
        String code = "ER-" + Desk.day(now).replace("-", "") + "-" + String.format(Locale.ROOT, "%04d", ++erSeq);
        List<Map<String, Object>> doctors = new ArrayList<>(), diags = new ArrayList<>(), procs = new ArrayList<>();
        for (Object code_ : list(in, "doctorCodes")) {
            Map<String, Object> d = desk.doctor(String.valueOf(code_));
            doctors.add(d == null ? map("doctorCode", String.valueOf(code_), "fullName", "")
                    : map("doctorCode", str(d, "doctorCode"), "docFname", str(d, "docFname"), "docMname", str(d, "docMname"),
                    "docLname", str(d, "docLname"), "fullName", Desk.doctorName(d), "specDesc", str(d, "specDesc")));
        }
        for (Object dj : list(in, "diagCodes")) {
            Map<String, Object> d = desk.diagnosis(str(dj, "id"));
            diags.add(d == null ? map("diagDesc", str(dj, "description"), "icd10Desc", "")
                    : map("diagDesc", str(d, "diagDesc"), "icd10Desc", str(d, "icd10Desc")));
        }
        for (Object pj : list(in, "procCodes")) {
            Map<String, Object> t = desk.test(str(pj, "procCode"));
            double amount = str(pj, "procAmount").isEmpty() && t != null ? Desk.amount(t.get("amount")) : Desk.amount(str(pj, "procAmount"));
            procs.add(t == null ? map("procedureName", str(pj, "description"), "clinicProcedureAmount", Desk.money2(amount))
                    : map("procedureId", str(t, "procedureId"), "procedureCode", str(t, "procCode"), "procedureName", str(t, "procName"),
                    "clinicProcedureAmount", Desk.money2(amount)));
        }
        String admitted = Desk.readTime(str(in, "dateTimeSubmitted"));
        String estimate = str(in, "estimatedAmount").isEmpty() ? null : Desk.money2(str(in, "estimatedAmount"));
        Map<String, Object> record = map("requestCode", code, "memberCode", str(m, "memberCode"), "hospitalCode", str(h, "hospitalCode"),
                "submittedAt", now, "attachments", new ArrayList<Map<String, Object>>(),
                "responseEr", map("requestCode", code, "reasonOfER", str(in, "reasonChiefComplaint"), "estimatedAmount", estimate,
                        "dateAdmitted", admitted.isEmpty() ? Desk.stamp(now) : admitted, "coordContact", str(in, "coorContact"),
                        "coordEmail", str(in, "coorEmail"), "memberContact", str(in, "memberContact"), "remarks", str(in, "remarks")));
        ers.put(code, record);
        return Answer.json(GetErReturnV2.class, map("responseCode", "200", "responseDesc", "ER request " + code + " sent.",
                "responseEr", record.get("responseEr"), "memberDetails", memberDetails(m),
                "hospitalDetails", map("hospitalCode", str(h, "hospitalCode"), "hospitalName", str(h, "hospitalName"), "streetAddress", Desk.address(h)),
                "doctorList", doctors, "diagList", diags, "procList", procs));
    }

    private Map<String, Object> memberDetails(Map<String, Object> m) {
        Map<String, Object> details = desk.memberInfo(m);
        details.putAll(map("MEM_FNAME", str(m, "firstName"), "MEM_LNAME", str(m, "lastName")));
        return details;
    }

    /*-------------------- in-patient --------------------*/

    Map<String, Object> admit(Object in) {
        Map<String, Object> m = desk.members.get(str(in, "memberCode").toUpperCase(Locale.ROOT));
        Map<String, Object> h = desk.hospitals.get(str(in, "hospitalCode"));
        String problem = m == null ? "The member is not on record." : h == null ? "The hospital is not on record." : desk.benefitProblem(m, h, "Inpatient");
        if (problem == null && (Boolean) memberState(str(m, "memberCode")).get("admittedIp")) {
            problem = "The member is already admitted (" + memberState(str(m, "memberCode")).get("inpatientRequestCode") + ").";
        }
        if (problem != null) {
            return map("error", problem);
        }
        int id = ++ipSeq;
        String now = Desk.stamp(desk.now()), admitted = Desk.readTime(str(in, "dateTimeAdmitted"));
        Map<String, Object> record = map("requestId", id, "requestCode", "IP-" + now.substring(0, 10).replace("-", "") + "-" + id,
                "transactionId", ++transactionSeq, "memberCode", str(m, "memberCode"), "hospitalCode", str(h, "hospitalCode"),
                "status", "ADMITTED", "reasonForAdmission", str(in, "reasonForAdmission"), "admissionType", str(in, "admissionType"),
                "dateAdmitted", admitted.isEmpty() ? now : admitted, "dateTimeSubmitted", now, "dateTimeDischarged", null,
                "snapshots", new TreeMap<String, Object>());
        for (String part : new String[]{"doctors", "diagnoses", "procedures", "rooms", "contacts", "remarks", "notes", "attachments"}) {
            record.put(part, new ArrayList<Map<String, Object>>());
        }
        apply(record, in);
        ips.put(id, record);
        snapshot(record);
        return record;
    }

    Map<String, Object> update(Object in) {
        Map<String, Object> record = ips.get((int) Desk.amount(str(in, "maceRequestId")));
        if (record == null || !str(record, "status").equals("ADMITTED")) {
            return map("error", record == null ? "No admission " + str(in, "maceRequestId") + "." : "The member is already " + str(record, "status") + ".");
        }
        if (!str(in, "reasonForAdmission").isEmpty()) {
            record.put("reasonForAdmission", str(in, "reasonForAdmission"));
        }
        if (!str(in, "admissionType").isEmpty()) {
            record.put("admissionType", str(in, "admissionType"));
        }
        apply(record, in);
        snapshot(record);
        return record;
    }

    /** Adds what the request brings: physicians, diagnoses, procedures, a room transfer, contacts and remarks. */
    private void apply(Map<String, Object> record, Object in) {
        String added = Desk.stamp(desk.now());
        List<Map<String, Object>> doctors = part(record, "doctors"), diags = part(record, "diagnoses"), procs = part(record, "procedures");
        for (Object code : list(in, "doctorCodes")) {
            Map<String, Object> d = desk.doctor(String.valueOf(code));
            String docHospId = d == null ? "0" : list(d, "hospitals").stream().filter(a -> str(a, "hospitalCode").equals(str(record, "hospitalCode")))
                    .map(a -> str(a, "docHospId")).findFirst().orElse("0");
            Map<String, Object> row = d == null ? map("doctorCode", "", "doctorId", "0", "doctorName", String.valueOf(code), "doctorSpec", null)
                    : map("doctorCode", str(d, "doctorCode"), "doctorId", docHospId, "doctorName", Desk.doctorName(d), "doctorSpec", str(d, "specDesc"));
            addNew(doctors, row, "doctorName", added);
        }
        for (Object dj : list(in, "diagCodes")) {
            Map<String, Object> d = desk.diagnosis(str(dj, "id"));
            addNew(diags, d == null ? map("diagCode", str(dj, "description"), "diagDesc", str(dj, "description"))
                    : map("diagCode", str(d, "diagnosisId"), "diagDesc", str(d, "diagDesc")), "diagCode", added);
        }
        for (Object pj : list(in, "procCodes")) {
            Map<String, Object> t = desk.test(str(pj, "procCode"));
            String amount = Desk.money2(str(pj, "procAmount").isEmpty() && t != null ? t.get("amount") : str(pj, "procAmount"));
            addNew(procs, t == null ? map("procedureId", "", "procedureCode", null, "procedureName", str(pj, "description"), "procedureAmount", amount)
                    : map("procedureId", str(t, "procedureId"), "procedureCode", str(t, "procCode"), "procedureName", str(t, "procName"),
                    "procedureAmount", amount), "procedureName", added);
        }
        List<Map<String, Object>> rooms = part(record, "rooms");
        if (!(str(in, "roomNo") + str(in, "roomRate") + str(in, "category")).isEmpty()) {
            String from = Desk.readTime(str(in, "dateFrom"));
            from = !from.isEmpty() ? from : rooms.isEmpty() ? str(record, "dateAdmitted") : added;
            if (!rooms.isEmpty()) {
                rooms.get(rooms.size() - 1).put("dateTo", from);
            }
            rooms.add(map("roomNo", str(in, "roomNo"), "roomRate", Desk.money2(str(in, "roomRate")), "roomCategory", str(in, "category"),
                    "roomType", str(in, "roomType"), "dateFrom", from, "dateTo", null, "dateTimeAdded", added));
        }
        List<Map<String, Object>> contacts = part(record, "contacts");
        if (!(str(in, "coorContact") + str(in, "coorEmail") + str(in, "memberContact")).isEmpty()) {
            Map<String, Object> last = contacts.isEmpty() ? map() : contacts.get(contacts.size() - 1);
            contacts.add(map("coorContact", or(str(in, "coorContact"), str(last, "coorContact")), "coorEmail", or(str(in, "coorEmail"), str(last, "coorEmail")),
                    "memberContact", or(str(in, "memberContact"), str(last, "memberContact")), "dateTimeAdded", added));
        }
        if (!str(in, "remarks").isEmpty()) {
            part(record, "remarks").add(map("remarks", str(in, "remarks"), "dateTimeAdded", added));
            desk.note(record, str(in, "remarks"), str(in, "appUsername"), 8);
        }
    }

    private static void addNew(List<Map<String, Object>> rows, Map<String, Object> row, String key, String added) {
        if (rows.stream().noneMatch(r -> str(r, key).equalsIgnoreCase(str(row, key)))) {
            row.put("dateTimeAdded", added);
            rows.add(row);
        }
    }

    private void snapshot(Map<String, Object> record) {
        ((Map<String, Object>) record.get("snapshots")).put(Desk.stamp(desk.now()),
                GSON.fromJson(GSON.toJson(details(record)), new TypeToken<Map<String, Object>>() { }.getType()));
    }

    private Answer admission(Map<String, Object> record) {
        if (record.containsKey("error")) {
            return Answer.json(GetInPatientReturn.class, map("responseCode", "210", "responseDesc", record.get("error")));
        }
        return Answer.json(GetInPatientReturn.class, map("responseCode", "200", "responseDesc", "Admission " + record.get("requestCode") + " saved.",
                "requestId", str(record, "requestId"), "requestCode", str(record, "requestCode"), "transactionId", str(record, "transactionId")));
    }

    /** The admission as IpRecordDetails reads it: current room, contacts and lists. */
    private Map<String, Object> details(Map<String, Object> record) {
        Map<String, Object> room = last(part(record, "rooms")), contact = last(part(record, "contacts")), remark = last(part(record, "remarks"));
        return map("hospitalName", str(desk.hospitals.get(str(record, "hospitalCode")), "hospitalName"),
                "reasonForAdmission", record.get("reasonForAdmission"), "admissionType", record.get("admissionType"),
                "dateAdmitted", record.get("dateAdmitted"), "roomNo", room.get("roomNo"), "roomPrice", room.get("roomRate"),
                "roomCategory", room.get("roomCategory"), "dateFrom", room.get("dateFrom"), "coorNumber", contact.get("coorContact"),
                "coorEmail", contact.get("coorEmail"), "memberContact", contact.get("memberContact"), "remarks", remark.get("remarks"),
                "physicianList", strip(part(record, "doctors")), "diagnosisList", strip(part(record, "diagnoses")),
                "procedureList", strip(part(record, "procedures")), "maceRequestNotes", record.get("notes"),
                "attachmentsList", part(record, "attachments").stream().map(f -> map("originalFileName", f.get("originalFileName"),
                        "content", desk.base + "attachments/" + f.get("id"))).collect(Collectors.toList()));
    }

    private Answer record(int requestId, String transactionId, String auditDate) {
        Map<String, Object> record = ips.get(requestId);
        Object details = null;
        if (record != null && str(record, "transactionId").equals(transactionId)) {
            if (auditDate.trim().isEmpty()) {
                details = details(record);
            } else {
                TreeMap<String, Object> snapshots = (TreeMap<String, Object>) record.get("snapshots");
                String at = snapshots.containsKey(auditDate) ? auditDate : snapshots.floorKey(Desk.readTime(auditDate).isEmpty() ? "" : Desk.readTime(auditDate));
                details = at == null ? null : snapshots.get(at);
            }
        }
        return Answer.json(IPRecordReturn.class, map("responseCode", details == null ? "210" : "200",
                "responseDesc", details == null ? "No record for request " + requestId + " at " + auditDate : "OK", "requestDetails", details));
    }

    private Answer logs(int requestId, int page) {
        Map<String, Object> record = ips.get(requestId);
        List<String> dates = record == null ? new ArrayList<>() : new ArrayList<>(((TreeMap<String, Object>) record.get("snapshots")).descendingKeySet());
        List<String> shown = dates.subList(Math.min(dates.size(), page * 10), Math.min(dates.size(), page * 10 + 10));
        return Answer.json(IPLogsReturn.class, map("DateList", shown, "responseCode", record == null ? "210" : "200",
                "responseDesc", dates.size() + " update(s)"));
    }

    private Answer discharge(String requestId) {
        Map<String, Object> record = ips.get((int) Desk.amount(requestId));
        if (record == null || !str(record, "status").equals("ADMITTED")) {
            return Answer.json(ForDischargeIPReturn.class, map("responseCode", record == null ? "210" : "220",
                    "responseDesc", record == null ? "No admission " + requestId + "." : "The member is already " + str(record, "status") + "."));
        }
        String now = Desk.stamp(desk.now());
        record.putAll(map("status", "FOR DISCHARGE", "dateTimeDischarged", now));
        if (!part(record, "rooms").isEmpty()) {
            last(part(record, "rooms")).put("dateTo", now);
        }
        desk.note(record, "Request for discharge sent.", "Coordinator", 8);
        snapshot(record);
        return Answer.json(ForDischargeIPReturn.class, map("responseCode", "200", "responseDesc", "Request for discharge of " + record.get("requestCode") + " sent."));
    }

    private Answer summary(String requestId, String transactionId) {
        Map<String, Object> record = ips.get((int) Desk.amount(requestId));
        if (record == null || !str(record, "transactionId").equals(transactionId)) {
            return Answer.status(404, "No admission " + requestId + " / " + transactionId + ".");
        }
        Map<String, Object> h = desk.hospitals.get(str(record, "hospitalCode"));
        return Answer.json(IpRequestSummary.class, map("hospitalName", str(h, "hospitalName"), "hospitalAddress", Desk.address(h),
                "dateTimeSubmitted", record.get("dateTimeSubmitted"), "reasonForAdmission", record.get("reasonForAdmission"),
                "admissionType", record.get("admissionType"), "dateAdmitted", record.get("dateAdmitted"),
                "dateTimeDischarged", record.get("dateTimeDischarged"),
                "contactList", part(record, "contacts"),
                "docList", part(record, "doctors").stream().map(d -> map("doctorName", d.get("doctorName"), "doctorSpec", d.get("doctorSpec"),
                        "dateTimeAdded", d.get("dateTimeAdded"))).collect(Collectors.toList()),
                "diagnoses", part(record, "diagnoses").stream().map(d -> map("admittingDiagnosis", d.get("diagDesc"),
                        "dateTimeAdded", d.get("dateTimeAdded"))).collect(Collectors.toList()),
                "procList", part(record, "procedures").stream().map(p -> map("procDesc", p.get("procedureName"), "procAmount", p.get("procedureAmount"),
                        "dateTimeAdded", p.get("dateTimeAdded"))).collect(Collectors.toList()),
                "roomList", part(record, "rooms").stream().map(r -> map("roomNo", r.get("roomNo"), "roomRate", r.get("roomRate"),
                        "roomCategory", r.get("roomCategory"), "dateFrom", r.get("dateFrom"), "dateTo", r.get("dateTo"),
                        "lengthOfStay", String.valueOf(nights(str(r, "dateFrom"), r.get("dateTo") == null ? Desk.stamp(desk.now()) : str(r, "dateTo"))),
                        "dateTimeAdded", r.get("dateTimeAdded"))).collect(Collectors.toList()),
                "remarksLists", part(record, "remarks"),
                "attachments", part(record, "attachments").stream().map(f -> map("originalFileName", f.get("originalFileName"),
                        "addedOn", f.get("addedOn"))).collect(Collectors.toList())));
    }

    private static long nights(String from, String to) {
        try {
            return Math.max(0, java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(from.substring(0, 10)),
                    java.time.LocalDate.parse(to.substring(0, 10))));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static List<Map<String, Object>> part(Map<String, Object> record, String name) {
        return (List<Map<String, Object>>) record.get(name);
    }

    private static Map<String, Object> last(List<Map<String, Object>> rows) {
        return rows.isEmpty() ? map() : rows.get(rows.size() - 1);
    }

    private static List<Map<String, Object>> strip(List<Map<String, Object>> rows) {
        return rows.stream().map(r -> {
            Map<String, Object> copy = new LinkedHashMap<>(r);
            copy.remove("dateTimeAdded");
            return copy;
        }).collect(Collectors.toList());
    }

    private static String or(String value, String otherwise) {
        return value.isEmpty() ? otherwise : value;
    }
}

/* Part of the stand-in for the HMO back end (see HmoServer.java), for running and testing the app on this machine. */
package server;

import com.dalveza.coordinator.model.AnnouncementDataJson;
import com.dalveza.coordinator.model.AttachmentInPatientResponse;
import com.dalveza.coordinator.model.BasicTestOrOtherTestReturn;
import com.dalveza.coordinator.model.CancelRequestMember;
import com.dalveza.coordinator.model.Confirm;
import com.dalveza.coordinator.model.ConfirmV2;
import com.dalveza.coordinator.model.CoordinatorStatusListReturn;
import com.dalveza.coordinator.model.CreateNewNoteReturn;
import com.dalveza.coordinator.model.LOABasicOrOtherTestOrProcParams;
import com.dalveza.coordinator.model.LOAConsultParams;
import com.dalveza.coordinator.model.LOAReturn;
import com.dalveza.coordinator.model.LoaListReturn;
import com.dalveza.coordinator.model.LoaRequestReturn;
import com.dalveza.coordinator.model.LogIn;
import com.dalveza.coordinator.model.MaceGuidelineReturn;
import com.dalveza.coordinator.model.PaginatedDiagnosisListReturn;
import com.dalveza.coordinator.model.PaginatedHospitalListReturn;
import com.dalveza.coordinator.model.PaginatedPhysicianListReturn;
import com.dalveza.coordinator.model.PaginatedTestAndProcedureListReturn;
import com.dalveza.coordinator.model.QrVerificationReturn;
import com.dalveza.coordinator.model.SignInDetails;
import com.dalveza.coordinator.model.SkipVerification;
import com.dalveza.coordinator.model.UpdatedInfo;
import com.dalveza.coordinator.model.VerifyAccount;
import com.dalveza.coordinator.model.VerifyMember;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import server.HmoServer.Answer;
import server.HmoServer.Call;
import static server.HmoServer.GSON;
import static server.HmoServer.get;
import static server.HmoServer.list;
import static server.HmoServer.map;
import static server.HmoServer.str;

/** The back end's state (seed data plus everything requests stored) and the answer to each call. */
class Desk {
    static final long DAY = 24L * 60 * 60 * 1000;
    final Map<String, Object> settings;
    final List<Map<String, Object>> coordinators, doctors, diagnoses, tests, announcements, manuals;
    final Map<String, Map<String, Object>> hospitals = new LinkedHashMap<>(), members = new LinkedHashMap<>();
    final Map<Integer, Map<String, Object>> loas = new LinkedHashMap<>();
    final Map<String, byte[]> photos = new HashMap<>();
    final List<Map<String, Object>> files = new ArrayList<>();
    final Admissions admissions = new Admissions(this);
    int requestSeq = 1000, approvalSeq = 0, noteSeq = 0;
    long shift, settingsRead;
    String base = "http://127.0.0.1/";

    Desk(String dataDir) {
        File dir = new File(dataDir);
        settings = read(dir, "settings.json", new TypeToken<Map<String, Object>>() { });
        TypeToken<List<Map<String, Object>>> rows = new TypeToken<List<Map<String, Object>>>() { };
        coordinators = read(dir, "coordinators.json", rows);
        doctors = read(dir, "doctors.json", rows);
        diagnoses = read(dir, "diagnoses.json", rows);
        tests = read(dir, "tests.json", rows);
        announcements = read(dir, "announcements.json", rows);
        manuals = read(dir, "manuals.json", rows);
        for (Map<String, Object> h : read(dir, "hospitals.json", rows)) {
            hospitals.put(str(h, "hospitalCode"), h);
        }
        for (Map<String, Object> m : read(dir, "members.json", rows)) {
            members.put(str(m, "memberCode"), m);
        }
        replay(read(dir, "history.json", rows));
    }

    private static <T> T read(File dir, String name, TypeToken<T> type) {
        try (Reader in = Files.newBufferedReader(new File(dir, name).toPath())) {
            return GSON.fromJson(in, type.getType());
        } catch (IOException e) {
            throw new IllegalStateException("seed data " + new File(dir, name).getAbsolutePath(), e);
        }
    }

    /** Runs the recorded requests of the seed history through the same code as live requests. */
    private void replay(List<Map<String, Object>> history) {
        Map<String, Object> last = null;
        for (Map<String, Object> entry : history) {
            shift = -Long.parseLong(str(entry, "daysAgo")) * DAY;
            Map<String, Object> body = new LinkedHashMap<>((Map<String, Object>) get(entry, "body"));
            String call = str(entry, "call");
            if (call.startsWith("getIp")) {
                if (Boolean.TRUE.equals(get(entry, "sameRequestAsPrevious")) && last != null) {
                    body.put("maceRequestId", str(last, "requestId"));
                }
                last = call.contains("First") ? admissions.admit(body) : admissions.update(body);
            } else {
                Map<String, Object> loa = call.equals("requestLOAConsult") ? consult(body, false) : testsOrProcedure(body, call);
                if (!str(entry, "hmoNote").isEmpty() && loa.containsKey("requestId")) {
                    note(loa, str(entry, "hmoNote"), "HMO", 1);
                    loa.put("awaitingInfo", true);
                }
                if (Boolean.TRUE.equals(get(entry, "availed")) && loa.containsKey("requestId")) {
                    loa.put("status", "AVAILED");
                }
            }
        }
        shift = 0;
    }

    Answer answer(Call c) {
        base = c.base;
        switch (c.method + " " + c.path) {
            case "GET announcements": return announcements();
            case "POST coordinator/login": return logIn(c.body(LogIn.class));
            case "POST coordinator/contact": return updateContact(c.q("username"), c.q("contactNo"));
            case "GET manuals": return manuals(c.q("appName"));
            case "GET manuals/file": return manualFile(c.q("fileName"));
            case "GET member/search": return search(c);
            case "POST member/lock": return lock(c.q("memberCode"));
            case "POST member/verification": return verify(c.body(VerifyAccount.class), "VERIFIED");
            case "POST member/verification/skip": return verify(c.body(SkipVerification.class), "SKIPPED");
            case "GET member/qr": return Answer.json(QrVerificationReturn.class, qr(c.q("memberCode")));
            case "POST member/photo": return upload(c);
            case "GET requests/status": return statusList(c.q("memberCode"), c.q("hospitalCode"));
            case "GET loa/single": return single(c, LoaListReturn.class);
            case "GET loa/request": return single(c, LoaRequestReturn.class);
            case "GET loa/list": return loaList(c);
            case "GET loa/form": return form(c);
            case "POST loa/cancel": return cancel(c.body(CancelRequestMember.class));
            case "POST loa/notes": return newNote(c);
            case "POST loa/consult/duplicate": return Answer.json(Confirm.class, duplicate(c.body(LOAConsultParams.class), true));
            case "POST loa/consult": return loaAnswer(LOAReturn.class, consult(c.body(LOAConsultParams.class), false));
            case "POST loa/maternity": return loaAnswer(LOAReturn.class, consult(c.body(LOAConsultParams.class), true));
            case "POST loa/test/duplicate": return Answer.json(Confirm.class, duplicate(c.body(LOABasicOrOtherTestOrProcParams.class), false));
            case "POST loa/test": return loaAnswer(BasicTestOrOtherTestReturn.class, testsOrProcedure(c.body(LOABasicOrOtherTestOrProcParams.class), "test"));
            case "POST loa/procedure": return loaAnswer(BasicTestOrOtherTestReturn.class, testsOrProcedure(c.body(LOABasicOrOtherTestOrProcParams.class), "procedure"));
            case "GET hospitals": return hospitalList(c);
            case "GET doctors": return doctorList(c);
            case "GET diagnoses": return diagnosisList(c);
            case "GET tests": return testList(c);
            case "POST attachments": return attach(c);
            default:
                if (c.method.equals("GET") && c.path.startsWith("member/photo/")) {
                    return photo(c.path.substring("member/photo/".length()));
                }
                if (c.method.equals("GET") && c.path.matches("attachments/\\d+")) {
                    int id = Integer.parseInt(c.path.substring("attachments/".length()));
                    return id <= files.size() ? Answer.file("image/jpeg", (byte[]) files.get(id - 1).get("bytes")) : Answer.status(404, "No such file");
                }
                Answer ip = admissions.answer(c);
                return ip != null ? ip : Answer.status(404, "No such call: " + c.method + " /" + c.path);
        }
    }

    /*-------------------- coordinators --------------------*/

    private Answer announcements() {
        List<Map<String, Object>> active = new ArrayList<>();
        for (Map<String, Object> a : announcements) {
            long ago = Long.parseLong(str(a, "postedDaysAgo"));
            if (ago <= Long.parseLong(str(a, "activeDays"))) {
                active.add(map("messageType", str(a, "messageType"), "messageHeader", str(a, "messageHeader"),
                        "messageContent", str(a, "messageContent"), "datePosted", day(now() - ago * DAY), "isClicked", "false"));
            }
        }
        active.sort((x, y) -> str(y, "datePosted").compareTo(str(x, "datePosted")));
        return Answer.json(AnnouncementDataJson.class, map("responseCode", "200", "announcements", active));
    }

    private Answer logIn(Object in) {
        Map<String, Object> co = coordinator(str(in, "username"));
        if (co == null) {
            return Answer.json(SignInDetails.class, map("responseCode", "210", "responseDesc", "User " + str(in, "username") + " does not exist."));
        }
        if (!str(co, "password").equals(str(in, "password"))) {
            return Answer.json(SignInDetails.class, map("responseCode", "250", "responseDesc", "Invalid user name or password."));
        }
        if (!str(co, "deviceId").equals(str(in, "deviceID"))) {
            return Answer.json(SignInDetails.class, map("responseCode", "270", "responseDesc", "Device is not assigned to AppUser"));
        }
        String version = str(in, "versionNo");
        String code = older(version, setting("minimumVersion")) ? "290" : older(version, setting("latestVersion")) ? "280" : "200";
        Map<String, Object> h = hospitals.get(str(co, "hospitalCode"));
        return Answer.json(SignInDetails.class, map("responseCode", code,
                "responseDesc", code.equals("200") ? "Welcome, " + str(co, "firstName") + "." : updateText(version, code),
                "hospital", map("hospitalCode", str(h, "hospitalCode"), "hospitalName", str(h, "hospitalName"),
                        "streetAddress", str(h, "streetAddress"), "city", str(h, "city"), "province", str(h, "province"),
                        "region", str(h, "region"), "accredited", str(h, "accredited")),
                "user", map("CNTCT_FNAME", str(co, "firstName"), "CNTCT_MNAME", str(co, "middleName"), "CNTCT_LNAME", str(co, "lastName"),
                        "CNTCT_EMAIL", str(co, "email"), "CNTCT_PHONENO", str(co, "contactNo"))));
    }

    private Answer updateContact(String username, String contactNo) {
        Map<String, Object> co = coordinator(username);
        if (co == null) {
            return Answer.json(UpdatedInfo.class, map("responseCode", "210", "responseDesc", "User " + username + " does not exist."));
        }
        if (!contactNo.matches("\\+?[0-9][0-9 ()-]{6,14}")) {
            return Answer.json(UpdatedInfo.class, map("responseCode", "220", "responseDesc", "\"" + contactNo + "\" is not a valid contact number."));
        }
        co.put("contactNo", contactNo);
        return Answer.json(UpdatedInfo.class, map("responseCode", "200", "responseDesc", "Contact number changed to " + contactNo + "."));
    }

    private Answer manuals(String appName) {
        List<Map<String, Object>> found = manuals.stream().filter(m -> str(m, "appName").equalsIgnoreCase(appName))
                .map(m -> map("fileName", str(m, "fileName"), "fileVersion", str(m, "fileVersion"))).collect(Collectors.toList());
        return Answer.json(MaceGuidelineReturn.class, map("responseCode", found.isEmpty() ? 210 : 200,
                "responseDesc", found.size() + " manual(s) for " + appName, "maceGuidelines", found));
    }

    private Answer manualFile(String fileName) {
        for (Map<String, Object> m : manuals) {
            if (str(m, "fileName").equals(fileName)) {
                return Answer.file("application/pdf", Forms.manual(m));
            }
        }
        return Answer.status(404, "No manual named " + fileName);
    }

    /*-------------------- members --------------------*/

    private Answer search(Call c) {
        String version = c.q("versionNo");
        String update = older(version, setting("minimumVersion")) ? "290" : older(version, setting("latestVersion")) ? "280" : "200";
        Map<String, Object> out = map("updateCode", update, "updateDesc", updateText(version, update), "isLocked", "false");
        Map<String, Object> m = members.get(c.q("memberCode").toUpperCase(Locale.ROOT));
        if (update.equals("290")) {
            out.putAll(map("responseCode", "290", "responseDesc", out.get("updateDesc")));
        } else if (m == null) {
            out.putAll(map("responseCode", "220", "responseDesc", "Member code " + c.q("memberCode") + " is not on record."));
        } else if (Boolean.TRUE.equals(m.get("locked"))) {
            out.putAll(map("isLocked", "true", "responseCode", "240", "responseDesc", "The member's account is locked."));
        } else if ("qrcode".equalsIgnoreCase(c.q("searchType")) && !Boolean.TRUE.equals(m.get("qrRegistered"))) {
            out.putAll(map("responseCode", "220", "responseDesc", "The member has no registered QR code."));
        } else if (!"qrcode".equalsIgnoreCase(c.q("searchType")) && !str(m, "birthDate").replace("-", "").equals(c.q("birthDate"))) {
            long failed = Long.parseLong(str(m, "failedAttempts").isEmpty() ? "0" : str(m, "failedAttempts")) + 1;
            m.put("failedAttempts", failed);
            out.putAll(map("responseCode", "210", "responseDesc", "The birth date does not match the member's record (failed attempt " + failed + ")."));
        } else {
            m.put("failedAttempts", 0L);
            String state = str(m, "verification");
            out.putAll(map("responseCode", state.equals("SKIPPED") ? "230" : "200",
                    "responseDesc", state.equals("VERIFIED") ? "Member is valid" : state.equals("SKIPPED")
                            ? "Member has to verify the account" : "Member is not verified",
                    "memberInfo", memberInfo(m),
                    "serviceType", list(m, "excludedHospitals").contains(c.q("hospitalCode")) ? new ArrayList<>() : list(m, "services"),
                    "hasMaternity", str(m, "hasMaternity"),
                    "dependents", list(m, "dependents").stream().map(d -> members.get(String.valueOf(d))).filter(d -> d != null)
                            .map(d -> map("code", str(d, "memberCode"), "firstname", str(d, "firstName"), "lastname", str(d, "lastName")))
                            .collect(Collectors.toList()),
                    "verifiedMember", map("APP_USERNAME", str(m, "verifiedBy"), "IS_SKIPPED", state.equals("SKIPPED") ? 1 : 0)));
            out.putAll(admissions.memberState(str(m, "memberCode")));
        }
        return Answer.json(VerifyMember.class, out);
    }

    private Answer lock(String memberCode) {
        Map<String, Object> m = members.get(memberCode.toUpperCase(Locale.ROOT));
        if (m == null) {
            return Answer.status(404, "Member code " + memberCode + " is not on record.");
        }
        m.put("locked", true);
        return Answer.json(null, map("responseCode", "200", "responseDesc", "Member " + str(m, "memberCode") + " is locked.", "memberCode", str(m, "memberCode")));
    }

    private Answer verify(Object in, String state) {
        Map<String, Object> m = members.get(str(in, "MEM_CODE").toUpperCase(Locale.ROOT));
        if (m == null) {
            return Answer.status(404, "Member code " + str(in, "MEM_CODE") + " is not on record.");
        }
        if (state.equals("VERIFIED") && (str(in, "ID_TYPE").isEmpty() || str(in, "ID_NUMBER").isEmpty())) {
            return Answer.status(400, "An ID type and number are needed to verify a member.");
        }
        if (state.equals("SKIPPED") && str(m, "verification").equals("SKIPPED")) {
            return Answer.status(409, "The member has already skipped the verification once.");
        }
        m.putAll(map("verification", state, "verifiedBy", str(in, "APP_USERNAME"), "idType", str(in, "ID_TYPE"), "idNumber", str(in, "ID_NUMBER")));
        return Answer.json(null, map("responseCode", "200", "responseDesc", "Member " + str(m, "memberCode") + " is " + state.toLowerCase(Locale.ROOT) + "."));
    }

    /** 201: no QR registration, 202: registered with a photo on file, 203: registered without one, 204: unknown. */
    private Map<String, Object> qr(String code) {
        Map<String, Object> m = members.get(code.trim().toUpperCase(Locale.ROOT));
        int result = m == null ? 204 : !Boolean.TRUE.equals(m.get("qrRegistered")) ? 201 : hasPhoto(m) ? 202 : 203;
        return map("verificationCode", result);
    }

    private boolean hasPhoto(Map<String, Object> m) {
        return photos.containsKey(str(m, "memberCode")) || Boolean.TRUE.equals(m.get("photoOnFile"));
    }

    private Answer upload(Call c) {
        Map<String, Map<String, Object>> parts = c.parts();
        Map<String, Object> m = members.get(c.text(parts, "memberCode").toUpperCase(Locale.ROOT));
        if (m == null || !parts.containsKey("file") || ((byte[]) parts.get("file").get("bytes")).length == 0) {
            return Answer.status(m == null ? 404 : 400, m == null ? "Member code is not on record." : "No photo was sent.");
        }
        photos.put(str(m, "memberCode"), (byte[]) parts.get("file").get("bytes"));
        return Answer.json(null, map("responseCode", "200", "responseDesc", "Photo of " + str(m, "memberCode") + " saved."));
    }

    private Answer photo(String code) {
        Map<String, Object> m = members.get(code.toUpperCase(Locale.ROOT));
        if (m == null || !hasPhoto(m)) {
            return Answer.status(404, "No photo on file.");
        }
        byte[] uploaded = photos.get(str(m, "memberCode"));
        if (uploaded != null) {
            return Answer.file(uploaded.length > 3 && uploaded[1] == 'P' && uploaded[2] == 'N' ? "image/png" : "image/jpeg", uploaded);
        }
        return Answer.file("image/png", Forms.portrait(str(m, "firstName").charAt(0) + "" + str(m, "lastName").charAt(0)));
    }

    Map<String, Object> memberInfo(Map<String, Object> m) {
        Map<String, Object> info = map("PRIN_CODE", str(m, "memberCode"),
                "MEM_NAME", (str(m, "lastName") + ", " + str(m, "firstName") + " " + str(m, "middleName")).toUpperCase(Locale.ROOT),
                "ACCOUNT_NAME", str(m, "accountName"),
                "AGE", String.valueOf(age(str(m, "birthDate"))), "BDAY", str(m, "birthDate"), "CIVIL_STATUS", str(m, "civilStatus"),
                "DD_Reg_Limits", get(m, "limits"), "EFF_DATE", str(m, "effectiveDate"), "VAL_DATE", str(m, "validityDate"),
                "MEM_SEX", str(m, "sex"), "MEM_TYPE", str(m, "memberType"), "Mem_OStat_Code", str(m, "status"), "Plan_Desc", str(m, "planDesc"));
        List<?> remarks = list(m, "remarks");
        for (int i = 0; i < 7; i++) {
            info.put(i == 0 ? "ID_REM" : "ID_REM" + (i + 1), i < remarks.size() ? String.valueOf(remarks.get(i)) : "");
        }
        return info;
    }

    /*-------------------- paginated lists --------------------*/

    private Answer hospitalList(Call c) {
        Map<String, Object> m = members.get(c.q("memberCode").toUpperCase(Locale.ROOT));
        String search = c.q("search").toLowerCase(Locale.ROOT);
        List<Map<String, Object>> found = hospitals.values().stream()
                .filter(h -> Boolean.TRUE.equals(h.get("accredited")))
                .filter(h -> !Boolean.parseBoolean(c.q("isDalveZaHosp")) || Boolean.TRUE.equals(h.get("dalvezaOwned")))
                .filter(h -> !Boolean.parseBoolean(c.q("withRefDesk")) || Boolean.TRUE.equals(h.get("withRefDesk")))
                .filter(h -> (str(h, "hospitalName") + " " + str(h, "hospitalCode") + " " + str(h, "city")).toLowerCase(Locale.ROOT).contains(search))
                .sorted((a, b) -> str(a, "hospitalName").compareToIgnoreCase(str(b, "hospitalName")))
                .collect(Collectors.toList());
        List<Map<String, Object>> rows = page(found, c).stream().map(h -> map("hospitalCode", str(h, "hospitalCode"),
                "hospitalName", str(h, "hospitalName"), "streetAddress", address(h),
                "excludedForMember", String.valueOf(m != null && list(m, "excludedHospitals").contains(str(h, "hospitalCode")))))
                .collect(Collectors.toList());
        return Answer.json(PaginatedHospitalListReturn.class, map("hospitalCount", String.valueOf(found.size()),
                "responseDesc", found.size() + " hospital(s)", "hospitalList", rows));
    }

    private Answer doctorList(Call c) {
        String hospital = c.q("hospitalCode"), search = c.q("search").toLowerCase(Locale.ROOT);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> d : doctors) {
            for (Object aff : list(d, "hospitals")) {
                if ((hospital.isEmpty() && !rows.isEmpty() && str(rows.get(rows.size() - 1), "doctorCode").equals(str(d, "doctorCode")))
                        || (!hospital.isEmpty() && !str(aff, "hospitalCode").equals(hospital))
                        || (Boolean.parseBoolean(c.q("accreditedOnly")) && !Boolean.TRUE.equals(d.get("accredited")))
                        || (Boolean.parseBoolean(c.q("isMaternity")) && !str(d, "specDesc").contains("OBSTETRICS"))
                        || !(str(d, "docFname") + " " + str(d, "docMname") + " " + str(d, "docLname") + " " + str(d, "specDesc"))
                        .toLowerCase(Locale.ROOT).contains(search)) {
                    continue;
                }
                rows.add(map("doctorCode", str(d, "doctorCode"), "docFname", str(d, "docFname"), "docMname", str(d, "docMname"),
                        "docLname", str(d, "docLname"), "specDesc", str(d, "specDesc"), "docHospId", str(aff, "docHospId"),
                        "docHospRemarks", str(aff, "remarks"), "selected", false, "fromLastRequest", false));
            }
        }
        rows.sort((a, b) -> (str(a, "docLname") + str(a, "docFname")).compareToIgnoreCase(str(b, "docLname") + str(b, "docFname")));
        return Answer.json(PaginatedPhysicianListReturn.class, map("getDoctorsToHospital", page(rows, c)));
    }

    private Answer diagnosisList(Call c) {
        String search = c.q("search").toLowerCase(Locale.ROOT);
        List<Map<String, Object>> rows = diagnoses.stream()
                .filter(d -> (str(d, "diagnosisId") + " " + str(d, "diagDesc") + " " + str(d, "icd10Desc")).toLowerCase(Locale.ROOT).contains(search))
                .sorted((a, b) -> str(a, "diagDesc").compareTo(str(b, "diagDesc")))
                .map(this::diagnosisRow).collect(Collectors.toList());
        Map<String, Object> none = tests.stream().filter(t -> Boolean.TRUE.equals(t.get("noProcedure"))).findFirst().orElse(null);
        return Answer.json(PaginatedDiagnosisListReturn.class, map("diagnosisList", page(rows, c),
                "defaultProcedure", Boolean.parseBoolean(c.q("isOtherDiag")) && none != null ? testRow(none) : null));
    }

    private Answer testList(Call c) {
        String search = c.q("search").toLowerCase(Locale.ROOT), subType = c.q("subType");
        List<Map<String, Object>> rows = tests.stream()
                .filter(t -> !Boolean.TRUE.equals(t.get("noProcedure")))
                .filter(t -> subType.isEmpty() || str(t, "serviceType").equals(subType))
                .filter(t -> (str(t, "procCode") + " " + str(t, "procName") + " " + str(t, "costCenter")).toLowerCase(Locale.ROOT).contains(search))
                .sorted((a, b) -> str(a, "procName").compareTo(str(b, "procName")))
                .map(this::testRow).collect(Collectors.toList());
        return Answer.json(PaginatedTestAndProcedureListReturn.class, map("testProceduresList", page(rows, c)));
    }

    Map<String, Object> diagnosisRow(Map<String, Object> d) {
        return map("diagnosisId", str(d, "diagnosisId"), "diagCode", str(d, "diagnosisId"), "diagDesc", str(d, "diagDesc"),
                "icd10Desc", str(d, "icd10Desc"), "selected", false, "isDisabled", false, "fromLastRequest", false);
    }

    Map<String, Object> testRow(Map<String, Object> t) {
        return map("procedureId", str(t, "procedureId"), "procCode", str(t, "procCode"), "procName", str(t, "procName"),
                "procDesc", str(t, "procName"), "amount", str(t, "amount"), "costCenter", str(t, "costCenter"),
                "serviceType", str(t, "serviceType"), "selected", false, "isDisabled", false, "fromLastRequest", false);
    }

    private static <T> List<T> page(List<T> all, Call c) {
        int size = Math.max(1, c.qInt("size", 10)), from = Math.max(0, c.qInt("page", 0)) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /*-------------------- LOAs --------------------*/

    /** A consultation or maternity consultation; the map holds "error" when it cannot be made. */
    Map<String, Object> consult(Object in, boolean maternity) {
        Map<String, Object> m = members.get(str(in, "memberCode").toUpperCase(Locale.ROOT));
        Map<String, Object> doc = doctor(str(in, "doctorCode"));
        Map<String, Object> h = hospitals.get(str(in, "hospitalCode"));
        if (m == null || doc == null || h == null) {
            return map("error", m == null ? "The member is not on record." : doc == null ? "Choose an accredited physician." : "The hospital is not on record.");
        }
        Map<String, Object> loa = newLoa(maternity ? "MATERNITY CONSULTATION" : "CONSULTATION", 1, maternity ? 2 : 1, in, m, h, h);
        loa.putAll(map("doctorCode", str(doc, "doctorCode"), "reasonForConsult", str(in, "primaryComplaint"),
                "requestBy", str(in, "requestBy").isEmpty() ? str(in, "username") : str(in, "requestBy")));
        double fee = amount(get(doc, "consultFee"));
        boolean affiliated = list(doc, "hospitals").stream().anyMatch(a -> str(a, "hospitalCode").equals(str(h, "hospitalCode")));
        String reason = benefitProblem(m, h, "Consultation");
        if (reason == null && maternity && !Boolean.TRUE.equals(m.get("hasMaternity"))) {
            reason = "The member's plan has no maternity benefit.";
        } else if (reason == null && maternity && !str(doc, "specDesc").contains("OBSTETRICS")) {
            reason = "A maternity consultation needs an obstetrician-gynecologist.";
        }
        String status = reason != null ? "DISAPPROVED" : !affiliated || !Boolean.TRUE.equals(doc.get("accredited")) ? "PENDING" : "APPROVED";
        if (status.equals("PENDING")) {
            reason = "The physician is not accredited at " + str(h, "hospitalName") + "; the request is under evaluation.";
        }
        loa.put("items", new ArrayList<>());
        loa.put("groups", new LinkedHashMap<>());
        settle(loa, status, fee, status.equals("APPROVED") ? fee : 0, reason,
                status.equals("APPROVED") ? approvalNo(maternity ? "M" : "C") : null);
        return loa;
    }

    /** A basic test, other test or clinic procedure request; "call" says which AppInterface call sent it. */
    Map<String, Object> testsOrProcedure(Object in, String call) {
        int subType = call.toLowerCase(Locale.ROOT).contains("procedure") ? 5 : "4".equals(str(in, "serviceSubType")) ? 4 : 3;
        String type = subType == 5 ? "PROCEDURE" : subType == 3 ? "BASIC TEST" : "OTHER TEST";
        Map<String, Object> m = members.get(str(in, "memberCode").toUpperCase(Locale.ROOT));
        Map<String, Object> h = hospitals.get(str(in, "hospitalCode"));
        Map<String, Object> requesting = hospitals.getOrDefault(str(in, "requestingHospCode"), h);
        Map<String, Object> doc = doctor(str(in, "doctorCode"));
        List<Map<String, Object>> items = new ArrayList<>();
        String primary = str(in, "primaryDiagnosisCode");
        for (Object dp : list(in, "diagnosisProcedures")) {
            Map<String, Object> t = test(str(dp, "procedureCode"));
            Map<String, Object> d = diagnosis(str(dp, "diagnosisCode"));
            if (t == null) {
                return map("error", "Test or procedure " + str(dp, "procedureCode") + " is not on record.");
            }
            primary = primary.isEmpty() ? str(dp, "diagnosisCode") : primary;
            items.add(map("procedureId", str(t, "procedureId"), "procDesc", str(t, "procName"), "costCenter", str(t, "costCenter"),
                    "amount", str(dp, "amount").isEmpty() ? amount(t.get("amount")) : amount(str(dp, "amount")),
                    "diagnosisId", d == null ? "" : str(d, "diagnosisId"), "diagDesc", d == null ? "NO DIAGNOSIS" : str(d, "diagDesc"),
                    "noProcedure", Boolean.TRUE.equals(t.get("noProcedure"))));
        }
        if (m == null || h == null || doc == null || items.isEmpty()) {
            return map("error", m == null ? "The member is not on record." : h == null ? "The hospital is not on record."
                    : doc == null ? "Choose a requesting physician." : "Choose at least one test or procedure.");
        }
        for (Map<String, Object> item : items) {
            item.put("diagType", item.get("diagnosisId").equals(primary) ? 1 : 2);
        }
        Map<String, Object> loa = newLoa(type, subType == 5 ? 3 : 2, subType, in, m, h, requesting);
        loa.putAll(map("doctorCode", str(doc, "doctorCode"), "remarks", str(in, "remarks"), "referenceNo", str(in, "referenceNo"),
                "primaryDiagnosis", primary, "items", items, "requestBy", str(in, "requestBy")));
        String problem = benefitProblem(m, h, subType == 5 ? "Outpatient" : "OtherTest");
        double limit = amount(setting("autoApprovalLimit")), total = 0, approved = 0;
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> item : items) {
            groups.computeIfAbsent(item.get("costCenter") + "|" + item.get("diagnosisId"), k -> map("sum", 0.0))
                    .merge("sum", item.get("amount"), (a, b) -> (Double) a + (Double) b);
            total += (Double) item.get("amount");
        }
        boolean pending = false, anyApproved = false;
        for (Map<String, Object> g : groups.values()) {
            double sum = (Double) g.get("sum");
            String status = problem != null ? "DISAPPROVED" : sum > limit ? "PENDING" : "APPROVED";
            g.putAll(map("status", status, "approvalNo", status.equals("APPROVED") ? approvalNo(subType == 5 ? "P" : "T") : null,
                    "reason", problem != null ? problem : sum > limit ? "The amount of " + money(sum)
                            + " is above the auto-approval limit of " + money(limit) + "; the request is under evaluation." : null));
            pending |= status.equals("PENDING");
            anyApproved |= status.equals("APPROVED");
            approved += status.equals("APPROVED") ? sum : 0;
        }
        loa.put("groups", groups);
        String status = pending ? "PENDING" : anyApproved ? "APPROVED" : "DISAPPROVED";
        settle(loa, status, total, approved, problem != null ? problem : pending ? "Some items are under evaluation." : null,
                groups.values().stream().map(g -> (String) g.get("approvalNo")).filter(a -> a != null).findFirst().orElse(null));
        return loa;
    }

    private Map<String, Object> newLoa(String type, int serviceType, int subType, Object in, Map<String, Object> m,
                                       Map<String, Object> h, Map<String, Object> requesting) {
        int id = ++requestSeq;
        long now = now();
        long days = Long.parseLong(setting(serviceType == 1 ? "consultValidityDays" : "testValidityDays"));
        Map<String, Object> loa = map("requestId", id, "requestCode", "OP-" + stamp(now).substring(0, 10).replace("-", "") + "-" + id,
                "requestType", type, "serviceTypeId", serviceType, "serviceSubTypeId", subType, "requestDatetime", stamp(now),
                "validFrom", stamp(now), "validTo", stamp(now + days * DAY), "memberCode", str(m, "memberCode"),
                "hospitalCode", str(h, "hospitalCode"), "requestingHospCode", str(requesting, "hospitalCode"),
                "coorContact", str(in, "coorContact"), "coorEmail", str(in, "coorEmail"), "requestOrigin", "Coordinator",
                "awaitingInfo", false, "notes", new ArrayList<Map<String, Object>>());
        loas.put(id, loa);
        if (!str(in, "duplicateTag").isEmpty()) {
            note(loa, "Sent although a similar request exists: " + str(in, "duplicateTag"), str(in, "requestBy"), 8);
        }
        return loa;
    }

    private void settle(Map<String, Object> loa, String status, double total, double approved, String reason, String approvalNo) {
        loa.putAll(map("status", status, "totalAmount", total, "approvedTotalAmount", approved > 0 ? approved : null, "approvalNo", approvalNo));
        if (reason != null) {
            note(loa, reason, "HMO", 1);
        }
    }

    String benefitProblem(Map<String, Object> m, Map<String, Object> h, String service) {
        if (!str(m, "status").equals("ACTIVE")) {
            return "The member's account is " + str(m, "status") + ".";
        }
        if (!list(m, "services").contains(service)) {
            return "The member's plan does not cover " + service + ".";
        }
        if (list(m, "excludedHospitals").contains(str(h, "hospitalCode"))) {
            return "The member is not covered at " + str(h, "hospitalName") + ".";
        }
        return null;
    }

    private String approvalNo(String prefix) {
        return prefix + stamp(now()).substring(2, 10).replace("-", "") + String.format(Locale.ROOT, "%05d", ++approvalSeq);
    }

    Map<String, Object> note(Map<String, Object> owner, String text, String by, int infoType) {
        Map<String, Object> note = map("id", ++noteSeq, "remarks", text, "addedBy", by, "addedOn", stamp(now()), "infoType", infoType,
                "infoTypeDesc", infoType == 8 || infoType == 12 ? "COORDINATOR" : "HMO", "requestId", owner.get("requestId"),
                "requestCode", owner.get("requestCode"));
        ((List<Map<String, Object>>) owner.get("notes")).add(0, note);
        return note;
    }

    private Answer loaAnswer(Class<?> model, Map<String, Object> loa) {
        boolean made = !loa.containsKey("error");
        return Answer.json(model, map("responseCode", made ? "200" : "210", "responseDesc", made ? "Request " + loa.get("requestCode")
                + " is " + loa.get("status") + "." : loa.get("error"), "loaList", made ? List.of(view(loa)) : new ArrayList<>()));
    }

    private Map<String, Object> duplicate(Object in, boolean consult) {
        String type = consult ? ("2".equals(str(in, "consultSubtype")) ? "MATERNITY CONSULTATION" : "CONSULTATION")
                : "5".equals(str(in, "serviceSubType")) || "3".equals(str(in, "serviceType")) ? "PROCEDURE"
                : "4".equals(str(in, "serviceSubType")) ? "OTHER TEST" : "BASIC TEST";
        List<String> wanted = list(in, "diagnosisProcedures").stream().map(dp -> str(dp, "procedureCode")).collect(Collectors.toList());
        for (Map<String, Object> loa : loas.values()) {
            if (!str(loa, "memberCode").equalsIgnoreCase(str(in, "memberCode")) || !str(loa, "requestType").equals(type)
                    || !(str(loa, "status").equals("PENDING") || str(loa, "status").equals("APPROVED"))
                    || !str(loa, "requestDatetime").startsWith(stamp(now()).substring(0, 10))) {
                continue;
            }
            List<String> same = ((List<Map<String, Object>>) loa.get("items")).stream().map(i -> str(i, "procedureId"))
                    .filter(wanted::contains).map(p -> str(test(p), "procName")).collect(Collectors.toList());
            if (consult || !same.isEmpty()) {
                return map("responseCode", "210", "responseDesc", "The member already has a " + type + " request today ("
                        + str(loa, "requestCode") + ", " + str(loa, "status") + (consult ? ", with " + doctorName(doctor(str(loa, "doctorCode")))
                        : ", for " + String.join(", ", same)) + ").");
            }
        }
        return map("responseCode", "200", "responseDesc", "No similar request today.");
    }

    private Answer single(Call c, Class<?> model) {
        Map<String, Object> loa = loas.get(c.qInt("requestId", -1));
        boolean found = loa != null && str(loa, "memberCode").equalsIgnoreCase(c.q("memberCode")) && atHospital(loa, c.q("hospitalCode"));
        Map<String, Object> out = map("responseCode", found ? 200 : 210, "responseDesc", found ? "OK" : "No such request at this hospital.");
        if (model == LoaRequestReturn.class) {
            out.put("maceRequestReturn", found ? view(loa) : null);
        } else {
            out.put("loaList", found ? List.of(view(loa)) : new ArrayList<>());
        }
        return Answer.json(model, out);
    }

    private Answer loaList(Call c) {
        boolean availed = c.query.containsKey("forApproval") && !Boolean.parseBoolean(c.q("forApproval"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> loa : loas.values()) {
            if (str(loa, "memberCode").equalsIgnoreCase(c.q("memberCode")) && atHospital(loa, c.q("hospitalCode"))
                    && str(loa, "status").equals("AVAILED") == availed) {
                found.add(0, view(loa));
            }
        }
        return Answer.json(LoaListReturn.class, map("responseCode", 200, "responseDesc", found.size() + " request(s)", "loaList", found));
    }

    private Answer statusList(String memberCode, String hospitalCode) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> loa : loas.values()) {
            Map<String, Object> m = members.get(str(loa, "memberCode"));
            if (atHospital(loa, hospitalCode) && str(loa, "memberCode").toUpperCase(Locale.ROOT).contains(memberCode.trim().toUpperCase(Locale.ROOT))) {
                rows.add(0, map("maceRequestId", loa.get("requestId"), "memberCode", str(loa, "memberCode"),
                        "memberName", str(m, "firstName") + " " + str(m, "lastName"), "requestDatetime", str(loa, "requestDatetime"),
                        "status", str(loa, "status"), "isAwaitingInfo", loa.get("awaitingInfo"), "maceRequestNotes", loa.get("notes"),
                        "withRemarksUpdate", false, "serviceTypeId", loa.get("serviceTypeId"), "serviceSubTypeId", loa.get("serviceSubTypeId"),
                        "diagDesc", diagnosisText(loa), "requestOrigin", str(loa, "requestOrigin")));
            }
        }
        long pending = rows.stream().filter(r -> "PENDING".equals(r.get("status"))).count();
        return Answer.json(CoordinatorStatusListReturn.class, map("responseCode", 200, "pendingCount", pending, "requestCount", rows.size(),
                "requestList", rows));
    }

    private Answer cancel(Object in) {
        Map<String, Object> loa = loas.get((int) amount(str(in, "maceRequestId")));
        if (loa == null) {
            return Answer.json(ConfirmV2.class, map("responseCode", 220, "responseDesc", "No such request."));
        }
        if (!(str(loa, "status").equals("PENDING") || str(loa, "status").equals("APPROVED"))) {
            return Answer.json(ConfirmV2.class, map("responseCode", 210, "responseDesc", "A " + str(loa, "status") + " request cannot be cancelled."));
        }
        loa.put("status", "CANCELLED");
        loa.put("awaitingInfo", false);
        ((Map<String, Map<String, Object>>) loa.get("groups")).values().forEach(g -> g.put("status", "CANCELLED"));
        note(loa, "Cancelled by " + str(in, "generatedBy") + ".", str(in, "generatedBy"), 8);
        return Answer.json(ConfirmV2.class, map("responseCode", 200, "responseDesc", "Request " + str(loa, "requestCode") + " is cancelled."));
    }

    private Answer newNote(Call c) {
        Map<String, Object> loa = loas.get(c.qInt("requestId", -1));
        if (loa == null || !str(loa, "requestCode").equals(c.q("requestCode")) || c.q("note").isEmpty()) {
            return Answer.json(CreateNewNoteReturn.class, map("responseCode", 210, "responseDesc", loa == null ? "No such request." : "The note is empty."));
        }
        Map<String, Object> note = note(loa, c.q("note"), c.q("username"), c.qInt("noteType", 12));
        loa.put("awaitingInfo", false);
        return Answer.json(CreateNewNoteReturn.class, map("responseCode", 200, "responseDesc", "Note added.", "maceRequestNotes", note));
    }

    private Answer form(Call c) {
        Map<String, Object> loa = loas.get(c.qInt("requestId", -1));
        if (loa == null) {
            return Answer.status(404, "No such request.");
        }
        if (!c.q("approvalNo").isEmpty() && !c.q("approvalNo").equals(str(loa, "approvalNo"))) {
            return Answer.status(404, "The approval number does not belong to this request.");
        }
        if (List.of("CANCELLED", "DISAPPROVED").contains(str(loa, "status"))) {
            return Answer.status(409, "No form for a " + str(loa, "status") + " request.");
        }
        return Answer.file("application/pdf", Forms.loa(view(loa), c.qInt("formType", 1), c.q("username"), stamp(now())));
    }

    boolean atHospital(Map<String, Object> loa, String hospitalCode) {
        return str(loa, "hospitalCode").equals(hospitalCode) || str(loa, "requestingHospCode").equals(hospitalCode);
    }

    /** The LOA as the app's LoaList reads it. */
    Map<String, Object> view(Map<String, Object> loa) {
        Map<String, Object> m = members.get(str(loa, "memberCode")), h = hospitals.get(str(loa, "hospitalCode"));
        Map<String, Object> doc = doctor(str(loa, "doctorCode"));
        List<Map<String, Object>> items = (List<Map<String, Object>>) loa.get("items");
        Map<String, Map<String, Object>> groups = (Map<String, Map<String, Object>>) loa.get("groups");
        Map<String, Object> view = map("requestId", loa.get("requestId"), "requestCode", loa.get("requestCode"),
                "approvalNo", loa.get("approvalNo"), "requestType", loa.get("requestType"), "serviceTypeId", loa.get("serviceTypeId"),
                "status", loa.get("status"), "requestDatetime", loa.get("requestDatetime"), "validFrom", loa.get("validFrom"),
                "validTo", loa.get("validTo"), "hospitalCode", str(h, "hospitalCode"), "hospitalName", str(h, "hospitalName"),
                "hospitalAddress", address(h), "hospContact", loa.get("coorContact"), "hospEmail", loa.get("coorEmail"),
                "memCode", str(m, "memberCode"), "memFname", str(m, "firstName"), "memLname", str(m, "lastName"),
                "memAge", String.valueOf(age(str(m, "birthDate"))), "memGender", "0".equals(str(m, "sex")) ? "FEMALE" : "MALE",
                "memCompany", str(m, "accountName"), "memberInfo", memberInfo(m), "doctorName", doctorName(doc),
                "doctorSpec", str(doc, "specDesc"), "reasonForConsult", loa.get("reasonForConsult"),
                "diagnosis", str(diagnosis(str(loa, "primaryDiagnosis")), "diagDesc"), "primaryDiag", diagnosisText(loa),
                "requestTypeDetail01", items.stream().map(i -> str(i, "costCenter")).distinct().collect(Collectors.joining(", ")),
                "requestTypeDetail03", items.stream().map(i -> str(i, "procDesc")).collect(Collectors.joining(", ")),
                "totalAmount", money2(loa.get("totalAmount")), "approvedTotalAmount", loa.get("approvedTotalAmount") == null ? null
                        : money2(loa.get("approvedTotalAmount")), "awaitingInfo", loa.get("awaitingInfo"),
                "claimsStatus", str(loa, "status").equals("AVAILED") ? "FOR BILLING" : null, "maceRequestNotes", loa.get("notes"),
                "mappedTest", items.stream().map(i -> mapped(i, groups.get(i.get("costCenter") + "|" + i.get("diagnosisId")))).collect(Collectors.toList()));
        Map<String, List<Map<String, Object>>> byCostCenter = new LinkedHashMap<>();
        for (Map<String, Object> item : items) {
            byCostCenter.computeIfAbsent(str(item, "costCenter"), k -> new ArrayList<>()).add(item);
        }
        List<Map<String, Object>> costCenters = new ArrayList<>();
        byCostCenter.forEach((costCenter, inCenter) -> {
            Map<String, List<Map<String, Object>>> byDiag = new LinkedHashMap<>();
            inCenter.forEach(i -> byDiag.computeIfAbsent(str(i, "diagnosisId"), k -> new ArrayList<>()).add(i));
            List<Map<String, Object>> diagRows = new ArrayList<>();
            List<Map<String, Object>> reasons = new ArrayList<>();
            byDiag.forEach((diag, inDiag) -> {
                Map<String, Object> g = groups.get(costCenter + "|" + diag);
                diagRows.add(map("approvalNo", g.get("approvalNo"), "status", g.get("status"), "costCenter", costCenter,
                        "diagDesc", str(inDiag.get(0), "diagDesc"), "diagType", inDiag.get(0).get("diagType"),
                        "subTotal", money2(g.get("sum")), "mappedTests", inDiag.stream().map(i -> mapped(i, g)).collect(Collectors.toList())));
                if (g.get("reason") != null) {
                    reasons.add(map("resultReasonMessage", g.get("reason")));
                }
            });
            costCenters.add(map("costCenter", costCenter, "subTotal", money2(inCenter.stream().mapToDouble(i -> (Double) i.get("amount")).sum()),
                    "approvalRemarks", diagRows.stream().anyMatch(r -> "APPROVED".equals(r.get("status"))) ? "Approved for availment." : null,
                    "disapprovalRemarks", reasons.isEmpty() ? null : str(reasons.get(0), "resultReasonMessage"),
                    "maceRequestApprovalList", reasons, "groupedByDiag", diagRows));
        });
        view.put("groupedByCostCenters", costCenters);
        return view;
    }

    private Map<String, Object> mapped(Map<String, Object> item, Map<String, Object> group) {
        return map("procDesc", item.get("procDesc"), "amount", money2(item.get("amount")), "noProcedure", item.get("noProcedure"),
                "notes", group == null ? null : group.get("reason"));
    }

    private String diagnosisText(Map<String, Object> loa) {
        List<Map<String, Object>> items = (List<Map<String, Object>>) loa.get("items");
        return items.isEmpty() ? str(loa, "reasonForConsult")
                : items.stream().map(i -> str(i, "diagDesc")).distinct().collect(Collectors.joining(", "));
    }

    /*-------------------- attachments (ER and in-patient requests) --------------------*/

    private Answer attach(Call c) {
        Map<String, Map<String, Object>> parts = c.parts();
        Map<String, Object> owner = admissions.byRequestCode(c.q("requestCode"));
        if (owner == null || !parts.containsKey("file")) {
            return Answer.status(owner == null ? 404 : 400, owner == null ? "No request " + c.q("requestCode") : "No file was sent.");
        }
        Map<String, Object> file = map("id", files.size() + 1, "originalFileName", parts.get("file").get("filename"),
                "bytes", parts.get("file").get("bytes"), "addedOn", stamp(now()), "type", c.q("type"));
        files.add(file);
        admissions.attached(owner, file, Boolean.parseBoolean(c.q("attachmentOnly")));
        return Answer.json(AttachmentInPatientResponse.class, map("responseCode", "200",
                "responseDesc", "File " + file.get("originalFileName") + " attached to " + c.q("requestCode") + "."));
    }

    /*-------------------- helpers --------------------*/

    /** settings.json is read again when it changes, so the HMO can raise the app versions while the app runs. */
    String setting(String key) {
        File file = new File(HmoServer.dataDir(), "settings.json");
        if (file.lastModified() != settingsRead) {
            settingsRead = file.lastModified();
            settings.putAll(read(file.getParentFile(), "settings.json", new TypeToken<Map<String, Object>>() { }));
        }
        return System.getProperty("dalveza.server." + key, str(settings, key));
    }

    long now() {
        return System.currentTimeMillis() + shift;
    }

    static String stamp(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(time));
    }

    static String day(long time) {
        return stamp(time).substring(0, 10);
    }

    /** A date or date-time the app sent, in the server's form (yyyy-MM-dd HH:mm:ss); blank when unreadable. */
    static String readTime(String text) {
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd HH:mm",
                "yyyy-MM-dd hh:mm a", "yyyy-MM-dd", "MM/dd/yyyy hh:mm a", "MM/dd/yyyy HH:mm", "MM/dd/yyyy", "MMM dd, yyyy hh:mm a", "MMM dd, yyyy"}) {
            SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ENGLISH);
            f.setLenient(false);
            ParsePosition at = new ParsePosition(0);
            Date d = f.parse(text.trim(), at);
            if (d != null && at.getIndex() == text.trim().length()) {
                return stamp(d.getTime());
            }
        }
        return "";
    }

    int age(String birthDate) {
        if (birthDate.length() < 10) {
            return 0;
        }
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now());
        int years = today.get(Calendar.YEAR) - Integer.parseInt(birthDate.substring(0, 4));
        String monthDay = birthDate.substring(5, 10);
        return new SimpleDateFormat("MM-dd", Locale.ROOT).format(today.getTime()).compareTo(monthDay) < 0 ? years - 1 : years;
    }

    static double amount(Object value) {
        try {
            return value == null ? 0 : Double.parseDouble(String.valueOf(value).replace(",", "").replace("\u20b1", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double value) {
        return String.format(Locale.ROOT, "\u20b1%,.2f", value);
    }

    static String money2(Object value) {
        return String.format(Locale.ROOT, "%.2f", amount(value));
    }

    /** True when dotted version a is below b (2.9.0 < 2.10.0). */
    static boolean older(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? (int) amount(x[i]) : 0, q = i < y.length ? (int) amount(y[i]) : 0;
            if (p != q) {
                return p < q;
            }
        }
        return false;
    }

    private String updateText(String version, String code) {
        return code.equals("290") ? "Version " + version + " is no longer supported. Please update the app to " + setting("latestVersion") + "."
                : code.equals("280") ? "Version " + setting("latestVersion") + " of the app is available." : "The app is up to date.";
    }

    Map<String, Object> coordinator(String username) {
        return coordinators.stream().filter(co -> str(co, "username").equalsIgnoreCase(username.trim())).findFirst().orElse(null);
    }

    Map<String, Object> doctor(String code) {
        return find(doctors, d -> str(d, "doctorCode").equalsIgnoreCase(code));
    }

    Map<String, Object> diagnosis(String id) {
        return find(diagnoses, d -> str(d, "diagnosisId").equalsIgnoreCase(id));
    }

    Map<String, Object> test(String id) {
        return find(tests, t -> str(t, "procedureId").equals(id) || str(t, "procCode").equalsIgnoreCase(id));
    }

    private static Map<String, Object> find(List<Map<String, Object>> rows, Predicate<Map<String, Object>> match) {
        return rows.stream().filter(match).findFirst().orElse(null);
    }

    static String doctorName(Map<String, Object> d) {
        return d == null ? "" : "Dr. " + str(d, "docFname") + " " + (str(d, "docMname").isEmpty() ? "" : str(d, "docMname").charAt(0) + ". ") + str(d, "docLname");
    }

    static String address(Map<String, Object> h) {
        return h == null ? "" : str(h, "streetAddress") + ", " + str(h, "city") + ", " + str(h, "province");
    }
}

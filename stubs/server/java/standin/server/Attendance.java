package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Attendance: the day's sessions (the seed's "timetable" by weekday, plus ad hoc sessions), the students of a
 * section (the seed's "students") and the marks saved, kept in the state under "attendance": one row per
 * session and date, {AttendanceMasterID, Date, AESectionID, SubjectID, isAdhoc, Marks: {StudentID: status}, ...}.
 * Statuses: 1 present, 2 absent, 3 not applicable, 4 leave, 5 holiday. Counts are computed from the marks.
 */
class Attendance implements StandInServer.Area {
    /**
     * Given as AttendanceMasterID to list rows that have no saved session yet; saved sessions get
     * random UUIDs from create().
     */
    static final String NONE = "00000000-0000-0000-0000-000000000000";
    /**
     * The month text is parsed in English and, by default, case-sensitively, so it does not depend
     * on the JVM's locale.
     */
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH);

    @Override
    public void register(StandInServer server) {
        JsonObject state = server.state();
        // Replaces any attendance array already in the state, so each registration starts with no
        // saved sessions.
        state.add("attendance", new JsonArray());
        server.route("api/attendance/list", request -> {
            LocalDate date = date(request.param("AttandanceDate"));
            // The short English weekday name must equal one of the strings in a timetable row's
            // WeekDays array, since JsonArray.contains compares elements with equals.
            String weekday = date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH);
            Map<String, JsonObject> regular = new LinkedHashMap<>();
            Map<String, JsonObject> adhoc = new LinkedHashMap<>();
            for (JsonObject t : Catalog.rows(state, "timetable")) {
                if (t.getAsJsonArray("WeekDays").contains(new JsonPrimitive(weekday))) {
                    // When this section and subject already has a saved regular session on the
                    // date, the listed row is built from it (id, times, marks) instead of the bare
                    // timetable row. Timetable rows must carry SessionStartTime and
                    // SessionEndTime, because row() reads them.
                    JsonObject session = regular(state, t.get("AESectionID").getAsString(), t.get("SubjectID").getAsString(), date);
                    group(state, regular, t, "lstAttandanceSubjectData").add(row(state, session != null ? session : t, date));
                }
            }
            for (JsonObject s : Catalog.rows(state, "attendance")) {
                // Only isAdhoc 1 counts as ad hoc here. Sessions created by markclass carry 2, so
                // they show up only through regular() when a timetable row matches. Dates are
                // compared as ISO strings, the form that create() stores.
                if (s.get("isAdhoc").getAsInt() == 1 && s.get("Date").getAsString().equals(date.toString())) {
                    group(state, adhoc, s, "lstAttandanceSubjectData_adhoc").add(row(state, s, date));
                }
            }
            // With no regular or ad hoc session, the reply is unsuccessful and carries a message
            // saying so.
            boolean any = !regular.isEmpty() || !adhoc.isEmpty();
            JsonObject reply = StandInServer.wrap(any, any ? "Attendance" : "No sessions on this day", regular.values());
            reply.add("AdhocHomework", StandInServer.GSON.toJsonTree(adhoc.values()));
            return reply;
        });
        server.route("api/attendance/studentlist", request -> {
            // This is null for the placeholder id or an unknown id, and then every student is
            // listed with IsPresent 0.
            JsonObject session = Catalog.find(state, "attendance", "AttendanceMasterID", request.param("AttendanceMasterID"));
            JsonArray data = new JsonArray();
            for (JsonObject s : Catalog.rows(state, "students")) {
                if (s.get("AESectionID").getAsString().equals(request.param("SectionID"))) {
                    JsonObject row = new JsonObject();
                    row.add("EAStudentAcademicMappingID", s.get("StudentID"));
                    row.add("StudentName", s.get("StudentName"));
                    row.add("ProfileImageLink", s.get("ProfileImageLink"));
                    // Marks are keyed by the EAStudentAcademicMappingID sent back by the client,
                    // which this route fills from StudentID, so the lookup by StudentID finds
                    // them.
                    JsonElement mark = session == null ? null : session.getAsJsonObject("Marks").get(s.get("StudentID").getAsString());
                    row.addProperty("IsPresent", mark == null ? 0 : mark.getAsInt());
                    data.add(row);
                }
            }
            return StandInServer.wrap(true, "Students", data);
        });
        server.route("api/attendance/mark", request -> {
            JsonObject body = request.body();
            JsonObject session = Catalog.find(state, "attendance", "AttendanceMasterID", body.get("AttendanceMasterID").getAsString());
            // A placeholder or unknown id means there is no saved session, so one is created from
            // the body's section, subject and date.
            if (session == null) {
                String section = body.get("EASectionID").getAsString();
                String subject = body.get("SubjectID").getAsString();
                LocalDate date = date(body.get("AttendanceDateTimeText").getAsString());
                // Each section, subject and date allows only one regular session, so a second one
                // is refused with status 500; ad hoc sessions are not limited.
                if (body.get("isAdhoc").getAsInt() != 1 && regular(state, section, subject, date) != null) {
                    return Reply.status(500, StandInServer.error("Attendance is already marked for this session."));
                }
                session = create(state, section, subject, date, body.get("isAdhoc").getAsInt());
            }
            // For a session that already exists, save() overwrites its fields and replaces its
            // marks as a whole.
            save(server, request, session);
            return StandInServer.wrap(true, "Attendance saved", null);
        });
        server.route("api/attendance/markclass", request -> {
            JsonObject body = request.body();
            String section = body.get("EASectionID").getAsString();
            LocalDate date = date(body.get("AttendanceDateTimeText").getAsString());
            // The subject ids are split on bare commas with no trimming, so a space after a comma
            // leaves an id that matches no session.
            String[] subjects = body.get("MultiSubjectID").getAsString().split(",");
            // Every subject is checked before any session is created, so a refusal leaves no
            // partial set of sessions behind.
            for (String subject : subjects) {
                if (regular(state, section, subject, date) != null) {
                    return Reply.status(500, StandInServer.error("Attendance is already marked for this class."));
                }
            }
            for (String subject : subjects) {
                // Each subject gets its own session with isAdhoc 2, and all of them receive the
                // same marks from this one request.
                save(server, request, create(state, section, subject, date, 2));
            }
            return StandInServer.wrap(true, "Attendance saved for " + subjects.length + " subjects", null);
        });
    }

    /** "dd-MMM-yyyy", with or without a time after it. */
    static LocalDate date(String text) {
        // Only the first whitespace-separated token is parsed, so anything after the date is
        // ignored; another format throws DateTimeParseException.
        return LocalDate.parse(text.trim().split("\\s+")[0], DAY);
    }

    /** The regular (timetable) session of this section and subject on this date, once marked. */
    static JsonObject regular(JsonObject state, String section, String subject, LocalDate date) {
        // Linear scan that returns the first match. Any isAdhoc value other than 1, including
        // markclass's 2, counts as regular.
        for (JsonObject s : Catalog.rows(state, "attendance")) {
            if (s.get("isAdhoc").getAsInt() != 1 && s.get("AESectionID").getAsString().equals(section)
                    && s.get("SubjectID").getAsString().equals(subject) && s.get("Date").getAsString().equals(date.toString())) {
                return s;
            }
        }
        return null;
    }

    /**
     * The new row has no Marks and no session times until save() runs on it.
     */
    static JsonObject create(JsonObject state, String section, String subject, LocalDate date, int adhoc) {
        JsonObject s = new JsonObject();
        s.addProperty("AttendanceMasterID", UUID.randomUUID().toString());
        s.addProperty("Date", date.toString());
        s.addProperty("AESectionID", section);
        s.addProperty("SubjectID", subject);
        s.addProperty("isAdhoc", adhoc);
        state.getAsJsonArray("attendance").add(s);
        return s;
    }

    /** Stores the request's session fields and marks into the session. */
    static void save(StandInServer server, Request request, JsonObject session) {
        // The signed-in user must have a teachers row, because its CurrentUser is read without a
        // null check.
        JsonObject teacher = Catalog.find(server.state(), "teachers", "UserEmail", server.user(request));
        session.addProperty("CreatedbyName", teacher.get("CurrentUser").getAsString());
        session.addProperty("CreatedDateTimeText", request.param("AttendanceDateTimeText"));
        for (String key : new String[]{"SessionName", "SessionDescription"}) {
            // A missing parameter is stored as an empty string.
            session.addProperty(key, request.param(key) == null ? "" : request.param(key));
        }
        for (String key : new String[]{"SessionStartTime", "SessionEndTime"}) {
            // A null parameter becomes the single token "null" and is stored as "". A date token
            // followed by 14:30:00 stores 14:30. A third token, such as AM, also gives "".
            String[] parts = String.valueOf(request.param(key)).trim().split("\\s+");
            session.addProperty(key, parts.length == 2 ? parts[1].substring(0, 5) : "");
        }
        JsonObject marks = new JsonObject();
        for (JsonElement e : request.body().getAsJsonArray("studentList")) {
            // IsPresent is stored as sent. row() uses it as an index into a six-slot array, so it
            // must be an integer from 0 to 5.
            marks.add(e.getAsJsonObject().get("EAStudentAcademicMappingID").getAsString(), e.getAsJsonObject().get("IsPresent"));
        }
        session.add("Marks", marks);
    }

    /** The class-section group of the list that the row (timetable row or session) belongs to. */
    static JsonArray group(JsonObject state, Map<String, JsonObject> groups, JsonObject row, String list) {
        String sectionId = row.get("AESectionID").getAsString();
        // Groups are created lazily, one per section id, and kept in first-seen order by the
        // LinkedHashMap. The section and its class must both exist in the seed.
        if (!groups.containsKey(sectionId)) {
            JsonObject section = Catalog.find(state, "sections", "AESectionID", sectionId);
            JsonObject g = new JsonObject();
            g.add("ClassName", Catalog.find(state, "classes", "ClassID", section.get("ClassID").getAsString()).get("ClassName"));
            g.add("SectionName", section.get("SectionName"));
            g.add("ClassID", section.get("ClassID"));
            g.add("SectionID", section.get("AESectionID"));
            g.add("SectionStatus", section.get("SectionStatus"));
            g.add(list, new JsonArray());
            groups.put(sectionId, g);
        }
        return groups.get(sectionId).getAsJsonArray(list);
    }

    /** One session of the list: from a saved session, or from a timetable row not marked yet. */
    static JsonObject row(JsonObject state, JsonObject session, LocalDate date) {
        JsonObject subject = Catalog.find(state, "subjects", "SubjectID", session.get("SubjectID").getAsString());
        JsonObject marks = session.has("Marks") ? session.getAsJsonObject("Marks") : new JsonObject();
        // Slot 0 is never reported, but a mark of 0 still counts toward TodaysAttandanceCount,
        // which is the number of marks.
        int[] counts = new int[6];
        for (Map.Entry<String, JsonElement> mark : marks.entrySet()) {
            counts[mark.getValue().getAsInt()]++;
        }
        int total = 0;
        for (JsonObject s : Catalog.rows(state, "students")) {
            // JsonElement.equals compares values, so this counts every student of the session's
            // section, whether or not the student is marked.
            total += s.get("AESectionID").equals(session.get("AESectionID")) ? 1 : 0;
        }
        JsonObject row = new JsonObject();
        row.add("SubjectId", session.get("SubjectID"));
        row.addProperty("SubjectName", subject == null ? "" : subject.get("SubjectName").getAsString());
        row.addProperty("AttendanceMasterID", session.has("AttendanceMasterID") ? session.get("AttendanceMasterID").getAsString() : NONE);
        for (String key : new String[]{"SessionName", "SessionDescription", "CreatedbyName", "CreatedDateTimeText"}) {
            row.addProperty(key, session.has(key) ? session.get(key).getAsString() : "");
        }
        row.addProperty("CreatedDateText", date.format(DAY));
        for (String key : new String[]{"SessionStartTime", "SessionEndTime"}) {
            String time = session.get(key).getAsString();
            // A stored "14:30" becomes "02:30 PM"; an empty time stays empty.
            row.addProperty(key + "Text", time.isEmpty() ? "" : LocalTime.parse(time).format(DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH)));
        }
        row.addProperty("TodaysAttandanceCount", marks.size());
        row.addProperty("TotalCounts", total);
        row.addProperty("PresentCounts", counts[1]);
        row.addProperty("AbsentCounts", counts[2]);
        row.addProperty("NotApplicable", counts[3]);
        row.addProperty("Leave", counts[4]);
        row.addProperty("Holiday", counts[5]);
        return row;
    }
}

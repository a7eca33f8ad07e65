package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.Locale;
import java.util.UUID;

/**
 * Homework after it is given: summary deletes, instructions, assigning students, the students' submissions and
 * their review, on the papers of Homework.java. An assigned student's row in a paper's "students" is
 * {StudentID, HomeworkStatus (7 pending, 13 submitted, 14 re-submitted, 5 approved, 6 rejected), and once
 * submitted HomeworkSubmissionID, CreateddateTimeText, LastUpdatedDateTime, files [{FilePath, FileType}]}.
 * The students' own app is not this project: api/student/submit (multipart: EAExamAssignID, StudentID and
 * files, no token) plays its part, so a test or a person (curl -F) can hand in a student's work.
 */
class HomeworkReview implements StandInServer.Area {
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd-MMM-yyyy hh:mm a", Locale.ENGLISH);

    @Override
    public void register(StandInServer server) {
        JsonObject state = server.state();
        server.route("api/homework/deletequestion", request -> remove(state, "questions", "PaperQuestionId", request.param("PaperQuestionId"), "Question"));
        server.route("api/homework/deletefile", request -> remove(state, "files", "EASchoolMaterialFileId", request.param("EASchoolMaterialFileId"), "File"));
        server.route("api/homework/saveinstructions", request -> {
            JsonObject paper = Catalog.find(state, "papers", "EAPaperTemplateID", request.param("EAPaperTemplateID"));
            if (paper == null) {
                return StandInServer.wrap(false, "No such homework.", null);
            }
            JsonArray saved = new JsonArray();
            for (JsonElement element : request.body().getAsJsonArray("lstPaperInstructions")) {
                JsonObject sent = element.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("PaperInstructionId", UUID.randomUUID().toString());
                row.add("InstructionNumber", sent.get("InstructionNumber"));
                row.add("Title", sent.get("title"));
                row.add("Instruction", sent.get("Instruction"));
                row.add("HaveOr", sent.get("HaveOr"));
                row.add("TotalMarks", sent.get("TotalMarks"));
                row.add("IsHeaderInstruction", sent.get("IsHeaderInstruction"));
                row.add("PaperId", paper.get("EAPaperTemplateID"));
                saved.add(row);
            }
            paper.add("instructions", saved);
            return StandInServer.wrap(true, saved.size() + " instructions saved.", null);
        });
        server.route("api/homework/studentlist", request -> {
            JsonArray data = new JsonArray();
            for (JsonElement section : request.body().getAsJsonArray("SectionID")) {
                JsonObject found = section.isJsonNull() ? null : Catalog.find(state, "sections", "AESectionID", section.getAsString());
                JsonArray students = new JsonArray();
                for (JsonObject s : Catalog.rows(state, "students")) {
                    if (found != null && s.get("AESectionID").equals(section) && s.get("ClassID").getAsString().equals(request.param("ClassID"))) {
                        JsonObject row = new JsonObject();
                        row.add("EAStudentAcademicMappingID", s.get("StudentID"));
                        row.add("StudentID", s.get("StudentID"));
                        row.add("StudentName", s.get("StudentName"));
                        row.add("ProfileImageLink", s.get("ProfileImageLink"));
                        row.addProperty("IsSelected", false);
                        students.add(row);
                    }
                }
                if (students.size() > 0) {
                    JsonObject group = new JsonObject();
                    group.add("SectionID", section);
                    group.add("SectionName", found.get("SectionName"));
                    group.add("LstStudentData", students);
                    data.add(group);
                }
            }
            return data.size() == 0 ? Reply.status(500, StandInServer.error("No students found.")) : StandInServer.wrap(true, "Students", data);
        });
        server.route("api/homework/assignstudent", request -> {
            JsonObject paper = Catalog.find(state, "papers", "EAExamAssignID", request.param("EAExamAssignID"));
            if (paper == null || !Homework.active(paper)) {
                return StandInServer.wrap(false, "No such homework.", null);
            }
            JsonArray students = paper.getAsJsonArray("students");
            for (JsonElement id : request.body().getAsJsonArray("lstStudentID")) {
                if (student(paper, "StudentID", id.getAsString()) == null) {
                    JsonObject row = new JsonObject();
                    row.add("StudentID", id);
                    row.addProperty("HomeworkStatus", 7);
                    students.add(row);
                }
            }
            return StandInServer.wrap(true, "Homework assigned to " + students.size() + " students.", null);
        });
        server.route("api/homework/assignmentstatus", request -> {
            JsonObject paper = Catalog.find(state, "papers", "EAExamAssignID", request.param("EAExamAssignID"));
            if (paper == null) {
                return Reply.status(500, StandInServer.error("No such homework."));
            }
            JsonArray list = new JsonArray();
            for (JsonElement element : paper.getAsJsonArray("students")) {
                JsonObject row = element.getAsJsonObject();
                JsonObject seed = Catalog.find(state, "students", "StudentID", row.get("StudentID").getAsString());
                JsonObject out = new JsonObject();
                for (String key : new String[]{"StudentID", "HomeworkStatus", "HomeworkSubmissionID", "LastUpdatedDateTime"}) {
                    out.add(key, row.get(key));
                }
                out.add("StudentName", seed.get("StudentName"));
                out.add("ProfileImageLink", seed.get("ProfileImageLink"));
                list.add(out);
            }
            JsonObject data = new JsonObject();
            data.add("ClassName", Catalog.find(state, "classes", "ClassID", paper.get("ClassID").getAsString()).get("ClassName"));
            data.add("SectionName", Catalog.find(state, "sections", "AESectionID", paper.get("SectionID").getAsString()).get("SectionName"));
            data.add("SubjectName", Catalog.find(state, "subjects", "SubjectID", paper.get("SubjectID").getAsString()).get("SubjectName"));
            data.add("StudentList", list);
            return StandInServer.wrap(true, "Students", data);
        });
        server.route("api/homework/studentdetails", request -> {
            JsonObject row = submission(state, request.param("homeworkSubmissionID"));
            if (row == null) {
                return StandInServer.wrap(false, "No such submission.", null);
            }
            JsonArray images = new JsonArray();
            JsonArray pdfs = new JsonArray();
            for (JsonElement file : row.getAsJsonArray("files")) {
                (file.getAsJsonObject().get("FileType").getAsInt() == 2 ? pdfs : images).add(file);
            }
            JsonObject data = new JsonObject();
            data.add("CreateddateTimeText", row.get("CreateddateTimeText"));
            data.add("lstpdfFiles", pdfs);
            data.add("lstimgFiles", images);
            return StandInServer.wrap(true, "Submission", data);
        });
        server.route("api/homework/changestatus", request -> {
            JsonObject row = submission(state, request.param("HomeworkSubmissionID"));
            int status = Catalog.number(request.param("HomeworkStatus"), 0);
            if (row == null || !row.get("StudentID").getAsString().equals(request.param("StudentID")) || (status != 5 && status != 6)) {
                return StandInServer.wrap(false, "No such submission.", null);
            }
            row.addProperty("HomeworkStatus", status);
            row.addProperty("LastUpdatedDateTime", LocalDateTime.now().format(SHOWN));
            return StandInServer.wrap(true, status == 5 ? "Homework approved." : "Homework rejected.", null);
        });
        server.openRoute("api/student/submit", request -> {
            JsonObject paper = Catalog.find(state, "papers", "EAExamAssignID", request.param("EAExamAssignID"));
            JsonObject row = paper == null ? null : student(paper, "StudentID", request.param("StudentID"));
            if (row == null) {
                return StandInServer.wrap(false, "This homework is not assigned to the student.", null);
            }
            JsonArray files = new JsonArray();
            for (Request.Part part : request.parts) {
                if (part.fileName != null) {
                    JsonObject file = new JsonObject();
                    file.addProperty("FilePath", server.keepFile(part.fileName, part.content));
                    file.addProperty("FileType", part.fileName.toLowerCase().endsWith(".pdf") ? 2 : 1);
                    files.add(file);
                }
            }
            String now = LocalDateTime.now().format(SHOWN);
            row.addProperty("HomeworkStatus", row.get("HomeworkStatus").getAsInt() == 6 ? 14 : 13);
            row.addProperty("HomeworkSubmissionID", UUID.randomUUID().toString());
            row.addProperty("CreateddateTimeText", now);
            row.addProperty("LastUpdatedDateTime", now);
            row.add("files", files);
            return StandInServer.wrap(true, files.size() + " files handed in.", row.get("HomeworkSubmissionID"));
        });
    }

    /** Removes the row of a paper's list whose key has this value. */
    private static JsonObject remove(JsonObject state, String list, String key, String value, String what) {
        for (JsonObject paper : Catalog.rows(state, "papers")) {
            for (Iterator<JsonElement> rows = paper.getAsJsonArray(list).iterator(); rows.hasNext(); ) {
                if (rows.next().getAsJsonObject().get(key).getAsString().equals(value)) {
                    rows.remove();
                    return StandInServer.wrap(true, what + " deleted.", null);
                }
            }
        }
        return StandInServer.wrap(false, "No such " + what.toLowerCase() + ".", null);
    }

    private static JsonObject student(JsonObject paper, String key, String value) {
        for (JsonElement row : paper.getAsJsonArray("students")) {
            JsonElement found = row.getAsJsonObject().get(key);
            if (found != null && found.getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** The student row holding a submission, in any paper. */
    private static JsonObject submission(JsonObject state, String submissionId) {
        for (JsonObject paper : Catalog.rows(state, "papers")) {
            JsonObject row = student(paper, "HomeworkSubmissionID", submissionId);
            if (row != null) {
                return row;
            }
        }
        return null;
    }
}

package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Homework: the day's homework, papers, textbooks and golden-source chapters, questions, uploaded files.
 * A paper is one homework of a class section's subject on one day, kept in the state's "papers" list:
 * {EAPaperTemplateID, EAExamAssignID, ClassID, SectionID, SubjectID, AcademicYearID, ExamDate (the day,
 * as the app writes it), ExamDateTime, InstituteUserID, CreatedbyName, Adhoc (not one of the teacher's
 * own subjects), Status (1 active, 2 deleted), questions, files, instructions, students}.
 * A student row {StudentID, HomeworkStatus, ...} is assigned; statuses 5, 6, 12, 13 and 14 mean sent back.
 */
class Homework implements StandInServer.Area {
    static final String ZERO = "00000000-0000-0000-0000-000000000000";
    private static final List<Integer> SENT_BACK = Arrays.asList(5, 6, 12, 13, 14);

    @Override
    public void register(StandInServer server) {
        JsonObject state = server.state();
        state.add("papers", new JsonArray());
        server.route("api/homework/list", request -> {
            JsonObject teacher = SignIn.teacher(state, server.user(request));
            String day = day(request.param("ExamDateTime"));
            Map<String, JsonObject> regular = new LinkedHashMap<>();
            for (JsonObject row : Catalog.rows(state, "teacherSubjects")) {
                if (row.get("InstituteUserID").getAsString().equals(teacher.get("InstituteUserID").getAsString())) {
                    JsonObject paper = paper(state, row.get("ClassID").getAsString(), row.get("SectionID").getAsString(),
                            row.get("SubjectID").getAsString(), day);
                    group(state, regular, row.get("SectionID").getAsString(), "lstHomeworkSubjectData")
                            .add(subject(state, paper, row.get("SubjectID").getAsString()));
                }
            }
            Map<String, JsonObject> adhoc = new LinkedHashMap<>();
            for (JsonObject paper : Catalog.rows(state, "papers")) {
                if (paper.get("Adhoc").getAsBoolean() && active(paper) && paper.get("ExamDate").getAsString().equals(day)) {
                    group(state, adhoc, paper.get("SectionID").getAsString(), "lstHomeworkSubjectData_adhoc")
                            .add(subject(state, paper, paper.get("SubjectID").getAsString()));
                }
            }
            JsonObject reply = StandInServer.wrap(true, "Homework", regular.values());
            reply.add("AdhocHomework", StandInServer.GSON.toJsonTree(adhoc.values()));
            return reply;
        });
        server.route("api/homework/add", request -> {
            String day = day(request.param("ExamDateTime"));
            if (paper(state, request.param("ClassID"), request.param("SectionID"), request.param("SubjectID"), day) != null) {
                return Reply.status(500, StandInServer.error("Homework for this subject is already given for " + day + "."));
            }
            JsonObject teacher = SignIn.teacher(state, server.user(request));
            JsonObject paper = new JsonObject();
            paper.addProperty("EAPaperTemplateID", UUID.randomUUID().toString());
            paper.addProperty("EAExamAssignID", UUID.randomUUID().toString());
            for (String key : new String[]{"ClassID", "SectionID", "SubjectID", "AcademicYearID", "ExamDateTime"}) {
                paper.addProperty(key, request.param(key));
            }
            paper.addProperty("ExamDate", day);
            paper.add("InstituteUserID", teacher.get("InstituteUserID"));
            paper.add("CreatedbyName", teacher.get("CurrentUser"));
            boolean own = false;
            for (JsonObject row : Catalog.rows(state, "teacherSubjects")) {
                own |= row.get("InstituteUserID").equals(teacher.get("InstituteUserID")) && row.get("SectionID").getAsString().equals(request.param("SectionID"))
                        && row.get("SubjectID").getAsString().equals(request.param("SubjectID"));
            }
            paper.addProperty("Adhoc", !own);
            paper.addProperty("Status", 1);
            for (String list : new String[]{"questions", "files", "instructions", "students"}) {
                paper.add(list, new JsonArray());
            }
            state.getAsJsonArray("papers").add(paper);
            JsonObject data = new JsonObject();
            for (String key : new String[]{"EAPaperTemplateID", "EAExamAssignID", "ClassID", "SectionID", "SubjectID", "ExamDateTime", "AcademicYearID"}) {
                data.add(key, paper.get(key));
            }
            return StandInServer.wrap(true, "Homework created.", data);
        });
        server.route("api/eapapertemplate/statuschange", request -> {
            JsonObject paper = Catalog.find(state, "papers", "EAPaperTemplateID", request.param("EAPaperTemplateID"));
            if (paper == null || !active(paper)) {
                return StandInServer.wrap(false, "No such homework.", null);
            }
            paper.addProperty("Status", Catalog.number(request.param("Status"), 1));
            return StandInServer.wrap(true, "Homework deleted.", null);
        });
        server.route("api/homework/sourcelist", request -> {
            JsonArray books = new JsonArray();
            for (JsonObject book : Catalog.rows(state, "textbooks")) {
                if (book.get("SubjectID").getAsString().equals(request.param("SubjectID"))) {
                    JsonObject row = new JsonObject();
                    row.add("TextBookID", book.get("TextBookID"));
                    row.add("TextBookName", book.get("TextBookName"));
                    row.add("AESubjectBookID", book.get("TextBookID"));
                    row.addProperty("SubjectBookMappingStatus", 1);
                    JsonArray chapters = new JsonArray();
                    for (JsonElement entry : book.getAsJsonArray("Chapters")) {
                        JsonObject chapter = chapter(state, entry.getAsJsonObject().get("ChapterID").getAsString());
                        JsonArray topics = new JsonArray();
                        for (JsonObject topic : Catalog.rows(state, "topics")) {
                            if (topic.get("ChapterID").getAsString().equals(chapter.get("ChapterID").getAsString())) {
                                JsonObject t = topic.deepCopy();
                                t.addProperty("QuestionCount", questions(state, null, topic.get("TopicID").getAsString()).size());
                                topics.add(t);
                            }
                        }
                        chapter.add("listEATopicInfoMember", topics);
                        chapters.add(chapter);
                    }
                    row.add("listEAChapterInfoMember", chapters);
                    books.add(row);
                }
            }
            JsonArray golden = new JsonArray();
            for (JsonObject row : Catalog.rows(state, "goldenSourceChapters")) {
                JsonObject chapter = chapter(state, row.get("ChapterID").getAsString());
                if (chapter.get("SubjectID").getAsString().equals(request.param("SubjectID"))) {
                    golden.add(chapter);
                }
            }
            JsonObject lists = new JsonObject();
            lists.add("TextBookChapterList", books);
            lists.add("PaperSetChapterList", golden);
            JsonObject reply = StandInServer.wrap(true, "Sources", null);
            reply.add("TextbookAndGoldenSourceList", lists);
            return reply;
        });
        server.route("api/homework/questionlist", request -> {
            JsonObject body = request.body();
            JsonArray chapters = body.has("ChapterIDs") ? body.getAsJsonArray("ChapterIDs") : new JsonArray();
            JsonArray topics = body.has("TopicIDs") ? body.getAsJsonArray("TopicIDs") : new JsonArray();
            JsonArray page = new JsonArray();
            int size = Catalog.number(request.param("PageSize"), 25);
            int from = (Catalog.number(request.param("PageIndex"), 1) - 1) * size;
            int index = 0;
            for (JsonObject question : Catalog.rows(state, "questions")) {
                JsonObject chapter = chapter(state, question.get("ChapterID").getAsString());
                if (chapter.get("SubjectID").getAsString().equals(request.param("SubjectID"))
                        && (chapters.size() == 0 || chapters.contains(question.get("ChapterID")))
                        && (topics.size() == 0 || topics.contains(question.get("TopicID")))
                        && index++ >= from && page.size() < size) {
                    page.add(question(state, question, index));
                }
            }
            if (page.size() == 0) {
                return Reply.status(500, StandInServer.error("No more questions."));
            }
            return StandInServer.wrap(true, "Questions", page);
        });
        server.route("api/eapapertemplate/add_template_questions", request -> {
            JsonObject paper = Catalog.find(state, "papers", "EAPaperTemplateID", request.param("EAPaperTemplateID"));
            if (paper == null) {
                return StandInServer.wrap(false, "No such homework.", null);
            }
            JsonArray saved = paper.getAsJsonArray("questions");
            for (JsonElement element : request.body().getAsJsonArray("lstTemplateQuestions")) {
                JsonObject question = element.getAsJsonObject();
                if (!contains(saved, "Questionid", question.get("Questionid").getAsString())) {
                    question.addProperty("PaperQuestionId", UUID.randomUUID().toString());
                    question.add("EAPaperTemplateID", paper.get("EAPaperTemplateID"));
                    saved.add(question);
                }
            }
            return StandInServer.wrap(true, saved.size() + " questions in the homework.", null);
        });
        server.route("api/homework/uploadfiles", request -> {
            JsonObject paper = Catalog.find(state, "papers", "EAPaperTemplateID", request.param("EAPaperTemplateID"));
            if (paper == null) {
                return StandInServer.wrap(false, "No such homework.", null);
            }
            int count = 0;
            for (Request.Part part : request.parts) {
                if (part.fileName != null) {
                    JsonObject file = new JsonObject();
                    file.addProperty("EASchoolMaterialFileId", UUID.randomUUID().toString());
                    file.addProperty("FilePath", server.keepFile(part.fileName, part.content));
                    file.addProperty("FileSize", part.content.length);
                    file.addProperty("FileType", part.fileName.toLowerCase().endsWith(".pdf") ? 2 : 1);
                    paper.getAsJsonArray("files").add(file);
                    count++;
                }
            }
            return StandInServer.wrap(true, count + " files uploaded.", null);
        });
        server.route("api/homework/summary", request -> {
            JsonObject paper = Catalog.find(state, "papers", "EAPaperTemplateID", request.param("EAPaperTemplateID"));
            if (paper == null) {
                return StandInServer.wrap(false, "No such homework.", null);
            }
            JsonObject data = new JsonObject();
            data.add("EAPaperTemplateID", paper.get("EAPaperTemplateID"));
            data.add("ClassName", Catalog.find(state, "classes", "ClassID", paper.get("ClassID").getAsString()).get("ClassName"));
            data.add("SectionName", Catalog.find(state, "sections", "AESectionID", paper.get("SectionID").getAsString()).get("SectionName"));
            data.add("SubjectName", Catalog.find(state, "subjects", "SubjectID", paper.get("SubjectID").getAsString()).get("SubjectName"));
            data.add("lstInstruction", paper.get("instructions"));
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonElement element : paper.getAsJsonArray("questions")) {
                JsonObject book = textbook(state, element.getAsJsonObject().get("ChapterId").getAsString());
                JsonObject group = groups.computeIfAbsent(book.get("TextBookID").getAsString(), id -> {
                    JsonObject g = new JsonObject();
                    g.add("TextbookName", book.get("TextBookName"));
                    g.addProperty("TextbookId", id);
                    g.add("QuestionList", new JsonArray());
                    return g;
                });
                group.getAsJsonArray("QuestionList").add(element);
                group.addProperty("QuestionCount", group.getAsJsonArray("QuestionList").size());
            }
            data.add("QuestionList", StandInServer.GSON.toJsonTree(groups.values()));
            JsonArray images = new JsonArray();
            JsonArray pdfs = new JsonArray();
            for (JsonElement file : paper.getAsJsonArray("files")) {
                (file.getAsJsonObject().get("FileType").getAsInt() == 2 ? pdfs : images).add(file);
            }
            data.add("imgFileList", images);
            data.add("pdfFileList", pdfs);
            return StandInServer.wrap(true, "Summary", data);
        });
    }

    /** The day part of the app's "dd-MMM-yyyy HH:mm:ss". */
    static String day(String dateTime) {
        return String.valueOf(dateTime).trim().split("\\s+")[0];
    }

    static boolean active(JsonObject paper) {
        return paper.get("Status").getAsInt() != 2;
    }

    /** The active paper of a class section's subject on a day, or null. */
    static JsonObject paper(JsonObject state, String classId, String sectionId, String subjectId, String day) {
        for (JsonObject paper : Catalog.rows(state, "papers")) {
            if (active(paper) && paper.get("ClassID").getAsString().equals(classId) && paper.get("SectionID").getAsString().equals(sectionId)
                    && paper.get("SubjectID").getAsString().equals(subjectId) && paper.get("ExamDate").getAsString().equals(day)) {
                return paper;
            }
        }
        return null;
    }

    /** The subject list (named list) of a class section's row, the row made on first use. */
    private static JsonArray group(JsonObject state, Map<String, JsonObject> groups, String sectionId, String list) {
        return groups.computeIfAbsent(sectionId, id -> {
            JsonObject section = Catalog.find(state, "sections", "AESectionID", id);
            JsonObject group = new JsonObject();
            group.add("ClassName", Catalog.find(state, "classes", "ClassID", section.get("ClassID").getAsString()).get("ClassName"));
            group.add("SectionName", section.get("SectionName"));
            group.add("ClassID", section.get("ClassID"));
            group.addProperty("SectionID", id);
            group.add(list, new JsonArray());
            return group;
        }).getAsJsonArray(list);
    }

    /** A subject row of the list: the paper's ids and counts, or zero ids when none is given. */
    private static JsonObject subject(JsonObject state, JsonObject paper, String subjectId) {
        JsonObject row = new JsonObject();
        JsonArray students = paper == null ? new JsonArray() : paper.getAsJsonArray("students");
        int received = 0;
        for (JsonElement student : students) {
            received += SENT_BACK.contains(student.getAsJsonObject().get("HomeworkStatus").getAsInt()) ? 1 : 0;
        }
        row.addProperty("EAExamAssignID", paper == null ? ZERO : paper.get("EAExamAssignID").getAsString());
        row.addProperty("EAPaperTemplateID", paper == null ? ZERO : paper.get("EAPaperTemplateID").getAsString());
        row.add("CreatedbyName", paper == null ? null : paper.get("CreatedbyName"));
        row.addProperty("SubjectID", subjectId);
        row.add("SubjectName", Catalog.find(state, "subjects", "SubjectID", subjectId).get("SubjectName"));
        row.add("SubjectTeacherUserID", paper == null ? null : paper.get("InstituteUserID"));
        row.addProperty("TodaysHomeworkCount", students.size() > 0 ? 1 : 0);
        row.addProperty("TotalAssignStudentCount", students.size());
        row.addProperty("TotalAssinmentRecivedCount", received);
        row.addProperty("status", paper == null ? 0 : paper.get("Status").getAsInt());
        return row;
    }

    /** A catalogue chapter with its subject and question count. */
    private static JsonObject chapter(JsonObject state, String chapterId) {
        JsonObject chapter = Catalog.find(state, "chapters", "ChapterID", chapterId).deepCopy();
        chapter.addProperty("isSelected", false);
        chapter.addProperty("QuestionCount", questions(state, chapterId, null).size());
        return chapter;
    }

    /** The seed's questions of a chapter or of a topic. */
    private static JsonArray questions(JsonObject state, String chapterId, String topicId) {
        JsonArray out = new JsonArray();
        for (JsonObject question : Catalog.rows(state, "questions")) {
            if (chapterId != null ? question.get("ChapterID").getAsString().equals(chapterId)
                    : question.has("TopicID") && question.get("TopicID").getAsString().equals(topicId)) {
                out.add(question);
            }
        }
        return out;
    }

    /** The first textbook holding a chapter; golden-source chapters outside every book get their own group. */
    private static JsonObject textbook(JsonObject state, String chapterId) {
        for (JsonObject book : Catalog.rows(state, "textbooks")) {
            for (JsonElement entry : book.getAsJsonArray("Chapters")) {
                if (entry.getAsJsonObject().get("ChapterID").getAsString().equals(chapterId)) {
                    return book;
                }
            }
        }
        JsonObject other = new JsonObject();
        other.addProperty("TextBookID", chapterId);
        other.add("TextBookName", Catalog.find(state, "chapters", "ChapterID", chapterId).get("ChapterName"));
        return other;
    }

    /** A question as the question list sends it: the seed's row with its catalogue ids and names. */
    private static JsonObject question(JsonObject state, JsonObject seed, int number) {
        JsonObject institute = state.getAsJsonObject("institute");
        JsonObject chapter = Catalog.find(state, "chapters", "ChapterID", seed.get("ChapterID").getAsString());
        JsonObject book = textbook(state, chapter.get("ChapterID").getAsString());
        JsonObject row = new JsonObject();
        row.add("Questionid", seed.get("Questionid"));
        row.add("BoardID", institute.get("BoardID"));
        row.add("MediumID", institute.get("MediumID"));
        row.add("ClassID", Catalog.find(state, "subjects", "SubjectID", chapter.get("SubjectID").getAsString()).get("ClassID"));
        row.add("SubjectID", chapter.get("SubjectID"));
        row.add("ChapterId", chapter.get("ChapterID"));
        row.add("ChapterName", chapter.get("ChapterName"));
        row.add("TextbookChapterId", chapter.get("ChapterID"));
        row.add("TextbookChapterName", book.get("TextBookName"));
        row.add("QuestionDescription", seed.get("QuestionDescription"));
        row.add("QuestionAnswer", seed.get("QuestionAnswer"));
        row.addProperty("QuestionHint", "");
        row.addProperty("Marks", 1);
        row.addProperty("QuestionSource", 1);
        row.addProperty("QueNumber", String.valueOf(number));
        row.addProperty("QueIndex", number);
        row.addProperty("myIndex", number);
        return row;
    }

    private static boolean contains(JsonArray rows, String key, String value) {
        for (JsonElement row : rows) {
            if (row.getAsJsonObject().get(key).getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }
}

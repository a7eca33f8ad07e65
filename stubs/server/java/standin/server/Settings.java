package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;

/** Settings and content modules: master and advance settings, textbook PDFs and solutions, previous years' papers, question bank. */
class Settings implements StandInServer.Area {

    @Override
    public void register(StandInServer server) {
        JsonObject state = server.state();
        server.route("api/settings/savemasterandadvance", request -> {
            for (JsonObject change : Catalog.rows(request.body(), "lstCCS_ContentPanelListInfomember")) {
                JsonObject module = Catalog.find(state, "modules", "CustomContentSettingModuleID",
                        change.get("CustomContentSettingModuleID").getAsString());
                boolean shown = change.get("ShowInAppStatus").getAsInt() == 1;
                module.addProperty("ShowInAppStatus", shown ? 1 : 0);
                // A module hidden from the app has no detailed control: no advance filter, no video card.
                module.addProperty("CustomContentSettingModuleDetailedControl", shown);
            }
            return StandInServer.wrap(true, "Settings saved.", state.getAsJsonArray("modules"));
        });
        server.route("api/textbookpdf/list", request -> {
            JsonArray data = new JsonArray();
            for (JsonObject book : rows(state, "textbooks", "SubjectID", request.param("SubjectId"))) {
                JsonObject row = new JsonObject();
                row.add("TextBookID", book.get("TextBookID"));
                row.add("TextBookName", book.get("TextBookName"));
                row.add("IsPDFVisible", book.get("IsPDFVisible"));
                data.add(row);
            }
            return StandInServer.wrap(true, "Textbooks", data);
        });
        server.route("api/textbookpdf/save", request -> {
            for (JsonObject change : Catalog.rows(request.body(), "Textbooks")) {
                Catalog.find(state, "textbooks", "TextBookID", change.get("TextBookId").getAsString())
                        .addProperty("IsPDFVisible", change.get("IsPDFVisible").getAsInt() == 1);
            }
            return StandInServer.wrap(true, "Textbook PDF settings saved.", null);
        });
        server.route("api/textbooksolution/list", request -> {
            JsonArray data = new JsonArray();
            for (JsonObject book : rows(state, "textbooks", "SubjectID", request.param("SubjectId"))) {
                JsonArray chapters = new JsonArray();
                for (JsonObject chapter : Catalog.rows(book, "Chapters")) {
                    JsonObject row = new JsonObject();
                    row.add("ChapterTopicID", chapter.get("ChapterID"));
                    row.add("ChapterTopicName", Catalog.find(state, "chapters", "ChapterID",
                            chapter.get("ChapterID").getAsString()).get("ChapterName"));
                    row.add("TextBookID", book.get("TextBookID"));
                    row.add("ShowAnswers", chapter.get("ShowAnswers"));
                    chapters.add(row);
                }
                JsonObject row = new JsonObject();
                row.add("TextBookID", book.get("TextBookID"));
                row.add("TextBookName", book.get("TextBookName"));
                row.add("IsTextbookVisible", book.get("IsTextbookVisible"));
                row.add("TextBookChapters", chapters);
                data.add(row);
            }
            // Its one caller shows "No data found" for any status but 200, so nothing stored answers 500.
            return data.size() == 0 ? Reply.status(500, StandInServer.error("No textbook solutions found."))
                    : StandInServer.wrap(true, "Textbooks", data);
        });
        server.route("api/textbooksolution/save", request -> {
            for (JsonObject change : Catalog.rows(request.body(), "Textbooks")) {
                JsonObject book = Catalog.find(state, "textbooks", "TextBookID", change.get("TextBookId").getAsString());
                book.add("IsTextbookVisible", change.get("IsTextbookVisible"));
                for (JsonObject chapter : Catalog.rows(change, "Chapters")) {
                    for (JsonObject kept : Catalog.rows(book, "Chapters")) {
                        if (kept.get("ChapterID").getAsString().equals(chapter.get("ChapterId").getAsString())) {
                            kept.addProperty("ShowAnswers", chapter.get("IsShowAnswer").getAsInt() == 1);
                        }
                    }
                }
            }
            return StandInServer.wrap(true, "Textbook solution settings saved.", null);
        });
        server.route("api/paperset/list", request -> {
            JsonObject years = new JsonObject();
            for (JsonObject set : rows(state, "papersets", "SubjectID", request.param("SubjectId"))) {
                if (set.get("PaperType").getAsString().equals(request.param("PaperType"))) {
                    String year = set.get("Year").getAsString();
                    if (!years.has(year)) {
                        JsonObject group = new JsonObject();
                        group.addProperty("Year", year);
                        group.add("papersets", new JsonArray());
                        years.add(year, group);
                    }
                    JsonObject row = new JsonObject();
                    row.add("PaperSetID", set.get("PaperSetID"));
                    row.add("PaperSetName", set.get("PaperSetName"));
                    row.add("IsShowAnswer", set.get("IsShowAnswer"));
                    years.getAsJsonObject(year).getAsJsonArray("papersets").add(row);
                }
            }
            JsonArray data = new JsonArray();
            years.entrySet().forEach(year -> data.add(year.getValue()));
            return data.size() == 0 ? Reply.status(500, StandInServer.error("No paper sets found."))
                    : StandInServer.wrap(true, "Paper sets", data);
        });
        server.route("api/paperset/save", request -> {
            for (JsonObject change : Catalog.rows(request.body(), "PaperSets")) {
                Catalog.find(state, "papersets", "PaperSetID", change.get("paperID").getAsString())
                        .add("IsShowAnswer", change.get("isshowanswer"));
            }
            return StandInServer.wrap(true, "Paper set settings saved.", null);
        });
        server.route("api/questionbank/list", request -> {
            JsonArray data = new JsonArray();
            for (JsonObject chapter : rows(state, "chapters", "SubjectID", request.param("SubjectID"))) {
                JsonObject entry = Catalog.find(state, "questionbank", "ChapterID", chapter.get("ChapterID").getAsString());
                if (entry != null) {
                    JsonObject row = new JsonObject();
                    row.add("ChapterID", chapter.get("ChapterID"));
                    row.add("ChapterName", chapter.get("ChapterName"));
                    row.add("ShowInAppStatus", entry.get("ShowInAppStatus"));
                    row.add("lstCCS_QuestionBankValidationInfoMember", entry.get("lstCCS_QuestionBankValidationInfoMember"));
                    data.add(row);
                }
            }
            return StandInServer.wrap(true, "Question bank chapters", data);
        });
        server.route("api/questionbank/save", request -> {
            for (JsonObject change : Catalog.rows(request.body(), "ListCCS_QuestionBankChapterList")) {
                Catalog.find(state, "questionbank", "ChapterID", change.get("ChapterID").getAsString())
                        .addProperty("ShowInAppStatus", change.get("ShowInAppStatus").getAsInt() == 1);
            }
            return StandInServer.wrap(true, "Question bank settings saved.", null);
        });
    }

    /** The rows of a seed list whose key has this value. */
    private static JsonObject[] rows(JsonObject state, String list, String key, String value) {
        return Arrays.stream(Catalog.rows(state, list))
                .filter(row -> row.get(key).getAsString().equals(value)).toArray(JsonObject[]::new);
    }
}

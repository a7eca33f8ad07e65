package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The institute's catalogue, shared by every area: classes, sections, subjects, chapters, topics. */
class Catalog implements StandInServer.Area {

    @Override
    public void register(StandInServer server) {
        JsonObject state = server.state();
        JsonObject institute = state.getAsJsonObject("institute");
        server.route("api/ccstextbookbolution/GetClass", request -> {
            JsonArray data = new JsonArray();
            boolean ours = institute.get("BoardID").getAsString().equals(request.param("BoardID"))
                    && institute.get("MediumID").getAsString().equals(request.param("MediumID"));
            for (JsonObject c : ours ? rows(state, "classes") : new JsonObject[0]) {
                JsonObject row = new JsonObject();
                row.add("MasterID", c.get("ClassID"));
                row.add("MasterText", c.get("ClassName"));
                row.add("IsShowInApp", c.get("IsShowInApp"));
                row.add("IsShowInPortal", c.get("IsShowInApp"));
                data.add(row);
            }
            return StandInServer.wrap(true, "Classes", data);
        });
        server.route("api/institute/ddlclass", request -> {
            JsonArray data = new JsonArray();
            int from = number(request.param("ClassIdFrom"), Integer.MIN_VALUE);
            int to = number(request.param("ClassIdTo"), Integer.MAX_VALUE);
            for (JsonObject c : rows(state, "classes")) {
                int no = c.get("ClassNo").getAsInt();
                if (no >= from && no <= to) {
                    JsonObject row = new JsonObject();
                    row.add("ClassID", c.get("ClassID"));
                    row.add("ClassName", c.get("ClassName"));
                    row.add("IsClassShowInApp", c.get("IsShowInApp"));
                    row.add("IsClassShowInPortal", c.get("IsShowInApp"));
                    row.add("IsClassShowInTeacherApp", c.get("IsShowInTeacherApp"));
                    data.add(row);
                }
            }
            return StandInServer.wrap(true, "Classes", data);
        });
        StandInServer.Handler subjects = request -> StandInServer.wrap(true, "Subjects",
                select(state, "subjects", "ClassID", request.param("ClassID"), "SubjectID", "SubjectName"));
        server.route("api/ccstextbookbolution/getsubjects", subjects);
        server.route("api/easubjectmaster/ddlsubjectlist", subjects);
        server.route("api/ea_sectionsmaster/list", request -> {
            JsonArray data = new JsonArray();
            for (JsonObject s : rows(state, "sections")) {
                if (s.get("ClassID").getAsString().equals(request.param("ClassID"))) {
                    JsonObject row = s.deepCopy();
                    row.add("ClassName", find(state, "classes", "ClassID", s.get("ClassID").getAsString()).get("ClassName"));
                    row.add("InstituteID", institute.get("InstituteID"));
                    data.add(row);
                }
            }
            return StandInServer.wrap(true, "Sections", data);
        });
        server.route("api/eapapertemplate/other_source_chapters_list", request -> StandInServer.wrap(true, "Chapters",
                select(state, "chapters", "SubjectID", request.param("SubjectID"), "ChapterID", "ChapterName")));
        server.route("api/baseclass/topic_by_bmcsc", request -> StandInServer.wrap(true, "Topics",
                select(state, "topics", "ChapterID", request.param("ChapterID"), "TopicID", "TopicName")));
    }

    /** The objects of an array member (a seed list, or a row's list), none when it is absent. */
    static JsonObject[] rows(JsonObject state, String list) {
        JsonArray array = state.has(list) && state.get(list).isJsonArray() ? state.getAsJsonArray(list) : new JsonArray();
        JsonObject[] out = new JsonObject[array.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = array.get(i).getAsJsonObject();
        }
        return out;
    }

    /** The row of a seed list whose key has this value, or null. */
    static JsonObject find(JsonObject state, String list, String key, String value) {
        for (JsonObject row : rows(state, list)) {
            if (row.has(key) && row.get(key).getAsString().equalsIgnoreCase(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    /** The rows whose key has this value, with only the given fields. */
    static JsonArray select(JsonObject state, String list, String key, String value, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows(state, list)) {
            if (row.get(key).getAsString().equals(value)) {
                JsonObject picked = new JsonObject();
                for (String field : fields) {
                    picked.add(field, row.get(field));
                }
                out.add(picked);
            }
        }
        return out;
    }

    static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

}

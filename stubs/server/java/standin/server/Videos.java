package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * Videos: the video groups of a chapter, their show-in-app state, adding, editing and deleting videos.
 * A group's show-in-app state is kept per chapter (1 shown, 2 hidden; a chapter not yet set shows it).
 */
class Videos implements StandInServer.Area {
    /** The TopicID the list screen sends when it asks for every topic of the chapter. */
    private static final String ANY_TOPIC = "00000000-0000-0000-0000-000000000000";

    @Override
    public void register(StandInServer server) {
        JsonObject state = server.state();
        server.route("api/ccs_videomaster/list", request -> {
            String chapter = request.param("ChapterID");
            String topic = request.param("TopicID");
            JsonArray institute = new JsonArray();
            JsonArray series = new JsonArray();
            for (JsonObject group : Catalog.rows(state, "videoGroups")) {
                List<JsonObject> members = new ArrayList<>();
                for (JsonObject video : Catalog.rows(state, "videos")) {
                    if (video.get("VideoGroupID").getAsString().equals(group.get("VideoGroupID").getAsString())
                            && video.get("ChapterID").getAsString().equals(chapter)
                            && (topic == null || topic.isEmpty() || ANY_TOPIC.equals(topic)
                            || video.get("TopicID").getAsString().equals(topic))) {
                        members.add(member(state, video));
                    }
                }
                members.sort(Comparator.comparingInt(m -> m.get("VideoIndex").getAsInt()));
                JsonElement status = group.getAsJsonObject("ShowInAppStatus").get(chapter);
                JsonObject row = new JsonObject();
                row.add("VideoGroupID", group.get("VideoGroupID"));
                row.add("VideoSeriesName", group.get("VideoSeriesName"));
                row.addProperty("ShowInAppStatus", status == null ? 1 : status.getAsInt());
                row.add("ListVideosSeriesInfoMember", StandInServer.GSON.toJsonTree(members));
                (group.get("ByInstitute").getAsBoolean() ? institute : series).add(row);
            }
            JsonObject lists = new JsonObject();
            lists.add("lstVideosListByInstitute", institute);
            lists.add("lstVideosListByInstituteSeries", series);
            JsonObject data = new JsonObject();
            JsonObject ch = Catalog.find(state, "chapters", "ChapterID", chapter);
            data.add("ChapterName", ch == null ? null : ch.get("ChapterName"));
            data.add("objVideoListSeriesAndInstitute", lists);
            return StandInServer.wrap(true, "Videos", data);
        });
        server.route("api/ccs_videomaster/save", request -> {
            String id = request.param("VideoMasterID");
            JsonObject video = id == null ? null : Catalog.find(state, "videos", "VideoMasterID", id);
            String teacher = Catalog.find(state, "teachers", "UserEmail", server.user(request)).get("CurrentUser").getAsString();
            if (video == null) {
                video = new JsonObject();
                video.addProperty("VideoMasterID", UUID.randomUUID().toString());
                video.addProperty("CreatedBy", teacher);
                state.getAsJsonArray("videos").add(video);
            } else {
                video.addProperty("UpdatedBy", teacher);
            }
            for (String field : new String[]{"VideoGroupID", "ClassID", "SubjectID", "ChapterID", "TopicID",
                    "VideoTitle", "VideoURLPath", "Description", "Keywords"}) {
                String value = request.param(field);
                video.addProperty(field, value == null ? "" : value);
            }
            video.addProperty("VideoIndex", Catalog.number(request.param("VideoIndex"), 0));
            return StandInServer.wrap(true, "Video saved", video);
        });
        server.route("api/ccs_videomaster/edit", request -> {
            JsonObject video = Catalog.find(state, "videos", "VideoMasterID", request.param("VideoMasterID"));
            return video == null ? Reply.status(500, StandInServer.error("No such video"))
                    : StandInServer.wrap(true, "Video", video);
        });
        server.route("api/ccs_videomaster/delete", request -> {
            JsonObject video = Catalog.find(state, "videos", "VideoMasterID", request.param("VideoMasterID"));
            if (video == null) {
                return StandInServer.error("No such video");
            }
            state.getAsJsonArray("videos").remove(video);
            return StandInServer.wrap(true, "Video deleted successfully", null);
        });
        server.route("api/ccs_videomaster/change_vg_status", request -> {
            String chapter = request.param("ChapterID");
            for (JsonElement item : request.body().getAsJsonArray("ListCCS_VideoGroupInfoMember")) {
                JsonObject change = item.getAsJsonObject();
                JsonObject group = Catalog.find(state, "videoGroups", "VideoGroupID", change.get("VideoGroupID").getAsString());
                if (group != null) {
                    group.getAsJsonObject("ShowInAppStatus").addProperty(chapter, change.get("ShowInAppStatus").getAsInt());
                }
            }
            return StandInServer.wrap(true, "Successfully updated.", request.body());
        });
    }

    /** One video as the list shows it. */
    private static JsonObject member(JsonObject state, JsonObject video) {
        JsonObject member = new JsonObject();
        for (String field : new String[]{"VideoMasterID", "VideoGroupID", "VideoIndex", "VideoTitle", "VideoURLPath", "CreatedBy"}) {
            member.add(field, video.get(field));
        }
        member.add("UpdatedBy", video.has("UpdatedBy") ? video.get("UpdatedBy") : null);
        member.add("ChapterName", Catalog.find(state, "chapters", "ChapterID", video.get("ChapterID").getAsString()).get("ChapterName"));
        return member;
    }
}

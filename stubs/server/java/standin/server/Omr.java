package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** OMR: uploaded answer sheets, kept under omrSheets with the teacher, the image's URL and the answers. */
class Omr implements StandInServer.Area {

    @Override
    public void register(StandInServer server) {
        JsonObject state = server.state();
        server.route("api/omr/upload", request -> {
            Request.Part image = request.parts.stream().filter(p -> p.fileName != null).findFirst().get();
            JsonObject sheet = JsonParser.parseString(request.param("OmrSheetData")).getAsJsonObject();
            sheet.addProperty("Teacher", server.user(request));
            sheet.addProperty("SheetImage", server.keepFile(image.fileName, image.content));
            state.getAsJsonArray("omrSheets").add(sheet);
            return StandInServer.wrap(true, "Sheet uploaded", sheet);
        });
    }
}

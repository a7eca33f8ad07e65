package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;

/** Sign-in and the app shell: token, user details, server settings, OTP and password reset, modules. */
class SignIn implements StandInServer.Area {
    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(StandInServer server) {
        JsonObject state = server.state();
        JsonObject otps = new JsonObject();
        state.add("otps", otps);
        server.openRoute("token", request -> {
            JsonObject teacher = teacher(state, request.param("username"));
            if (!"password".equals(request.param("grant_type")) || teacher == null
                    || !teacher.get("Password").getAsString().equals(request.param("password"))) {
                JsonObject error = new JsonObject();
                error.addProperty("error", "invalid_grant");
                error.addProperty("error_description", "The user name or password is incorrect.");
                return Reply.status(400, error);
            }
            JsonObject token = new JsonObject();
            token.addProperty("access_token", server.newToken(teacher.get("UserEmail").getAsString()));
            token.addProperty("token_type", "bearer");
            token.addProperty("expires_in", 86399);
            token.addProperty("userName", teacher.get("UserEmail").getAsString());
            return token;
        });
        server.route("api/account/userdetails", request -> {
            JsonObject teacher = teacher(state, server.user(request));
            JsonObject data = state.getAsJsonObject("institute").deepCopy();
            for (Map.Entry<String, JsonElement> field : teacher.entrySet()) {
                if (!field.getKey().equals("Password")) {
                    data.add(field.getKey(), field.getValue());
                }
            }
            data.addProperty("isFirstTime", false);
            return StandInServer.wrap(true, "User details", data);
        });
        server.openRoute("api/settings/version", request -> {
            JsonObject settings = state.getAsJsonObject("settings");
            JsonObject setting = new JsonObject();
            setting.add("IsMainhenanceTeacherApp", settings.get("IsMainhenanceTeacherApp"));
            setting.add("MainhenanceDescriptionTeacherApp", settings.get("MainhenanceDescriptionTeacherApp"));
            JsonObject version = new JsonObject();
            version.add("TeacherVersion", settings.get("TeacherVersion"));
            JsonObject reply = new JsonObject();
            reply.addProperty("success", true);
            reply.add("lstSettings", array(setting));
            reply.add("lstApplicationVersion", array(version));
            return reply;
        });
        server.openRoute("api/account/sendotp", request -> {
            String email = request.param("Email");
            if (teacher(state, email) == null) {
                return StandInServer.wrap(false, "This e-mail is not registered.", null);
            }
            String otp = String.format("%06d", random.nextInt(1_000_000));
            otps.addProperty(email.toLowerCase(), otp);
            System.out.println("stand-in server: OTP for " + email + " is " + otp);
            return StandInServer.wrap(true, "The OTP has been sent to " + email + ".", null);
        });
        server.openRoute("api/account/verifyotp", request -> {
            String email = String.valueOf(request.param("Email")).toLowerCase();
            boolean valid = otps.has(email) && otps.get(email).getAsString().equals(request.param("OTP"));
            return StandInServer.wrap(valid, valid ? "OTP verified." : "The OTP is not valid.", null);
        });
        server.openRoute("api/account/resetpassword", request -> {
            String email = String.valueOf(request.param("Email")).toLowerCase();
            JsonObject teacher = teacher(state, email);
            if (teacher == null || !otps.has(email) || !otps.get(email).getAsString().equals(request.param("OTP"))) {
                return Reply.status(400, StandInServer.error("The OTP is not valid."));
            }
            teacher.addProperty("Password", request.param("Password"));
            otps.remove(email);
            JsonObject reply = new JsonObject();
            reply.addProperty("EntryStatus", true);
            reply.addProperty("Messages", "The password has been changed.");
            return reply;
        });
        server.route("api/settings/masterandadvance", request ->
                StandInServer.wrap(true, "Modules", state.getAsJsonArray("modules")));
    }

    static JsonObject teacher(JsonObject state, String email) {
        for (JsonElement teacher : state.getAsJsonArray("teachers")) {
            if (teacher.getAsJsonObject().get("UserEmail").getAsString().equalsIgnoreCase(String.valueOf(email))) {
                return teacher.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonArray array(JsonElement... elements) {
        JsonArray array = new JsonArray();
        for (JsonElement element : elements) {
            array.add(element);
        }
        return array;
    }
}

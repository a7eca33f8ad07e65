package standin.server;

import java.nio.charset.StandardCharsets;

/** A reply with its HTTP code; handlers return one when the code is not 200. */
public class Reply {
    final int code;
    final byte[] body;
    String contentType = "application/json; charset=utf-8";

    Reply(int code, byte[] body) {
        this.code = code;
        this.body = body;
    }

    public static Reply status(int code, Object json) {
        return new Reply(code, StandInServer.GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    byte[] bytes() {
        return body;
    }
}

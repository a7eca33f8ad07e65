package standin.server;

/** Attendance: the day's sessions, students and their marks, ad hoc sessions. */
class Attendance implements StandInServer.Area {

    @Override
    public void register(StandInServer server) {
    }
}

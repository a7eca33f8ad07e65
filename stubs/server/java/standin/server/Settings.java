package standin.server;

/** Settings and content modules: master and advance settings, textbook PDFs and solutions, previous years' papers, question bank. */
class Settings implements StandInServer.Area {

    @Override
    public void register(StandInServer server) {
    }
}

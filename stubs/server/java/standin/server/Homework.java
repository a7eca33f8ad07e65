package standin.server;

/** Homework: the day's homework, papers, textbooks and golden-source chapters, questions, uploaded files. */
class Homework implements StandInServer.Area {

    @Override
    public void register(StandInServer server) {
    }
}

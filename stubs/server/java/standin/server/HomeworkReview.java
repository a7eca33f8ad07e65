package standin.server;

/** Homework after it is given: summary, instructions, assigning students, the students' submissions and their review. */
class HomeworkReview implements StandInServer.Area {

    @Override
    public void register(StandInServer server) {
    }
}

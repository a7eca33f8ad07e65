package standin.server;

/** Videos: the video groups of a chapter, their show-in-app state, adding, editing and deleting videos. */
class Videos implements StandInServer.Area {

    @Override
    public void register(StandInServer server) {
    }
}

package standin.server;

/** OMR: uploaded answer sheets. */
class Omr implements StandInServer.Area {

    @Override
    public void register(StandInServer server) {
    }
}

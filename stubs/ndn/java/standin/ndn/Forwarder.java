/*
 * The NDN forwarder stand-in: a small working replacement for an NDN forwarder (NFD), which can't be had here.
 * It listens on TCP (127.0.0.1), reads NDN packets with jndn's own classes, answers the prefix registration
 * command that Face.registerPrefix sends (/localhost/nfd/rib/register or /localhop/nfd/rib/register), forwards
 * each interest to the other faces that registered a prefix of its name, and sends data back to the faces whose
 * pending interests it satisfies. No content store, no strategy choice, no NACKs.
 * Run alone: java standin.ndn.Forwarder [port]   (default 6363)
 */
package standin.ndn;

import net.named_data.jndn.ControlParameters;
import net.named_data.jndn.ControlResponse;
import net.named_data.jndn.Data;
import net.named_data.jndn.Interest;
import net.named_data.jndn.Name;
import net.named_data.jndn.encoding.ElementListener;
import net.named_data.jndn.encoding.ElementReader;
import net.named_data.jndn.security.KeyChain;
import net.named_data.jndn.security.identity.IdentityManager;
import net.named_data.jndn.security.identity.MemoryIdentityStorage;
import net.named_data.jndn.security.identity.MemoryPrivateKeyStorage;
import net.named_data.jndn.util.Blob;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Forwarder {

    private static final Name REGISTER_LOCALHOST = new Name("/localhost/nfd/rib/register");
    private static final Name REGISTER_LOCALHOP = new Name("/localhop/nfd/rib/register");

    private final ServerSocket server;
    private final KeyChain keyChain = new KeyChain(new IdentityManager(new MemoryIdentityStorage(), new MemoryPrivateKeyStorage()));
    private final List<Face> faces = new ArrayList<>();
    /** The FIB: a registered prefix and the face that registered it. */
    private final List<Object[]> routes = new ArrayList<>();
    /** The PIT: an interest, the face it came from and when it expires. */
    private final List<Object[]> pending = new ArrayList<>();

    public Forwarder(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    /** Starts a forwarder on the given port (0: a free one). */
    public static Forwarder start(int port) throws IOException {
        Forwarder forwarder = new Forwarder(port);
        Thread accept = new Thread(forwarder::accept, "ndn-forwarder");
        accept.setDaemon(true);
        accept.start();
        return forwarder;
    }

    public int port() {
        return server.getLocalPort();
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Face face : snapshot()) {
            face.close();
        }
    }

    public static void main(String[] args) throws Exception {
        Forwarder forwarder = start(args.length > 0 ? Integer.parseInt(args[0]) : 6363);
        System.out.println("NDN forwarder stand-in on 127.0.0.1:" + forwarder.port());
        Thread.currentThread().join();
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Face face = new Face(server.accept());
                synchronized (this) {
                    faces.add(face);
                }
                Thread reader = new Thread(face, "ndn-face");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private synchronized List<Face> snapshot() {
        return new ArrayList<>(faces);
    }

    private void onInterest(Face from, byte[] packet) throws Exception {
        Interest interest = new Interest();
        interest.wireDecode(new Blob(packet, false));
        Name name = interest.getName();
        if (name.size() > 4 && (REGISTER_LOCALHOST.isPrefixOf(name) || REGISTER_LOCALHOP.isPrefixOf(name))) {
            register(from, name);
            return;
        }
        Set<Face> next = new LinkedHashSet<>();
        synchronized (this) {
            long now = System.currentTimeMillis();
            double lifetime = interest.getInterestLifetimeMilliseconds();
            // There is no nonce check, so a repeated interest is added to the PIT and forwarded
            // again, whereas NFD drops duplicates by nonce.
            pending.add(new Object[]{interest, from, now + (long) (lifetime >= 0 ? lifetime : 4000)});
            for (Object[] route : routes) {
                // Every matching route gets the interest, not only the longest prefix match that
                // NFD's FIB lookup picks.
                if (route[1] != from && ((Name) route[0]).isPrefixOf(name)) {
                    next.add((Face) route[1]);
                }
            }
        }
        for (Face face : next) {
            face.send(packet);
        }
    }

    /** Answers the register command: the prefix in its ControlParameters now routes to this face. */
    private void register(Face from, Name command) throws Exception {
        ControlParameters parameters = new ControlParameters();
        // The command's signature is not checked and any prefix is accepted with status 200. The
        // parameters are echoed as sent, whereas NFD fills in defaults such as FaceId and Cost.
        parameters.wireDecode(command.get(4).getValue());
        synchronized (this) {
            routes.add(new Object[]{parameters.getName(), from});
        }
        Data response = new Data(command);
        response.setContent(new ControlResponse().setStatusCode(200).setStatusText("OK")
                .setBodyAsControlParameters(parameters).wireEncode());
        keyChain.signWithSha256(response);
        from.send(response.wireEncode().getImmutableArray());
    }

    private void onData(byte[] packet) throws Exception {
        Data data = new Data();
        data.wireDecode(new Blob(packet, false));
        Set<Face> next = new LinkedHashSet<>();
        synchronized (this) {
            long now = System.currentTimeMillis();
            for (Iterator<Object[]> it = pending.iterator(); it.hasNext(); ) {
                Object[] entry = it.next();
                // Expired entries are pruned only here, while incoming data is matched, rather
                // than on a timer as in NFD.
                if ((long) entry[2] < now) {
                    it.remove();
                } else if (((Interest) entry[0]).matchesData(data)) {
                    next.add((Face) entry[1]);
                    it.remove();
                }
            }
        }
        for (Face face : next) {
            face.send(packet);
        }
    }

    /** One connected application: reads its packets and writes packets to it. */
    private class Face implements Runnable, ElementListener {
        private final Socket socket;
        private final ElementReader reader = new ElementReader(this);

        Face(Socket socket) {
            this.socket = socket;
        }

        @Override
        public void run() {
            byte[] buffer = new byte[8800];
            try (InputStream in = socket.getInputStream()) {
                int n;
                while ((n = in.read(buffer)) > 0) {
                    reader.onReceivedData(ByteBuffer.wrap(buffer, 0, n));
                }
            } catch (Exception ignored) {
            }
            close();
        }

        @Override
        public void onReceivedElement(ByteBuffer element) {
            byte[] packet = new byte[element.remaining()];
            element.duplicate().get(packet);
            try {
                if (packet[0] == 0x05) {
                    onInterest(this, packet);
                } else if (packet[0] == 0x06) {
                    onData(packet);
                }
            } catch (Exception e) {
                System.err.println("NDN forwarder stand-in: dropped a packet: " + e);
            }
        }

        synchronized void send(byte[] packet) {
            try {
                socket.getOutputStream().write(packet);
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            synchronized (Forwarder.this) {
                faces.remove(this);
                routes.removeIf(route -> route[1] == this);
                pending.removeIf(entry -> entry[1] == this);
            }
        }
    }
}

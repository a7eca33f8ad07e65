package com.velvitec.teacher.whiteboard.interfaces;

import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import net.named_data.jndn.Data;
import net.named_data.jndn.Face;
import net.named_data.jndn.Interest;
import net.named_data.jndn.Name;
import net.named_data.jndn.OnRegisterFailed;
import net.named_data.jndn.security.KeyChain;
import net.named_data.jndn.security.identity.IdentityManager;
import net.named_data.jndn.security.identity.MemoryIdentityStorage;
import net.named_data.jndn.security.identity.MemoryPrivateKeyStorage;
import net.named_data.jndn.sync.ChronoSync2013;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Base of the shared whiteboard screen. Strokes are Data packets under DATA_PREFIX/<seqNo>, kept in
 * dataHistory and served from it. All boards number their strokes in one sequence, the one that
 * ChronoSync2013 (on BROADCAST_PREFIX) keeps for DATA_PREFIX: a board's next stroke takes the number
 * after the highest it knows of, and every number up to the highest it hears of that it doesn't hold is
 * fetched and handed to handleDataReceived on the main thread. The NDN forwarder is a setting: system properties teacher.ndn.host and teacher.ndn.port
 * (default 127.0.0.1:6363). All Face work runs on one worker thread.
 */
public abstract class NDNChronoSyncActivity extends AppCompatActivity {

    private static final String TAG = NDNChronoSyncActivity.class.getSimpleName();
    public static final String DATA_PREFIX = "/ndn/broadcast/edu/ucla/whiteboard";
    public static final String BROADCAST_PREFIX = "/ndn/broadcast/chronosync/whiteboard";

    /**
     * Sequence number of the next stroke this device publishes.
     */
    protected int seqNo = 0;
    /**
     * Every stroke published or received, by its data name.
     */
    protected Map<Name, Data> dataHistory = new ConcurrentHashMap<>();

    private final LinkedBlockingQueue<Runnable> tasks = new LinkedBlockingQueue<>();
    /** Stroke numbers asked of the peers, until their interest times out. */
    private final Set<Long> asked = new HashSet<>();
    private volatile boolean running;
    private Face face;
    private ChronoSync2013 chronoSync;
    private long session;
    /** The newest stroke not yet announced, or -1: ChronoSync takes new sequence numbers only once initialized. */
    private long unpublished = -1;
    private boolean initialized;

    protected void initialize() {
        running = true;
        session = System.currentTimeMillis();
        tasks.add(this::join);
        Thread worker = new Thread(() -> {
            while (running) {
                try {
                    Runnable task = tasks.poll();
                    if (task != null) {
                        task.run();
                    } else {
                        if (face != null) {
                            face.processEvents();
                        }
                        Thread.sleep(5);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Whiteboard sync", e);
                }
            }
        }, "whiteboard-sync");
        worker.setDaemon(true);
        worker.start();
    }

    private void join() {
        try {
            face = new Face(System.getProperty("teacher.ndn.host", "127.0.0.1"), Integer.getInteger("teacher.ndn.port", 6363));
            KeyChain keyChain = new KeyChain(new IdentityManager(new MemoryIdentityStorage(), new MemoryPrivateKeyStorage()));
            Name certificateName = keyChain.createIdentityAndCertificate(new Name("/whiteboard/" + session));
            face.setCommandSigningInfo(keyChain, certificateName);
            OnRegisterFailed onRegisterFailed = prefix -> Log.e(TAG, "Forwarder refused the prefix " + prefix.toUri());
            face.registerPrefix(new Name(DATA_PREFIX), (prefix, interest, f, id, filter) -> {
                Data data = dataHistory.get(interest.getName());
                if (data != null) {
                    try {
                        f.putData(data);
                    } catch (Exception e) {
                        Log.e(TAG, "Cannot send " + interest.getName().toUri(), e);
                    }
                }
            }, onRegisterFailed);
            chronoSync = new ChronoSync2013(this::onReceivedSyncState, this::onInitialized, new Name(DATA_PREFIX),
                    new Name(BROADCAST_PREFIX), session, face, keyChain, certificateName, 5000.0, onRegisterFailed);
        } catch (Exception e) {
            Log.e(TAG, "Cannot join the whiteboard", e);
        }
    }

    private void onInitialized() {
        initialized = true;
        tasks.add(this::publish);
    }

    /** Fetches every stroke up to the highest number heard of that is neither held nor asked for. */
    private void onReceivedSyncState(List syncStates, boolean isRecovery) {
        long highest = -1;
        for (Object item : syncStates) {
            highest = Math.max(highest, ((ChronoSync2013.SyncState) item).getSequenceNo());
        }
        for (long n = 0; n <= highest; n++) {
            Name name = new Name(DATA_PREFIX).append(Long.toString(n));
            if (dataHistory.containsKey(name) || !asked.add(n)) {
                continue;
            }
            Interest interest = new Interest(name);
            interest.setInterestLifetimeMilliseconds(4000);
            long number = n;
            try {
                face.expressInterest(interest, (i, data) -> getHandler().post(() -> handleDataReceived(data)),
                        i -> asked.remove(number));
            } catch (Exception e) {
                Log.e(TAG, "Cannot fetch " + name.toUri(), e);
            }
        }
        keepInStep(highest);
    }

    /** The next stroke takes the number after the highest known. */
    private void keepInStep(long highest) {
        getHandler().post(() -> seqNo = (int) Math.max(seqNo, highest + 1));
    }

    protected void increaseSequenceNos() {
        int stroke = seqNo - 1;
        tasks.add(() -> {
            unpublished = Math.max(unpublished, stroke);
            publish();
        });
    }

    /** Announces a sequence number at least as high as the newest stroke, so that the peers fetch it. */
    private void publish() {
        if (!initialized || unpublished < 0) {
            return;
        }
        try {
            do {
                chronoSync.publishNextSequenceNo();
            } while (chronoSync.getSequenceNo() < unpublished);
        } catch (Exception e) {
            Log.e(TAG, "Cannot publish", e);
            return;
        }
        unpublished = -1;
        keepInStep(chronoSync.getSequenceNo());
    }

    protected void stop() {
        tasks.add(() -> {
            if (chronoSync != null) {
                chronoSync.shutdown();
            }
            if (face != null) {
                face.shutdown();
            }
            running = false;
        });
    }

    /**
     * Handler on the main thread, for delivering received data to the screen.
     */
    public abstract Handler getHandler();

    public abstract void handleDataReceived(Data data);
}

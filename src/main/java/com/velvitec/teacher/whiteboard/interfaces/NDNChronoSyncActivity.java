package com.velvitec.teacher.whiteboard.interfaces;

import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import net.named_data.jndn.Data;
import net.named_data.jndn.Name;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the shared whiteboard screen. The whiteboard sync step fills in the ChronoSync part; for
 * now initialize, increaseSequenceNos and stop do nothing, so drawing stays local.
 */
public abstract class NDNChronoSyncActivity extends AppCompatActivity {

    /**
     * Sequence number of the next stroke this device publishes.
     */
    protected int seqNo = 0;
    /**
     * Every stroke published or received, by its data name.
     */
    protected Map<Name, Data> dataHistory = new HashMap<>();

    protected void initialize() {
    }

    protected void increaseSequenceNos() {
    }

    protected void stop() {
    }

    /**
     * Handler on the main thread, for delivering received data to the screen.
     */
    public abstract Handler getHandler();

    public abstract void handleDataReceived(Data data);
}

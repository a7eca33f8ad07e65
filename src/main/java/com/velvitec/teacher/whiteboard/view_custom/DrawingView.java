/*
 * Keeps an ordered list of finished strokes, plus the one under the finger, and repaints them all
 * on every draw. Touch events build that current stroke; on lift it joins the list and is written
 * as JSON with type, color and coordinates. Received JSON goes through the reverse of that path
 * into a stroke marked non-local. The eraser is a wide stroke in the background colour, so it
 * hides only strokes drawn before it, and undoing the eraser stroke shows them again.
 */
package com.velvitec.teacher.whiteboard.view_custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.velvitec.teacher.activity.WhiteboardAndNotesActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple whiteboard: finger strokes with a pencil or an eraser. Each finished stroke is handed to
 * the activity's callback(String) as JSON, and strokes from others arrive through callback(String)
 * here. Points are stored as fractions of the view size so boards of other sizes match.
 * Undo and clear act on this board only.
 */
public class DrawingView extends View {

    private static final String TAG = DrawingView.class.getSimpleName();
    private static final int BACKGROUND = Color.WHITE;
    /**
     * Pencil colours that incrementColor steps through in order; after the last entry the index
     * wraps back to the first.
     */
    private static final int[] COLORS = {Color.BLACK, Color.RED, Color.BLUE, Color.GREEN, 0xFFFF9800, 0xFF9C27B0};
    private static final float PENCIL_WIDTH = 6f;
    /**
     * Both widths are in pixels, not fractions, so unlike the points they do not scale with the
     * view size.
     */
    private static final float ERASER_WIDTH = 40f;

    /**
     * One stroke as drawn here or received; its points are filled before it joins strokes and are
     * not changed after that.
     */
    private static class Stroke {
        final boolean eraser;
        final int color;
        final List<float[]> points = new ArrayList<>();
        /**
         * True only for strokes drawn on this device, which are the only ones undo removes;
         * received strokes are built with false.
         */
        final boolean local;

        Stroke(boolean eraser, int color, boolean local) {
            this.eraser = eraser;
            this.color = color;
            this.local = local;
        }
    }

    private final List<Stroke> strokes = new ArrayList<>();
    private final Paint paint = new Paint();
    /**
     * The stroke under the finger, drawn on top but not yet in strokes; null between touches and
     * after a cancel.
     */
    private Stroke current;
    private boolean eraser = false;
    private int colorIndex = 0;
    private WhiteboardAndNotesActivity activity;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setMainActivity(WhiteboardAndNotesActivity activity) {
        this.activity = activity;
    }

    public void setPencil() {
        eraser = false;
    }

    public void setEraser() {
        eraser = true;
    }

    /**
     * Switches to the next pencil colour and shows it on the colour button.
     */
    public void incrementColor() {
        // With six colours, index 5 wraps to 0; picking a colour also leaves eraser mode.
        colorIndex = (colorIndex + 1) % COLORS.length;
        eraser = false;
        if (activity != null) {
            activity.setButtonColor(COLORS[colorIndex]);
        }
    }

    /**
     * Removes the last stroke drawn on this device.
     */
    public void undo() {
        // Walks back from the newest stroke, so the latest local stroke goes even when received
        // strokes came after it; with no local stroke left nothing is removed.
        for (int i = strokes.size() - 1; i >= 0; i--) {
            if (strokes.get(i).local) {
                strokes.remove(i);
                break;
            }
        }
        invalidate();
    }

    public void clear() {
        strokes.clear();
        // Also drops a stroke in progress, so further move and up events of that touch add nothing
        // until the next down.
        current = null;
        invalidate();
    }

    /**
     * Draws a stroke received from another board.
     */
    public void callback(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // A missing type gives a pen stroke and a missing color gives black; only a missing or
            // malformed coordinates array, or a point without two numbers, makes JSONException
            // reject the whole stroke.
            Stroke stroke = new Stroke("eraser".equals(object.optString("type")), object.optInt("color", Color.BLACK), false);
            JSONArray coordinates = object.getJSONArray("coordinates");
            for (int i = 0; i < coordinates.length(); i++) {
                JSONArray point = coordinates.getJSONArray(i);
                // Values are kept as sent and multiplied by this view's size only when drawn, so a
                // value outside 0..1 is drawn beyond the edge.
                stroke.points.add(new float[]{(float) point.getDouble(0), (float) point.getDouble(1)});
            }
            strokes.add(stroke);
            invalidate();
        } catch (JSONException e) {
            Log.e(TAG, "Bad stroke: " + json, e);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Repainting the background and then every stroke in list order, on each draw, is what
        // lets an eraser stroke cover only the strokes that came before it.
        canvas.drawColor(BACKGROUND);
        for (Stroke stroke : strokes) {
            drawStroke(canvas, stroke);
        }
        // Drawn last, so the stroke in progress shows above every finished one.
        if (current != null) {
            drawStroke(canvas, current);
        }
    }

    private void drawStroke(Canvas canvas, Stroke stroke) {
        if (stroke.points.isEmpty()) {
            return;
        }
        // Scaling fractions by the current size keeps the picture in place after a resize and on
        // other boards; for example (0.5, 0.25) on an 800 by 600 view is drawn at (400, 150).
        float w = getWidth();
        float h = getHeight();
        paint.setColor(stroke.eraser ? BACKGROUND : stroke.color);
        paint.setStrokeWidth(stroke.eraser ? ERASER_WIDTH : PENCIL_WIDTH);
        float[] first = stroke.points.get(0);
        // A path of one point draws nothing, so a one-point stroke is drawn as a filled dot of the
        // stroke's width, and the style is set back for the next stroke.
        if (stroke.points.size() == 1) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(first[0] * w, first[1] * h, paint.getStrokeWidth() / 2, paint);
            paint.setStyle(Paint.Style.STROKE);
            return;
        }
        Path path = new Path();
        path.moveTo(first[0] * w, first[1] * h);
        for (int i = 1; i < stroke.points.size(); i++) {
            float[] p = stroke.points.get(i);
            path.lineTo(p[0] * w, p[1] * h);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before layout the size is zero and the division below would give NaN or infinity, so
        // touches are refused until the view has a size.
        if (getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        // Clamped to 0..1, so dragging past the edge draws along the border; for example x of 900
        // on a 600 pixel wide view becomes 1.0.
        float x = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        float y = Math.max(0f, Math.min(1f, event.getY() / getHeight()));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new down replaces any unfinished stroke; the colour and the eraser mode are
                // fixed here for the whole stroke.
                current = new Stroke(eraser, COLORS[colorIndex], true);
                current.points.add(new float[]{x, y});
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.points.add(new float[]{x, y});
                }
                break;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    // The lift point is added too, so a tap without moves still has two points.
                    current.points.add(new float[]{x, y});
                    strokes.add(current);
                    // Added to strokes before it is sent, so it stays on this board even when no
                    // activity is set or the JSON write fails.
                    publish(current);
                    current = null;
                }
                break;
            // A cancelled gesture drops the stroke without keeping or sending it.
            case MotionEvent.ACTION_CANCEL:
                current = null;
                break;
            default:
                // Other actions are not consumed and cause no repaint.
                return false;
        }
        invalidate();
        return true;
    }

    private void publish(Stroke stroke) {
        // Without an activity the stroke is kept locally but never shared.
        if (activity == null) {
            return;
        }
        try {
            JSONObject object = new JSONObject();
            // These keys and values are the ones callback reads back, so the writer and the reader
            // must change together.
            object.put("type", stroke.eraser ? "eraser" : "pen");
            object.put("color", stroke.color);
            JSONArray coordinates = new JSONArray();
            for (float[] p : stroke.points) {
                JSONArray point = new JSONArray();
                point.put(p[0]);
                point.put(p[1]);
                coordinates.put(point);
            }
            object.put("coordinates", coordinates);
            activity.callback(object.toString());
        } catch (JSONException e) {
            Log.e(TAG, "Cannot write stroke", e);
        }
    }
}

package com.velvitec.teacher.workermanager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * Background upload of a paper template's instructions, enqueued by AssignmentSummaryActivity with
 * the input key "EAPaperTemplateID".
 */
public class InstructionWorkerManager extends Worker {

    public InstructionWorkerManager(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // The homework-summary step fills in the instruction upload; until then this does nothing.
        return Result.success();
    }
}

/*
 * Runs as a WorkManager job that reads the template id from its input and looks up the instruction
 * list cached for it in the Preference singleton. Each cached entry becomes a request item,
 * numbered by its position, and all of them go to the server in one blocking saveInstruction call.
 * The job's result follows the reply: success when the server reports success, failure for any
 * other reply, and retry when the call throws an I/O error.
 */
package com.velvitec.teacher.workermanager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.velvitec.teacher.model.InstructionList;
import com.velvitec.teacher.model.RequestInstructionListModel;
import com.velvitec.teacher.model.RequestInstructionModel;
import com.velvitec.teacher.model.ResponseChangeStatus;
import com.velvitec.teacher.retrofitcalling.APIInterface;
import com.velvitec.teacher.retrofitcalling.ApiClient;
import com.velvitec.teacher.utility.Preference;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Response;

/**
 * Background upload of a paper template's instructions, enqueued by AssignmentSummaryActivity with
 * the input key "EAPaperTemplateID". Sends the list the summary keeps in
 * Preference.instructionHaspMap for that template; nothing is sent when the summary kept none.
 */
public class InstructionWorkerManager extends Worker {

    public InstructionWorkerManager(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        String eaPaperTemplateID = getInputData().getString("EAPaperTemplateID");
        Preference preference = Preference.getInstance(getApplicationContext());
        ArrayList<InstructionList> instructionLists = preference.instructionHaspMap.get(eaPaperTemplateID);
        if (instructionLists == null) {
            // Reported as success rather than failure, so WorkManager neither retries this job nor
            // fails any work chained after it when there is nothing to send.
            return Result.success();
        }
        ArrayList<RequestInstructionListModel> requestInstructionListModels = new ArrayList<>();
        for (int i = 0; i < instructionLists.size(); i++) {
            RequestInstructionListModel requestInstructionListModel = new RequestInstructionListModel();
            requestInstructionListModel.setTitle(instructionLists.get(i).getTitle());
            requestInstructionListModel.setInstruction(instructionLists.get(i).getInstruction());
            // Numbers follow list order and start at 1; for example three cached entries are sent
            // as 1, 2 and 3.
            requestInstructionListModel.setInstructionNumber(i + 1);
            requestInstructionListModels.add(requestInstructionListModel);
        }
        RequestInstructionModel requestInstructionModel = new RequestInstructionModel();
        requestInstructionModel.setEAPaperTemplateID(eaPaperTemplateID);
        requestInstructionModel.setLstPaperInstructions(requestInstructionListModels);
        try {
            // execute() blocks until the reply arrives, which is allowed because doWork already
            // runs off the main thread; an asynchronous call would let doWork return before the
            // outcome is known.
            Response<ResponseChangeStatus> response = ApiClient.getClient().create(APIInterface.class)
                    .saveInstruction(preference.getHeader(), requestInstructionModel).execute();
            // A null body, as on an HTTP error status, or a success flag that is false or absent
            // gives failure, which WorkManager does not retry.
            return response.body() != null && Boolean.TRUE.equals(response.body().getSuccess()) ? Result.success() : Result.failure();
        } catch (IOException e) {
            // Only I/O errors lead to a retry, on WorkManager's backoff schedule; any other
            // exception leaves doWork uncaught.
            return Result.retry();
        }
    }
}

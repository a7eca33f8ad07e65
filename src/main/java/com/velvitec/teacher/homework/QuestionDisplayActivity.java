package com.velvitec.teacher.homework;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.teacher.R;

/**
 * Shows one question in full: its number, its text and its answer. The extras are "question"
 * (HTML), "answer" (HTML or plain text) and "questionNumber" (1-based int). The back arrow or the
 * back key closes it.
 */
public class QuestionDisplayActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_display);
        initView();
    }

    private void initView() {
        findViewById(R.id.im_back).setOnClickListener(this);
        TextView tx_header = findViewById(R.id.tx_header);
        TextView tvQuestionNumber = findViewById(R.id.tvQuestionNumber);
        TextView tvQuestion = findViewById(R.id.tvQuestion);
        TextView tvAnswerTitle = findViewById(R.id.tvAnswerTitle);
        TextView tvAnswer = findViewById(R.id.tvAnswer);

        String question = getIntent().getStringExtra("question");
        String answer = getIntent().getStringExtra("answer");
        int questionNumber = getIntent().getIntExtra("questionNumber", 0);

        tx_header.setText("Question");
        tvQuestionNumber.setText(questionNumber > 0 ? "Q." + questionNumber : "");
        tvQuestion.setText(TextUtils.isEmpty(question) ? "" : Html.fromHtml(question.trim()));
        // A question without an answer shows no answer section.
        if (TextUtils.isEmpty(answer) || TextUtils.isEmpty(answer.trim())) {
            tvAnswerTitle.setVisibility(View.GONE);
            tvAnswer.setVisibility(View.GONE);
        } else {
            tvAnswer.setText(Html.fromHtml(answer.trim()));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.im_back) {
            finish();
        }
    }
}

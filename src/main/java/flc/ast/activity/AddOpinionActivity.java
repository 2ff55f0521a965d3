/*
 * Collects free-text feedback and sends it through StkApi.addFeedback with a null first argument.
 * A progress dialog shows until the callback reports the outcome in a toast.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityAddOpinionBinding;

import shark.qingtian.editor.R;

import stark.common.api.StkApi;
import stark.common.base.ResultCallback;
import stark.common.basic.event.EventStatProxy;

public class AddOpinionActivity extends BaseAc<ActivityAddOpinionBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_add_opinion;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Commit taps go to onClickCallback, which acts only on the ivAddOpinionCommit id.
        mDataBinding.commitImage.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivAddOpinionCommit) {
            String question = mDataBinding.textInput.getText().toString();
            // Empty input only shows a prompt and nothing is sent. Text made only of spaces is not
            // empty here, so it is sent.
            if (TextUtils.isEmpty(question)) {
                ToastUtils.showShort(R.string.please_input_problem);
                return;
            }
            commit(question);
        }
    }

    private void commit(String content) {
        showDialog(getString(R.string.commit_opinion_ing));
        StkApi.addFeedback(null, content, new ResultCallback<Boolean>() {
            @Override
            public void onResult(boolean success, String errMsg, @Nullable Boolean result) {
                // The dialog is dismissed on both outcomes. The screen stays open and the text
                // stays in the field either way.
                dismissDialog();
                if (success) {
                    ToastUtils.showShort(R.string.commit_suc);
                } else {
                    ToastUtils.showShort(R.string.commit_def);
                }
            }
        });

    }
}

/*
 * Test screen for the speech wrapper. It fills an edit box with sample text and, on each button
 * click, passes the box's current text to BaiduTtsController.speakText. Init outcomes are logged
 * through both InitCallback overloads, one taking an error string and one taking an error code.
 * The synthesizer listener is attached only so that a listener is present; all its methods are
 * empty, so synthesis and playback events are ignored.
 */
package tv.master.tts;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.logging.core.Logger;
import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizerListener;

import tv.master.R;

public class TestTtsActivity extends AppCompatActivity {

    BaiduTtsController ttsEngine;
    EditText editText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_tts);

        editText = (EditText) findViewById(R.id.edittext);
        editText.setText("请保证人尽可能接近人型框(kuang1)，后面是逗号");
        // The listener reads ttsEngine only when clicked, so assigning the field later in onCreate
        // is enough for it to be set by then.
        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ttsEngine.speakText(editText.getText().toString());
            }
        });
        ttsEngine = new BaiduTtsController.Builder(this)
                .setInitCallback(new InitCallback() {
                    @Override
                    public void onResult(boolean success, @Nullable String error) {
                        Logger.info(success);
                        // Success is logged every time, and an error message is logged only when
                        // one is supplied.
                        if (error != null) Logger.error(error);
                    }

                    @Override
                    public void onResult(boolean success, int errorCode) {
                        Logger.info((Object) (success + "," + errorCode));
                    }
                })
                .build();
        ttsEngine.setUserListener(new SpeechSynthesizerListener() {
            @Override
            public void onSynthesizeStart(String s) {

            }

            @Override
            public void onSynthesizeDataArrived(String s, byte[] bytes, int i) {

            }

            @Override
            public void onSynthesizeFinish(String s) {

            }

            @Override
            public void onSpeechStart(String s) {

            }

            @Override
            public void onSpeechProgressChanged(String s, int i) {

            }

            @Override
            public void onSpeechFinish(String s) {

            }

            @Override
            public void onError(String s, SpeechError speechError) {

            }
        });
    }
}

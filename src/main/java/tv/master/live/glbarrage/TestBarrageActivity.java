/*
 * Full-screen screen that shows the default gravity sensor's name, version and vendor, then
 * replaces that text with each new reading. Readings arrive at the fastest rate until onDestroy
 * unregisters the listener.
 */
package tv.master.live.glbarrage;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Random;

import tv.master.R;
import tv.master.util.DensityUtil;

public class TestBarrageActivity extends AppCompatActivity implements SensorEventListener {
    private TextView tvTest;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_barrage);
        tvTest = (TextView) findViewById(R.id.tv_test);

        SensorManager mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);

        String mSensorInfo = "\n  设备名称：" + mSensor.getName() + "\n" +
                "  设备版本：" + mSensor.getVersion() + "\n" +
                "  供应商：" + mSensor.getVendor() + "\n";
        tvTest.setText(mSensorInfo);
        findViewById(R.id.btn_test).setOnClickListener(null);
        // The Handler is created on the main thread, so onSensorChanged runs there and may update
        // tvTest directly.
        mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_FASTEST, new Handler());

    }

    private void startBarrageTest() {

        final GLBarrageView barrageView = new GLBarrageView(this);
        barrageView.setTag("barrage_view");
        barrageView.clearBarrages();
        // The top 80 dp stay uncovered.
        FrameLayout.LayoutParams _lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        _lp.topMargin = DensityUtil.dip2px(this, 80);
        addContentView(barrageView, _lp);
        barrageView.post(new Runnable() {
            @Override
            public void run() {
                new Thread() {
                    @Override
                    public void run() {
                        // 启动弹幕表演
                        Random random = new Random();
                        while (!isFinishing()) {
                            barrageView.addBarrage(String.valueOf(random.nextInt(Integer.MAX_VALUE)));
                        }
                    }
                }.start();
            }
        });
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent == null || sensorEvent.sensor == null) {
            return;
        }
        switch (sensorEvent.sensor.getType()) {
            case Sensor.TYPE_GRAVITY:
                // The framework may reuse the event object, so the values are copied before use.
                float[] values_accelerometer = sensorEvent.values.clone();
                int length = values_accelerometer.length;
                // The text holds the current time followed by one line per axis, for example
                // gravity[0] through gravity[2] for three values.
                String str = "Time:" + System.currentTimeMillis() + "\n";
                for (int ix = 0; ix < length; ix++) {
                    str += "gravity[" + ix + "]:" + values_accelerometer[ix] + "\n";
                }
                tvTest.setText(str);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        ((SensorManager) getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }
}

/*
 * Runs a speaking-practice screen where the user records their voice for a chosen time limit and
 * then plays the recording back. Tapping the record toggle creates a Timer and starts a
 * MediaRecorder that writes to a new temp 3GP file. The timer posts one onCountdownTick per second
 * to the UI thread, and each tick counts up elapsedSeconds until maxSeconds is reached, which ends
 * the recording as if the user had tapped stop. The play toggle opens the latest recordFile with a
 * MediaPlayer. The two toggles lock each other out: while one is active the other is disabled. The
 * paused flag, driven by onPause and onResume, stops ticks from counting while the screen is not
 * in front.
 */
package com.seltavik.ld.dict.activity;

import android.app.Activity;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.seltavik.ld.dict.archit.SplashActivity;

import compat.DrawableUtils;

import app.storage.AppUtils;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import app.resources.ColorRes;
import app.resources.DrawableRes;
import app.resources.ResourceIds;
import resources.LayoutRes;
import resources.StringRes;

import app.notify.util.AnalyticsHelper;

public class SpeakingActivity extends Activity {
    private ToggleButton recordToggle;
    private ToggleButton playToggle;
    private TextView recordStatusText;
    private ImageView resultIcon;

    private File recordFile;

    private Boolean recording;

    /**
     * The chained assignment also sets recording to FALSE, so both flags start false. These are
     * boxed Booleans that get unboxed in if tests, so a null value there would throw.
     */
    private Boolean playing=recording=Boolean.FALSE;

    private ImageView backIcon;

    private MediaRecorder recorder=null;

    private Timer countdownTimer;

    private TextView playStatusText;

    /**
     * Starts TRUE and turns FALSE only in onResume. Timer ticks that fire while it is TRUE are
     * dropped without counting, so time spent paused does not use up the limit.
     */
    private Boolean paused=Boolean.TRUE;

    private TextView topicTitle;
    private RadioGroup durationGroup;
    private RadioButton duration30Button;
    private RadioButton duration60Button;
    private RadioButton duration120Button;
    private RadioButton duration300Button;

    /**
     * Recording limit in seconds, changed only by the duration radio group. elapsedSeconds counts
     * ticks of the current recording and is reset to 0 whenever a recording ends.
     */
    private int maxSeconds =30;
    private int elapsedSeconds=0;

    private MediaPlayer player=null;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        AppUtils.init();
        // When launchState is 0, the app restarts and this activity finishes before any layout or
        // view field is set up.
        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(this);
            this.finish();
            return;
        }
        setContentView(LayoutRes.activity_speaking);
        this.setFinishOnTouchOutside(false);

        this.topicTitle=(TextView)findViewById(ResourceIds.tv_topic_title);
        this.recordStatusText=((TextView)findViewById(ResourceIds.tv_record_status));
        this.recordStatusText.setText(getString(StringRes.tap_to_record));
        this.playStatusText=(TextView)findViewById(ResourceIds.tv_play_status);
        this.playStatusText.setText(getString(StringRes.tap_to_play));

        this.resultIcon=(ImageView)findViewById(ResourceIds.iv_result);
        this.resultIcon.setVisibility(View.GONE);

        this.backIcon=(ImageView)findViewById(ResourceIds.iv_back);
        this.recordToggle=(ToggleButton)findViewById(ResourceIds.tb_record);
        this.playToggle=(ToggleButton)findViewById(ResourceIds.tb_play);
        this.durationGroup=(RadioGroup)findViewById(ResourceIds.rg_duration);
        this.duration30Button=(RadioButton)findViewById(ResourceIds.rb_duration_30);
        this.duration60Button=(RadioButton)findViewById(ResourceIds.rb_duration_60);
        this.duration120Button=(RadioButton)findViewById(ResourceIds.rb_duration_120);
        this.duration300Button=(RadioButton)findViewById(ResourceIds.rb_duration_300);

        this.recordToggle.setChecked(false);
        this.recordToggle.setBackgroundDrawable(DrawableUtils.getDrawable(this, DrawableRes.btn_record));
        this.playToggle.setChecked(false);
        this.playToggle.setBackgroundDrawable(DrawableUtils.getDrawable(this, DrawableRes.btn_play));

        topicTitle.setText(getIntent().getStringExtra("topicName"));
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // On a new instance recordFile is still null at this point, because only startRecording
        // sets it, so playback starts disabled until something has been recorded.
        if(recordFile==null){
            playToggle.setEnabled(false);
            playToggle.setBackgroundDrawable(DrawableUtils.getDrawable(this, DrawableRes.btn_play_disabled));
            playStatusText.setTextColor(Color.WHITE);
        }
        else{
            playToggle.setEnabled(true);
            playToggle.setBackgroundDrawable(DrawableUtils.getDrawable(this, DrawableRes.btn_play));
            playStatusText.setTextColor(getResources().getColor(ColorRes.status_text));
        }
        recordToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle has already flipped when onClick runs, so a checked state means start
                // and an unchecked one means stop.
                recording=(((ToggleButton) view).isChecked());
                if (recording) {
                    countdownTimer = new Timer();
                    // The first run comes after 500 ms and later runs every 1000 ms on the Timer's
                    // own thread. onCountdownTick changes views, so it is handed to the UI thread
                    // with runOnUiThread.
                    countdownTimer.scheduleAtFixedRate(new TimerTask() {

                        @Override
                        public void run() {
                            if(paused==false){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        onCountdownTick();
                                    }
                                });
                            }
                        }
                    }, 500, 1000);
                    // Playback is blocked while a recording is in progress; it is enabled again by
                    // the stop branch, by onCountdownTick at the limit, or never if startRecording
                    // fails.
                    playToggle.setEnabled(false);
                    playToggle.setBackgroundDrawable(DrawableUtils.getDrawable(SpeakingActivity.this, DrawableRes.btn_play_disabled));
                    playStatusText.setTextColor(Color.WHITE);
                    recordToggle.setBackgroundDrawable(DrawableUtils.getDrawable(SpeakingActivity.this, DrawableRes.btn_stop));
                    recordStatusText.setText(getString(StringRes.tap_to_stop));
                    startRecording();
                } else {
                    // countdownTimer was created by the checked branch of an earlier tap, so it is
                    // non-null here. Resetting elapsedSeconds makes the next recording count from
                    // 0.
                    countdownTimer.cancel();
                    elapsedSeconds=0;

                    playToggle.setEnabled(true);
                    playToggle.setBackgroundDrawable(DrawableUtils.getDrawable(SpeakingActivity.this, DrawableRes.btn_play));
                    playStatusText.setTextColor(getResources().getColor(ColorRes.status_text));
                    recordToggle.setBackgroundDrawable(DrawableUtils.getDrawable(SpeakingActivity.this, DrawableRes.btn_record));
                    recordStatusText.setText(getString(StringRes.tap_to_record));
                    try {
                        stopRecording();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        playToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // playing follows the toggle's new checked state, and the icon and label switch
                // between stop and play to match.
                if(((ToggleButton)view).isChecked()){
                    playing=Boolean.TRUE;
                    playToggle.setBackgroundDrawable(DrawableUtils.getDrawable(SpeakingActivity.this,DrawableRes.btn_stop));
                    playStatusText.setText(getString(StringRes.tap_to_stop));
                }
                else{
                    playing=Boolean.FALSE;
                    playToggle.setBackgroundDrawable(DrawableUtils.getDrawable(SpeakingActivity.this,DrawableRes.btn_play));
                    playStatusText.setText(getString(StringRes.tap_to_play));
                }
                if(playing){
                    recordToggle.setEnabled(false);
                    recordToggle.setBackgroundDrawable(DrawableUtils.getDrawable(SpeakingActivity.this,DrawableRes.btn_record_disabled));
                    recordStatusText.setTextColor(Color.WHITE);

                    // Plays only if a recording exists on disk. MediaPlayer.create returns null
                    // when the file cannot be opened or prepared, and then nothing starts.
                    if(recordFile!=null){
                        File audioFile=new File(recordFile.getAbsolutePath());
                        if(audioFile.exists()){
                            Uri audioUri=Uri.fromFile(audioFile);
                            player=MediaPlayer.create(SpeakingActivity.this,audioUri);

                            if(player !=null){
                                // When the file ends, the player is reset, released and cleared,
                                // and the screen returns to idle: play is unchecked and record is
                                // enabled again, the same end state as a manual stop.
                                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mediaPlayer) {
                                        if(mediaPlayer!=null){
                                            mediaPlayer.reset();
                                            mediaPlayer.release();
                                            player=null;
                                        }
                                        playing=Boolean.FALSE;
                                        playToggle.setChecked(false);
                                        playToggle.setBackgroundDrawable(DrawableUtils.getDrawable(SpeakingActivity.this,DrawableRes.btn_play));
                                        playStatusText.setText(getString(StringRes.tap_to_play));

                                        recordToggle.setEnabled(true);
                                        recordToggle.setBackgroundDrawable(DrawableUtils.getDrawable(SpeakingActivity.this,DrawableRes.btn_record));
                                        recordStatusText.setTextColor(getResources().getColor(ColorRes.status_text));
                                    }
                                });
                                player.start();
                            }
                        }
                    }
                }
                else {
                    // Manual stop: the player is stopped and released, then set to null so onPause
                    // and onDestroy do not touch a released player.
                    recordToggle.setEnabled(true);
                    recordToggle.setBackgroundDrawable(DrawableUtils.getDrawable(SpeakingActivity.this,DrawableRes.btn_record));
                    recordStatusText.setTextColor(getResources().getColor(ColorRes.status_text));

                    if(player !=null){
                        player.stop();
                        player.release();
                        player=null;
                    }
                }
            }
        });

        // Maps the checked radio button to a limit; an unknown id leaves maxSeconds as it is. Each
        // tick reads the current value, so a change during a recording applies at once. For
        // example, switching to 60 at 40 elapsed seconds lets the recording run on to 60.
        durationGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if(id==ResourceIds.rb_duration_30){
                    maxSeconds =30;
                }
                else if(id==ResourceIds.rb_duration_60){
                    maxSeconds =60;
                }
                else if(id==ResourceIds.rb_duration_120){
                    maxSeconds =120;
                }
                else if(id==ResourceIds.rb_duration_300){
                    maxSeconds =300;
                }
            }
        });
        durationGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public void onDestroy(){
        // The timer is cancelled first, then the player and the recorder are released, each inside
        // its own try so that a failure in one does not skip the next.
        if(countdownTimer !=null){
            countdownTimer.cancel();
        }
        try {
            if(player !=null){
                if(player.isPlaying()){
                    player.stop();
                }
                player.reset();
                player.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            stopRecording();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onPause(){
        super.onPause();
        // Stops tick counting and halts playback. The player object is kept here and released
        // later by the play toggle or onDestroy.
        paused=Boolean.TRUE;
        if(player !=null){
            if(player.isPlaying()){
                player.stop();
            }
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // Lets timer ticks count again, including the first one after onCreate.
        paused=Boolean.FALSE;
    }

    @Override
    protected void onStart() {

        try {
            // The analytics event is logged before super.onStart. Any exception is printed and
            // swallowed, so logging can never stop the screen from starting.
            AnalyticsHelper.getInstance(this).logCustomEvent("Speaking page");
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onStart();
    }

    @Override
    protected void onStop() {

        super.onStop();
    }
    /**
     * Counts one second per tick until elapsedSeconds equals maxSeconds, and the next tick after
     * that ends the recording. With maxSeconds 30, the tick at about 0.5 s sees 0, the tick at
     * 29.5 s sees 29 and raises it to 30, and the tick at about 30.5 s of resumed time takes the
     * else branch.
     */
    protected void onCountdownTick() {
        if(elapsedSeconds < maxSeconds){
            System.out.println(elapsedSeconds);
            this.elapsedSeconds++;
        }
        else{
            countdownTimer.cancel();
            recording=Boolean.FALSE;
            recordToggle.setBackgroundDrawable(DrawableUtils.getDrawable(this, DrawableRes.btn_record));
            recordStatusText.setText(getString(StringRes.tap_to_record));
            // setChecked does not call the toggle's OnClickListener, so the stop steps from the
            // click handler are repeated here by hand.
            recordToggle.setChecked(false);
            try {
                stopRecording();
            } catch (Exception e) {
                e.printStackTrace();
            }
            elapsedSeconds=0;

            playToggle.setEnabled(true);
            playToggle.setBackgroundDrawable(DrawableUtils.getDrawable(this, DrawableRes.btn_play));
            playStatusText.setTextColor(getResources().getColor(ColorRes.status_text));
        }
    }
    /**
     * Any earlier recorder is stopped first. MediaRecorder requires source, then format, then
     * encoder, then output file, before prepare and start. Each recording goes to a new temp file
     * in the external storage root, and recordFile points at the latest one, or is null when that
     * one could not start.
     */
    protected void startRecording() {
        if(recorder !=null){
            try {
                stopRecording();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.recorder=new MediaRecorder();
        this.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        this.recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        this.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        File path = Environment.getExternalStorageDirectory();

        try {
            recordFile=File.createTempFile("ibm",".3gp",path);
            this.recorder.setOutputFile(this.recordFile.getAbsolutePath());

            this.recorder.prepare();
            this.recorder.start();

        } catch (IOException e) {
            e.printStackTrace();
            // Nothing is recorded: back to idle, with no file to play.
            recordFile=null;
            // countdownTimer has to exist here. That holds because the record click handler
            // creates the timer just before it calls this method; any other caller would need the
            // same order.
            countdownTimer.cancel();
            recordToggle.setChecked(false);
            recordToggle.setBackgroundDrawable(DrawableUtils.getDrawable(this, DrawableRes.btn_record));
            recordStatusText.setText(getString(StringRes.tap_to_record));
        }

    }
    /**
     * MediaRecorder.stop throws when called outside the recording state or with no audio captured,
     * so every caller wraps this in try/catch; the recorder is released and cleared all the same.
     */
    protected void stopRecording() {
        if(recorder !=null){
            try {
                recorder.stop();
            } finally {
                recorder.release();
                recorder=null;
            }
        }
    }
}

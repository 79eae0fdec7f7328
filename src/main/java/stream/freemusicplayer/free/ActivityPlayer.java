/*
 * Runs the full player screen off the bound ServicePlayer. onCreate reads an optional list and
 * index, hands every button and the seek bar to listener objects, registers two receivers for the
 * service's broadcasts and binds the service. PlayerScreenServiceConnection then either starts the
 * pending list or adopts the service's own, and calls updateUi. updateUi copies the service's
 * index, list and modes into the fields and views, then restarts the progress updater on the
 * shared handler; the seek bar holds the updater off during a drag. onDestroy removes the updater,
 * the receivers and the binding in turn.
 */
package stream.freemusicplayer.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import stream.freemusicplayer.free.models.Track;
import stream.freemusicplayer.free.parser.MediaUtils;
import stream.freemusicplayer.free.services.ServicePlayer;

/**
 * The player screen. Started with the "items" and "index" extras it plays that list from that
 * index once the service is bound; started without them it shows what the service plays.
 */
public class ActivityPlayer extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {

    /**
     * The action of the service's track broadcast (ServicePlayer's serviceIntent), which carries
     * the index of the track it starts.
     */
    static final String trackAction = "com.example.vendor.yourcloudplayer.audioplayerService";

    /**
     * Null until PlayerScreenServiceConnection sets it, and null again after a disconnect;
     * updateUi checks it, so updateUi may be called before the binding completes.
     */
    ServicePlayer player;
    /**
     * Raw list of Track: first the "items" extra, then replaced in updateUi by the service's own
     * list.
     */
    ArrayList playlist;
    int currentIndex;
    boolean shuffleEnabled;
    boolean repeatEnabled;
    /**
     * Set only when the intent carried "items"; it tells the service connection to start this list
     * rather than read the service's state.
     */
    boolean hasPendingPlay;

    ImageButton playButton, favoriteButton, repeatButton, shuffleButton;
    ImageView albumArtView;
    SeekBar seekBar;
    TextView timeCurrentView, endTimeView, titleView, artistView;
    Animation rotation;

    /**
     * One handler serves the progress updater; each post is preceded by removeCallbacks, so a call
     * never queues a second update beside the first.
     */
    Handler handler = new Handler();
    /**
     * The listener and receiver objects below all hold this activity and read or write its fields
     * directly.
     */
    Runnable progressUpdater = new PlayerProgressRunnable(this);
    ServiceConnection playerConnection = new PlayerScreenServiceConnection(this);
    BroadcastReceiver playerReceiver = new PlayerBroadcastReceiver(this);
    BroadcastReceiver trackReceiver = new TrackIndexReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        getSupportActionBar().hide();

        Bundle bundle = getIntent().getExtras();
        // Without an "items" extra these fields stay empty until the service connection fills them
        // from the service.
        if (bundle != null && bundle.containsKey("items")) {
            playlist = (ArrayList) bundle.getSerializable("items");
            // Bundle.getInt gives 0 when "index" is missing, so a list sent without an index
            // starts at its first track.
            currentIndex = bundle.getInt("index");
            hasPendingPlay = true;
        }

        playButton = (ImageButton) findViewById(R.id.btnPlay);
        favoriteButton = (ImageButton) findViewById(R.id.btnFavoriest);
        repeatButton = (ImageButton) findViewById(R.id.btnRepeat);
        shuffleButton = (ImageButton) findViewById(R.id.btnShuffle);
        albumArtView = (ImageView) findViewById(R.id.imgAlbumArt);
        seekBar = (SeekBar) findViewById(R.id.progress);
        timeCurrentView = (TextView) findViewById(R.id.time_current);
        endTimeView = (TextView) findViewById(R.id.player_end_time);
        titleView = (TextView) findViewById(R.id.txtTitle);
        artistView = (TextView) findViewById(R.id.txtArtist);

        // The art turns once every ten seconds while a track plays.
        rotation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setDuration(10000);
        rotation.setRepeatCount(Animation.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());

        playButton.setOnClickListener(new PlayPauseAnimationClickListener(this, rotation));
        findViewById(R.id.btnNext).setOnClickListener(new NextTrackClickListener(this));
        findViewById(R.id.btnPrev).setOnClickListener(new PreviousTrackClickListener(this));
        shuffleButton.setOnClickListener(new ShuffleClickListener(this));
        repeatButton.setOnClickListener(new RepeatClickListener(this));
        favoriteButton.setOnClickListener(new PlayerFavoriteClickListener(this));
        findViewById(R.id.btnAddPlaylist).setOnClickListener(new PlayerInfoClickListener(this));
        findViewById(R.id.btnCurrentList).setOnClickListener(new PlayerPlaylistClickListener(this));
        findViewById(R.id.btnShare).setOnClickListener(new PlayerShareClickListener(this));
        findViewById(R.id.btnBack).setOnClickListener(new PlayerBackClickListener(this));
        seekBar.setOnSeekBarChangeListener(this);

        // The service's control actions; they also reach the screen when the notification's
        // buttons are used.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ServicePlayer.ACTION_PAUSE);
        filter.addAction(ServicePlayer.ACTION_PLAY);
        filter.addAction(ServicePlayer.ACTION_NEXT);
        filter.addAction(ServicePlayer.ACTION_PREV);
        filter.addAction(ServicePlayer.ACTION_UPSMALL);
        filter.addAction(ServicePlayer.ACTION_UPFAVO);
        registerReceiver(playerReceiver, filter);
        registerReceiver(trackReceiver, new IntentFilter(trackAction));

        // BIND_AUTO_CREATE creates the service if needed, and the connection answers later on the
        // main thread, so player is still null for the rest of onCreate.
        bindService(new Intent(this, ServicePlayer.class), playerConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        // The updater is dropped first so no queued update runs once the service is unbound. Both
        // receivers are registered in onCreate, which unregisterReceiver needs.
        handler.removeCallbacks(progressUpdater);
        unregisterReceiver(playerReceiver);
        unregisterReceiver(trackReceiver);
        unbindService(playerConnection);
        super.onDestroy();
    }

    /**
     * Takes the service's state (list, track, shuffle, repeat, playing) into the screen. Does
     * nothing until the service is bound.
     */
    public void updateUi() {
        if (player == null) {
            return;
        }
        // The service's index and list replace the screen's copies, so a screen started with
        // extras shows the service's list from here on.
        currentIndex = player.getCurrentIndex();
        playlist = player.getPlaylist();
        shuffleEnabled = player.isShuffle();
        repeatEnabled = player.isRepeat();

        // The _gr icons mark a mode that is on.
        shuffleButton.setImageResource(shuffleEnabled ? R.drawable.ic_shuffe_gr : R.drawable.ic_shuffe);
        repeatButton.setImageResource(repeatEnabled ? R.drawable.ic_repeat_gr : R.drawable.ic_repeat);

        // Loading counts as playing, as on the main screen's bar.
        if (player.isPlaying() || player.isLoading()) {
            playButton.setImageResource(R.drawable.ic_stop);
            albumArtView.startAnimation(rotation);
        } else {
            playButton.setImageResource(R.drawable.ic_play);
            albumArtView.clearAnimation();
        }

        showCurrentTrack();

        // Removing before posting keeps a single pending update, and the first one runs 100 ms
        // later.
        handler.removeCallbacks(progressUpdater);
        handler.postDelayed(progressUpdater, 100);
    }

    /**
     * Shows title, artist, art and favourite state of the track at currentIndex.
     */
    public void showCurrentTrack() {
        // currentIndex must lie within playlist; updateUi and the service connection set both from
        // the service together.
        Track track = (Track) playlist.get(currentIndex);
        track.setSelected(true);
        titleView.setText(track.getTitle());
        artistView.setText(track.getArtist());

        // The default cover goes in first, so a track without a usable thumb does not keep the
        // previous track's art.
        albumArtView.setImageResource(R.drawable.cover3);
        if (track.getThumb() != null) {
            String thumb = track.getThumb().replace("https://", "http://");
            if (thumb.contains("http://")) {
                // Picasso loads the image off the main thread and scales it to fill the view,
                // cropping the overflow.
                Picasso.with(this).load(thumb).fit().centerCrop().into(albumArtView);
            }
        }

        // The heart shows pink when MediaUtils.trackExists finds this track saved.
        if (MediaUtils.trackExists(this, track)) {
            favoriteButton.setImageResource(R.drawable.ic_heart_pk);
        } else {
            favoriteButton.setImageResource(R.drawable.ic_heart);
        }
    }

    /**
     * Left empty: the position is applied only when the drag ends, in onStopTrackingTouch.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        // The updater stops while the thumb is dragged, so no progress update runs during the
        // drag.
        handler.removeCallbacks(progressUpdater);
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        handler.removeCallbacks(progressUpdater);
        // MediaUtils.scaleByPercent turns the bar's progress into a position within the track's
        // duration. The service seeks there and the updater resumes 100 ms later.
        int seekPosition = MediaUtils.scaleByPercent(seekBar.getProgress(), player.getDuration());
        player.seekTo(seekPosition);
        handler.postDelayed(progressUpdater, 100);
    }
}

/*
 * Runs background audio playback with one static MediaPlayer created in onCreate, keeping the
 * playlist, current index and play flags where bound clients and the receiver can reach them. play
 * resets the player, sets the track's source and prepares it asynchronously; onPrepared starts it
 * when autoPlay is set, onCompletion moves to the next, repeated or random track, and onError
 * skips forward. State changes rebuild a custom notification whose buttons broadcast actions back
 * to the PlayerReceiver registered in onCreate. Clients bind to get the service through
 * PlayerBinder, and need a first play before methods that rebuild the notification, since those
 * read the playlist.
 */
package stream.freemusicplayer.free.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.RemoteViews;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;

import stream.freemusicplayer.free.ActivityPlayer;
import stream.freemusicplayer.free.R;
import stream.freemusicplayer.free.models.Track;
import stream.freemusicplayer.free.parser.MediaUtils;

public class ServicePlayer extends Service implements
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener {


    /**
     * Static, so the receiver and other classes see the one player; null until onCreate runs.
     */
    public static MediaPlayer player;
    /**
     * Index into playlist, also changed by PlayerReceiver; it must be in range whenever the
     * notification is rebuilt.
     */
    public static int currentIndex;
    /**
     * loading is true from play until onPrepared; autoPlay decides whether onPrepared starts the
     * track.
     */
    public static boolean shuffle, repeat = false, loading = false, autoPlay = true;
    public static String ACTION_PAUSE = "com.example.vendor.eximplayer.PAUSE";
    public static String ACTION_PLAY = "com.example.vendor.eximplayer.PLAY";
    public static String ACTION_NEXT = "com.example.vendor.eximplayer.NEXT";
    public static String ACTION_PREV = "com.example.vendor.eximplayer.PREV";
    public static String ACTION_CLOSE = "com.example.vendor.eximplayer.CLOSE";
    public static String ACTION_UPSMALL = "com.example.vendor.eximplayer.UPSMALL";
    public static String ACTION_UPFAVO = "com.example.vendor.eximplayer.UPFAVO";
    /**
     * Set true as soon as play starts preparing, before any audio is heard, and cleared by pause
     * or when every track has failed.
     */
    public static boolean playing = false;
    /**
     * One id for every notify and cancel, so each rebuild replaces the notification already shown.
     */
    public static int NOTIFICATION_ID = 111;
    public static NotificationManager notificationManager;
    /**
     * Raw list whose elements are cast to Track; it is assigned only in play.
     */
    ArrayList playlist;
    RemoteViews notificationView;
    /**
     * Last percentage reported by onBufferingUpdate, reset to 0 for each new track.
     */
    private int bufferPercent;
    /**
     * Consecutive errors since the last successful prepare, compared with the playlist size in
     * onError.
     */
    private int failedInRow;
    private final IBinder binder = new PlayerBinder(this);
    /**
     * Created in onCreate; each play adds the track index to it as a string and broadcasts it.
     */
    Intent serviceIntent;

    BroadcastReceiver receiver = new PlayerReceiver(this);



    /**
     * Builds a new notification each time from the current track, so it needs playlist set by play
     * and currentIndex in range.
     */
    public void updateNotification() {


        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext());

        notificationView = new RemoteViews(getPackageName(),
                R.layout.notification);



        notificationView.setTextViewText(R.id.txtTitle, ((Track) playlist.get(currentIndex)).getTitle());

        notificationView.setTextViewText(R.id.txtArtist, ((Track) playlist.get(currentIndex)).getArtist());

        Intent mainIntent = new Intent(this, ActivityPlayer.class);

        PendingIntent mainPending = PendingIntent.getActivity(this, 0, mainIntent, 0);



        // While playing, the main button shows the stop icon and sends pause; otherwise it shows
        // play and sends play.
        if (playing) {
            Intent pauseIntent = new Intent(ACTION_PAUSE);
            // Every broadcast uses request code 0 but a different action, so each stays a separate
            // PendingIntent; FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
            PendingIntent pausePending = PendingIntent.getBroadcast(getApplicationContext(), 0, pauseIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationView.setOnClickPendingIntent(R.id.btnPlay, pausePending);
            notificationView.setImageViewResource(R.id.btnPlay, R.drawable.ic_stop);
        } else {
            Intent playIntent = new Intent(ACTION_PLAY);
            PendingIntent playPending = PendingIntent.getBroadcast(getApplicationContext(), 0, playIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationView.setOnClickPendingIntent(R.id.btnPlay, playPending);
            notificationView.setImageViewResource(R.id.btnPlay, R.drawable.ic_play);
        }

        Intent nextIntent = new Intent(ACTION_NEXT);
        PendingIntent nextPending = PendingIntent.getBroadcast(getApplicationContext(), 0, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationView.setOnClickPendingIntent(R.id.btnNext, nextPending);

        Intent prevIntent = new Intent(ACTION_PREV);
        PendingIntent prevPending = PendingIntent.getBroadcast(getApplicationContext(), 0, prevIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationView.setOnClickPendingIntent(R.id.btnPrev, prevPending);

        Intent closeIntent = new Intent(ACTION_CLOSE);
        PendingIntent closePending = PendingIntent.getBroadcast(getApplicationContext(), 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationView.setOnClickPendingIntent(R.id.btnClose, closePending);

        Intent favoIntent = new Intent(ACTION_UPFAVO);
        // The receiver toggles the saved copy only when this extra is true.
        favoIntent.putExtra("noti", true);
        PendingIntent favoPending = PendingIntent.getBroadcast(getApplicationContext(), 0, favoIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationView.setOnClickPendingIntent(R.id.btnFavoriest, favoPending);


        // The heart icon reflects whether the current track already has a saved copy.
        if (MediaUtils.trackExists(this, (Track) playlist.get(currentIndex))) {
            notificationView.setImageViewResource(R.id.btnFavoriest, R.drawable.ic_heart_pk);
        } else {
            notificationView.setImageViewResource(R.id.btnFavoriest, R.drawable.ic_heart);
        }

        mBuilder.setSmallIcon(R.drawable.ic_play)
                .setContentIntent(mainPending)
                .setContent(notificationView);


        Notification mNotification = mBuilder.build();

        notificationManager.notify(NOTIFICATION_ID, mNotification);

    }


    public void seekTo(int position) {
        player.seekTo(position);
    }


    /**
     * Plays list[index] only when the track is local, with remote id 0, or the network is
     * connected; otherwise nothing changes. Any exception is logged, and state set before it stays
     * as it is.
     */
    public void play(int index, ArrayList list) {
        try {
            if (player != null) {
                if (((Track) list.get(index)).getRemote_id() == 0 || MediaUtils.isNetworkConnected(ServicePlayer.this)) {
                    this.playlist = list;
                    currentIndex = index;
                    bufferPercent = 0;
                    // reset returns the player to idle so a new data source can be set, whatever
                    // state the last track left it in.
                    player.reset();

                    // Old platforms: follow the redirect by hand before streaming
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB) {
                        String baseUrl = ((Track) list.get(index)).getPath().replace("https://", "http://");
                        URL url = new URL(baseUrl);
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        // The Location header of the first response becomes the source, with https
                        // again swapped for http.
                        String location = conn.getHeaderField("Location");
                        Log.i("NEW", location);
                        player.setDataSource(location.replace("https://", "http://"));
                    } else {
                        player.setDataSource(((Track) list.get(index)).getPath());
                    }

                    player.setOnPreparedListener(this);
                    // Preparation ends in onPrepared; until then loading stays true and
                    // getDuration returns 0.
                    player.prepareAsync();

                    // playing is set before the track is prepared, so the notification already
                    // shows the stop button.
                    ServicePlayer.playing = true;
                    updateNotification();
                    loading = true;
                    // Each new track resets autoPlay, undoing a pause made while the previous
                    // track was loading.
                    autoPlay = true;
                    broadcastSmallUpdate();
                    serviceIntent.putExtra("track_index", "" + index);
                    sendBroadcast(serviceIntent);


                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("LOAD FILE", "ERROR");
        }
    }


    /**
     * Turning autoPlay off hides the notification and turning it on shows it again; both write the
     * static field that every caller shares.
     */
    public void setAutoPlay(boolean autoPlay) {
        if (!autoPlay) {
            cancelNotification();
        } else {
            updateNotification();
        }
        this.autoPlay = autoPlay;

    }

    public void cancelNotification() {
        notificationManager.cancel(NOTIFICATION_ID);

    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service if it is killed.
        return Service.START_STICKY;
    }

    public void setRepeat(boolean repeat) {

        this.repeat = repeat;
    }

    /**
     * Sent with no extras; PlayerReceiver only logs it.
     */
    public void broadcastSmallUpdate() {
        Log.d("UPSMALL", " Chegou Aqui");
        Intent intent = new Intent(ACTION_UPSMALL);
        sendBroadcast(intent);
    }


    public void setShuffle(boolean shuffle) {
        this.shuffle = shuffle;
    }


    /**
     * Pauses a playing track, or, while a track is still loading, keeps it from starting once
     * prepared.
     */
    public void pause() {
        try {
            if (player.isPlaying()) {
                player.pause();
                playing = false;
                updateNotification();
            } else if (loading) {
                // A track still buffering must not start once it is prepared.
                setAutoPlay(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Starts or continues the current track and sets playing; PlayerReceiver calls it for the play
     * button and when a call it paused ends.
     */
    public void resume() {
        try {
            if (player != null) {
                player.start();
                playing = true;
                updateNotification();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * The duration is not known before preparation, so 0 is returned while loading.
     */
    public int getDuration() {
        if (!loading) {
            return player.getDuration();
        }
        return 0;
    }

    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    /**
     * Asks the player itself rather than the playing flag, which is already true while a track is
     * loading.
     */
    public boolean isPlaying() {
        return player.isPlaying();
    }

    public boolean isRepeat() {
        return repeat;
    }

    public boolean isShuffle() {
        return shuffle;
    }

    public ArrayList getPlaylist() {
        return playlist;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getBufferPercent() {
        return bufferPercent;
    }

    @Override
    public IBinder onBind(Intent intent) {
            return binder;
        }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        this.bufferPercent = percent;
    }

    /**
     * Runs when a track ends and is ignored while a new track is loading. With repeat the index
     * stays and the same prepared track restarts in place; otherwise the next index is chosen the
     * same way as in the receiver and played.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        try {
            if (!loading) {
                ((Track) playlist.get(currentIndex)).setSelected(false);

                if (!repeat) {
                    if (!shuffle) {
                        if (currentIndex == playlist.size() - 1) {
                            currentIndex = 0;
                        } else {
                            currentIndex++;
                        }
                    } else {
                        int min = 0;
                        int max = playlist.size() - 1;
                        Random random = new Random();
                        // For 5 tracks max is 4, so nextInt(5) yields 0 to 4, possibly the track
                        // that just ended.
                        currentIndex = random.nextInt(max - min + 1) + min;
                    }
                }

                ((Track) playlist.get(currentIndex)).setSelected(true);
                playing = true;

                if (repeat) {
                    mediaPlayer.seekTo(0);
                    mediaPlayer.start();
                } else {
                    play(currentIndex, playlist);
                }
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onCreate() {
        super.onCreate();


        // This service is the listener for completion, buffering and errors here; the prepared
        // listener is set again in each play.
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnCompletionListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnErrorListener(this);

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Template broadcast that play fills with the track index.
        serviceIntent = new Intent("com.example.vendor.yourcloudplayer.audioplayerService");
        // Phone-state changes and the notification actions all go to the one PlayerReceiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        filter.addAction(ACTION_PAUSE);
        filter.addAction(ACTION_PLAY);
        filter.addAction(ACTION_NEXT);
        filter.addAction(ACTION_PREV);
        filter.addAction(ACTION_CLOSE);
        filter.addAction(ACTION_UPSMALL);
        filter.addAction(ACTION_UPFAVO);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(receiver, filter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping is guarded so that a failure here still lets the receiver be unregistered
        // below.
        try {

            if (player.isPlaying()) {
                player.stop();
            }
            player.release();

            playing = false;
        } catch (Exception e) {

        }


        Log.i("DESTROY SERVICE", "destroy");
        unregisterReceiver(receiver);
        cancelNotification();
        stopForeground(true);
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not also call onCompletion.
     */
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Once every track of the list has failed in a row, stop rather than try them again.
        if (playlist != null && ++failedInRow >= playlist.size()) {
            // Example: with 3 tracks, the third failure in a row resets the count, clears playing
            // and stops trying.
            failedInRow = 0;
            playing = false;
            updateNotification();
            return true;
        }
        if (playlist != null) {
            // Otherwise skip to the next index, wrapping from the last to 0, and try that track.
            if (currentIndex >= playlist.size() - 1) {
                currentIndex = 0;
            } else {
                currentIndex++;
            }
        } else {
            currentIndex++;
        }

        play(currentIndex, playlist);
        Log.i("ERRORR", "LOi CMNR " + what + extra);
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // A successful prepare ends any run of failures.
        failedInRow = 0;

        // autoPlay is false after a pause made during loading, which leaves the track prepared but
        // silent.
        if (autoPlay) {
            try {
                player.start();
                updateNotification();
            } catch (Exception e) {
                Log.i("cannot", "fuck");
                e.printStackTrace();
            }
        }

        // Cleared after start so onCompletion and getDuration treat the track as ready.
        loading = false;
    }

}

/*
 * Runs the tab pager and a small player bar that mirrors the state of ServicePlayer. onCreate
 * stores the bar's views in static fields, builds the pager and tabs, and binds to the service
 * through the application context using playerConnection. onResume registers playerReceiver for
 * the service's broadcast actions and for favorite updates. While the player is playing,
 * refreshPlayerUi copies the current track, playlist and shuffle and repeat flags from the static
 * player, sets the bar's listeners, and posts progressUpdater on the handler. Seek bar touches
 * stop that update, seek the player and post it again; onDestroy broadcasts a close action,
 * unregisters, unbinds and clears every pending handler task.
 */
package stream.freemusicplayer.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;

import stream.freemusicplayer.free.adapters.MainPagerAdapter;
import stream.freemusicplayer.free.models.Track;
import stream.freemusicplayer.free.services.ServicePlayer;
import stream.freemusicplayer.free.parser.MediaUtils;

/**
 * Main activity holding the tab pager and the small player bar.
 */
public class ActivityMain extends BaseActivity implements SeekBar.OnSeekBarChangeListener {




    /**
     * Views are static so other classes can reach them without an instance; onCreate sets them, so
     * they hold the views of the most recently created activity.
     */
    public static LinearLayout smallLayout;
    public static ServicePlayer player;
    public static ProgressBar adLoadingBar;
    public static SeekBar seekBar ;
    public static TextView endTimeView,titleView,timeCurrentView;
    public static ImageButton playButton,nextButton,closeButton,prevButton,favoriteButton;


    public static com.google.android.gms.a.k tracker;

    /**
     * Of these actions, only favoriteUpdateAction is in the filter that onResume registers;
     * searchUpdateAction is only sent here, by broadcastSearch.
     */
    public static String pauseAction = "com.example.eximplayer.PAUSE";
    public static String playAction = "com.example.eximplayer.PLAY";
    public static String nextAction = "com.example.eximplayer.NEXT";
    public static String prevAction = "com.example.eximplayer.PREV";
    public static String closeAction = "com.example.eximplayer.CLOSE";

    public static String favoriteUpdateAction = "com.example.eximplayer.UPFAVO";

    SoundApp soundApp;
    public static String searchUpdateAction = "com.example.eximplayer.UPSARCH";

    /**
     * Copies of the service state, refreshed on each refreshPlayerUi call made while the player is
     * playing.
     */
    int currentIndex;
    ImageView songImage ;
    boolean shuffleEnabled;
    boolean repeatEnabled;
    ArrayList playlist;
    SharedPreferences prefs;


    //this handler will be used to schedule ui thread tasks

    Handler handler = new Handler();
    Boolean pendingFlag=false;

    public ViewPager viewPager;
    public MainPagerAdapter pagerAdapter;
    public SlidingTabLayout tabLayout;

    //   receives the player broadcasts registered in onResume
    public BroadcastReceiver playerReceiver= new PlaybackReceiver(this);

    public Runnable progressUpdater = new ProgressUpdater(this);

/*broadcasts a favorites update
    */
    public static void broadcastFavoriteUpdate(Context context) {
        // The intent carries no extras, so a receiver reacts to the action alone.
        Intent bi = new Intent(favoriteUpdateAction);
        context.sendBroadcast(bi);
    }

    /*
    broadcasts a search query*/
    public static void broadcastSearch(Context context,String query) {
        // Receivers read the search text under the "query" extra key.
        Intent bi = new Intent(searchUpdateAction);
        bi.putExtra("query",query);
        context.sendBroadcast(bi);
    }

    public  void showSmallPlayer() {
        // Only GONE is turned to VISIBLE; a bar that is INVISIBLE stays hidden.
        if (smallPlayer.getVisibility()==View.GONE) {
            smallPlayer.setVisibility(View.VISIBLE);
        }

    }


    public void refreshPlayerUi() {

        // Expects the static player to be set already; when it is not playing, nothing is updated
        // and no progress run is posted.
        if (player.playing) {

            showSmallPlayer();
            smallPlayer.setOnClickListener(new OpenPlayerClickListener(this));

            currentIndex = player.getCurrentIndex();
            playlist=player.getPlaylist();

            shuffleEnabled=player.isShuffle();
            repeatEnabled=player.isRepeat();

            // currentIndex must be a valid index into playlist, since the same element is read
            // again below for the thumbnail and the favorite check.
            titleView.setText(((Track)playlist.get(currentIndex)).getTitle());

            if((((Track)playlist.get(currentIndex)).getThumb())!=null){

                Log.d("THUMBPLAYER","=====>" + ((Track)playlist.get(currentIndex)).getThumb());
                String thumb=((Track)playlist.get(currentIndex)).getThumb();
                thumb=thumb.replace("https://","http://");
                if(thumb.contains("http://")){
                    Picasso.with(this).load(thumb).fit().centerCrop().into(songImage);
                }
            }

            songImage.setOnClickListener(new OpenPlayerBarClickListener(this));

            if(MediaUtils.trackExists(ActivityMain.this, ((Track) playlist.get(currentIndex)))) {
                favoriteButton.setImageResource(R.drawable.ic_heart_pk);
            }else{
                favoriteButton.setImageResource(R.drawable.ic_heart);
            }
            favoriteButton.setOnClickListener(new FavoriteClickListener(this));

            seekBar.setOnSeekBarChangeListener(this);
            playButton.setOnClickListener( new PlayPauseClickListener(this));

            // A track that is still loading also gets the stop icon, so a press during buffering
            // goes to the same listener as during playback.
            if(player.isPlaying()||player.isLoading()) {
                playButton.setImageResource(R.drawable.ic_stop);
            } else {
                playButton.setImageResource(R.drawable.ic_play);
            }

            nextButton.setOnClickListener(new NextClickListener(this));
            closeButton.setOnClickListener(new StopClickListener(this));
            prevButton.setOnClickListener(new PreviousClickListener(this));

            scheduleProgressUpdate();

        }
    }

    public void scheduleProgressUpdate() {
        // Each call adds one more post 100 ms later; removeCallbacks(progressUpdater) in the seek
        // handlers drops every pending post of it.
        handler.postDelayed(progressUpdater, 100);
    }

    View smallPlayer;
    //asks for a second back press before exiting
    boolean exitPending=false;

    @Override
    public void onBackPressed() {
        // The first press only sets exitPending and shows the toast; a press made while the flag
        // is still true reaches super and leaves. ResetFlagRunnable is posted to run 2000 ms after
        // the first press.
        if (exitPending) {
            super.onBackPressed();
        } else {
            exitPending=true;
            Toast.makeText(this,"Please click BACK again to exit",Toast.LENGTH_SHORT).show();

            handler.postDelayed(new ResetFlagRunnable(this),2000);
        }
    }

    //main activity oncreate method.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The cast fails with ClassCastException unless the app's Application class is SoundApp.
        soundApp = (SoundApp) getApplication();
        tracker = soundApp.getTracker();
        tracker.a("MainActivity ");
        tracker.a(new com.google.android.gms.a.i().a());
        com.b.b.o.a(this);
        //shows the dialog when due
        if (com.b.b.o.a(this,
                1,
                3)) {
            new com.b.b.n(getPackageName(),getString(R.string.app_name))
                    .a(getResources().getColor(R.color.color_gray1))
                    .b(getResources().getColor(R.color.colorPrimary)).a()
                    .show(getFragmentManager(),"plain-dialog");

        }

        //stores state
        prefs=getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);

        ActionBar ab = getSupportActionBar();
        ab.setBackgroundDrawable(getResources().getDrawable(R.color.colorPrimary));
        ab.hide();

        // These lookups fill the static fields that refreshPlayerUi and the listeners use, so they
        // must run before any of those touch the bar.
        smallPlayer=findViewById(R.id.smallPlayer);
        adLoadingBar=(ProgressBar)findViewById(R.id.prgLoadMoreAd);
        smallLayout=(LinearLayout)findViewById(R.id.layoutSmall_1);
        favoriteButton=(ImageButton)findViewById(R.id.btnFavoriest);
        playButton=(ImageButton)findViewById(R.id.btnPlay);
        nextButton=(ImageButton)findViewById(R.id.btnNext);
        prevButton=(ImageButton)findViewById(R.id.btnPrev);
        closeButton=(ImageButton)findViewById(R.id.btnClose);
        seekBar=(SeekBar)findViewById(R.id.progress);
        endTimeView=(TextView)findViewById(R.id.player_end_time);
        timeCurrentView=(TextView)findViewById(R.id.time_current);
        titleView=(TextView)findViewById(R.id.tvTitle);
        songImage =((ImageView)findViewById(R.id.song_img));
        // A TextView has to be selected for a marquee set in its layout to scroll.
        titleView.setSelected(true);

        pagerAdapter = new MainPagerAdapter(this.getSupportFragmentManager(), this);
        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tabs);
        tabLayout.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.colorTab));

        tabLayout.setSelectedIndicatorColors(ContextCompat.getColor(getApplicationContext(),R.color.tabIndication));
        tabLayout.setDistributeEvenly(true);
        // setElevation exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tabLayout.setElevation(0);

        }

        String[] tabLabels=getResources().getStringArray(R.array.tabs_title);
        tabLayout.setTitles(tabLabels);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnPageChangeListener(new PageChangeListener(this));
        NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.adView);
        MediaUtils.loadAd(adView);

        // The ad is requested right away but kept hidden; ShowAdRunnable is posted for 300000 ms,
        // five minutes, later.
        adView.setVisibility(View.GONE);

        Intent intent = new Intent(getApplicationContext(),ServicePlayer.class);
        // Bound through the application context, so onDestroy unbinds it there. BIND_AUTO_CREATE
        // creates the service if it is not already running.
        getApplicationContext().bindService(intent,playerConnection, Context.BIND_AUTO_CREATE);


        viewPager.setOnTouchListener(new PagerTouchListener(this));


        handler.postDelayed(new ShowAdRunnable(this),300000);
    }


    //base activity onDestroy method override
    @Override
    protected void onDestroy() {
        // The close action goes out through a broadcast, not through the bound player reference.
        sendBroadcast(new Intent(ServicePlayer.ACTION_CLOSE));
        unregisterReceiver(playerReceiver);
        // Unbinds on the application context because the bind used that same context; unbinding on
        // the activity would not match the binding.
        getApplicationContext().unbindService(playerConnection);
        // Drops the progress, back-press and ad runnables that are still pending, so none of them
        // runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        // Stores the "showAd" flag as true in the activity's private preferences.
        prefs.edit().putBoolean("showAd", true).apply();
        super.onDestroy();
    }

    //player service connection
    public ServiceConnection playerConnection = new PlayerServiceConnection(this);



    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Left empty: moving the thumb does not seek, only releasing it in onStopTrackingTouch does.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    //registers the receiver for player broadcasts
    @Override
    protected void onResume() {
        super.onResume();
        // Filters the service's play, pause, prev, next, close and small-bar update actions, plus
        // favorite updates.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ServicePlayer.ACTION_PLAY);
        filter.addAction(ServicePlayer.ACTION_PAUSE);
        filter.addAction(ServicePlayer.ACTION_PREV);
        filter.addAction(ServicePlayer.ACTION_NEXT);
        filter.addAction(ServicePlayer.ACTION_CLOSE);
        filter.addAction(ServicePlayer.ACTION_UPSMALL);
        filter.addAction(favoriteUpdateAction);

        registerReceiver(playerReceiver,filter);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the progress updates while the user drags, so no scheduled run fires mid-drag.
        handler.removeCallbacks(progressUpdater);


    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        handler.removeCallbacks(progressUpdater);

        int duration = player.getDuration();
        // The bar's progress value is turned into a position with MediaUtils.scaleByPercent
        // against the current duration before seeking.
        int seekPosition = MediaUtils.scaleByPercent(seekBar.getProgress(), duration);

        player.seekTo(seekPosition);
        scheduleProgressUpdate();
    }


}
